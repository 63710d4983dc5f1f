/*
 * Shows a list of eight task entries in a RecyclerView. onCreateViewHolder inflates one row
 * layout, and ChildTaskViewHolder binds its views through ButterKnife. onBindViewHolder fills each
 * row's icon, title, description and button text from a switch on the position. To reorder rows,
 * move whole cases, because nothing else maps positions to content.
 */
package com.jalrivo.movement.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrivo.movement.R;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.response.Task;

import java.util.List;

/**
 * Shows the fixed task entries whose icon and text depend only on the row position: the idiom
 * game, the quiz, the red bags whose tasks go to task/appTask and the walk page's other plays.
 */
public class ChildTaskAdapter extends RecyclerView.Adapter<ChildTaskAdapter.ChildTaskViewHolder> {
    /**
     * Created once from the constructor's context and reused for every row, so onCreateViewHolder
     * needs no Context of its own.
     */
    public LayoutInflater inflater;
    public ChildTaskAdapter(List<Task> taskList, Context context) {
        inflater = LayoutInflater.from(context);
        UserManager.getInstance().getUser();
    }

    @Override
    public int getItemCount() {
        // One row for each case in onBindViewHolder. Adding an entry means changing both.
        return 8;
    }

    @Override
    @NonNull
    public ChildTaskViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // gives the row its layout params.
        return new ChildTaskViewHolder(inflater.inflate(2131493092, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ChildTaskViewHolder childTaskViewHolder, final int i) {


        // Each case sets the icon and all three texts, so a recycled holder never keeps content
        // from the row it showed before. Any new case must set all four too. Icons repeat:
        // positions 0 and 3 share one resource, positions 1, 4, 5 and 7 share another, and
        // positions 2 and 6 use ic_red_bag.
        switch (i) {
            case 0:
                childTaskViewHolder.ivTaskIcon.setImageResource(2131231411);
                childTaskViewHolder.tvTaskTitle.setText("疯狂猜成语");
                childTaskViewHolder.tvTaskDesc.setText("成语闯关赚红包");
                childTaskViewHolder.tvTaskCoin.setText("猜一猜");

                break;
            case 1:
                childTaskViewHolder.ivTaskIcon.setImageResource(2131231412);
                childTaskViewHolder.tvTaskTitle.setText("趣味答题王");
                childTaskViewHolder.tvTaskDesc.setText("答得多，金币赚得多");
                childTaskViewHolder.tvTaskCoin.setText("去答题");

                break;
            case 2:
                childTaskViewHolder.ivTaskIcon.setImageResource(R.drawable.ic_red_bag);
                childTaskViewHolder.tvTaskTitle.setText("新人红包");
                childTaskViewHolder.tvTaskDesc.setText("新人专享，签到提现");
                childTaskViewHolder.tvTaskCoin.setText("去领取");
                break;
            case 3:
                childTaskViewHolder.ivTaskIcon.setImageResource(2131231411);
                childTaskViewHolder.tvTaskTitle.setText("看视频领红包");
                childTaskViewHolder.tvTaskDesc.setText("看完视频领金币");
                childTaskViewHolder.tvTaskCoin.setText("去观看");
                break;
            case 4:
                childTaskViewHolder.ivTaskIcon.setImageResource(2131231412);
                childTaskViewHolder.tvTaskTitle.setText("幸运大转盘");
                childTaskViewHolder.tvTaskDesc.setText("转一转，金币翻倍");
                childTaskViewHolder.tvTaskCoin.setText("去转盘");
                break;
            case 5:
                childTaskViewHolder.ivTaskIcon.setImageResource(2131231412);
                childTaskViewHolder.tvTaskTitle.setText("刮刮卡");
                childTaskViewHolder.tvTaskDesc.setText("刮开赢金币");
                childTaskViewHolder.tvTaskCoin.setText("去刮卡");
                break;
            case 6:
                childTaskViewHolder.ivTaskIcon.setImageResource(R.drawable.ic_red_bag);
                childTaskViewHolder.tvTaskTitle.setText("摇一摇红包");
                childTaskViewHolder.tvTaskDesc.setText("摇红包，攒现金");
                childTaskViewHolder.tvTaskCoin.setText("去摇");
                break;
            case 7:
                childTaskViewHolder.ivTaskIcon.setImageResource(2131231412);
                childTaskViewHolder.tvTaskTitle.setText("水果机");
                childTaskViewHolder.tvTaskDesc.setText("飞刀停转盘");
                childTaskViewHolder.tvTaskCoin.setText("去玩");
                break;
            // Unreachable while getItemCount returns 8, since positions run from 0 to 7. A higher
            // position would leave the holder showing its previous row.
            default:

                break;

        }

    }


    /**
     * Being an inner, non-static class, each holder keeps a reference to its adapter.
     * onBindViewHolder never sets ivGoldIcon or cardViewGetCoin, so they show whatever the row
     * layout defines.
     */
    public class ChildTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131296829)
        public ImageView ivTaskIcon;
        @BindView(2131296734)
        public ImageView ivGoldIcon;
        @BindView(2131298260)
        public TextView tvTaskTitle;
        @BindView(2131298259)
        public TextView tvTaskDesc;
        @BindView(2131296381)
        public LinearLayout cardViewGetCoin;
        @BindView(2131298258)
        public TextView tvTaskCoin;
        public ChildTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields by looking up each id in itemView. Running this in the
            // constructor means the fields are set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);


        }


    }

}
