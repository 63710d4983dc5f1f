/*
 * Feeds a RecyclerView with one row per SignCoinsInfoBean, drawing the first checkedDays rows as
 * done and the rest as pending. onCreateViewHolder inflates a row whose views SignViewHolder binds
 * through ButterKnife. onBindViewHolder then picks the icon, the left and right progress segments,
 * the day label and the colors from the row's position relative to checkedDays and to the last
 * position. checkedDays is read on every bind, so after setCheckedDays the caller must have the
 * adapter rebind before the rows change.
 */
package com.jalrivo.movement.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrivo.movement.R;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.bean.response.SignCoinsInfoBean;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class SignListAdapter extends RecyclerView.Adapter<SignListAdapter.SignViewHolder> {

    public Context context;
    public List<SignCoinsInfoBean> items;
    /**
     * Count of days already done: rows 0 to checkedDays-1 are drawn as done, and zero or less
     * marks no row done.
     */
    public int checkedDays;


    public SignListAdapter(Context context, int checkedDays, List<SignCoinsInfoBean> items) {
        this.context = context;
        this.items = items;
        this.checkedDays = checkedDays;
    }

    /**
     * Returns null for a negative position, which onBindViewHolder treats as nothing to draw. An
     * index at or past the list size is passed to List.get unchecked.
     */
    public SignCoinsInfoBean getItem(int pos) {
        if (pos < 0) {
            return null;
        }

        return items.get(pos);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Only stores the value; rows already bound keep their old look until they are bound again.
     */
    public void setCheckedDays(int checkedDays) {
        this.checkedDays = checkedDays;
    }

    @NonNull
    @Override
    public SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignViewHolder(LayoutInflater.from(context).inflate(2131493103, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder, int position) {
        SignCoinsInfoBean item = getItem(position);
        if (item == null) {
            return;
        }
        holder.tvDay.setText(item.getDays() + "天");
        // Done rows take this branch: with checkedDays 3 and seven items, positions 0, 1 and 2
        // come here and positions 3 to 6 go to the else branch.
        if (position <= checkedDays - 1) {
            // Only the newest done row, at position checkedDays-1, reports the doubled-reward show
            // event, and only when its item has a doubled reward. It fires on each bind of that
            // row, not once.
            if (position == checkedDays - 1) {
                if (item.isRewardDouble()) {
                    StatisticsTracker.trackAdEvent("checkinCoinDoubleShow");
                }
            }
            if (position == getItemCount() - 1) {
                holder.ivIcon.setImageResource(2131231385);
            } else {
                holder.ivIcon.setImageResource(2131231420);
            }
            // The first row hides its left segment and the last row hides its right one, so the
            // bar does not run past either end. INVISIBLE keeps the segment's space in the layout.
            if (position == 0) {
                holder.rlProgressLeft.setVisibility(View.INVISIBLE);
                // Each setVisibility is paired with a VdsAgent.onSetViewVisibility call that takes
                // the same view and value, so keep the pairs together when editing.
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.INVISIBLE);
                holder.rlProgressRight.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.VISIBLE);
            } else if (position == getItemCount() - 1) {
                holder.rlProgressLeft.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                holder.rlProgressRight.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.INVISIBLE);
            } else {
                holder.rlProgressLeft.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                holder.rlProgressRight.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.VISIBLE);
            }
            // Done rows always show the day label and hide tv10, which undoes what a recycled
            // last-row holder may have set.
            holder.tv10.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv10, View.GONE);
            holder.tvDay.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tvDay, View.VISIBLE);
            holder.rlProgressLeft.setBackgroundColor(context.getResources().getColor(2131099723));
            holder.rlProgressRight.setBackgroundColor(context.getResources().getColor(2131099723));
        } else {
            // Pending rows use a different segment color from done rows. Both segments are
            // recolored on every bind because holders are reused.
            holder.rlProgressLeft.setBackgroundColor(context.getResources().getColor(2131099717));
            holder.rlProgressRight.setBackgroundColor(context.getResources().getColor(2131099717));
            // The last pending row swaps the day label for tv10 and hides its right segment.
            if (position == getItemCount() - 1) {
                holder.rlProgressLeft.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                holder.rlProgressRight.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.INVISIBLE);

                holder.ivIcon.setImageResource(2131231446);
                holder.rlProgressRight.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.INVISIBLE);
                holder.tv10.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv10, View.VISIBLE);
                holder.tvDay.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tvDay, View.GONE);
            } else {
                holder.tv10.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv10, View.GONE);
                holder.tvDay.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tvDay, View.VISIBLE);
                holder.tvDay.setTextColor(context.getResources().getColor(2131099712));
                holder.ivIcon.setImageResource(2131231445);
                // A pending first row, as when checkedDays is 0, hides its left segment just like
                // a done first row.
                if (position == 0) {
                    holder.rlProgressLeft.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.INVISIBLE);
                } else {
                    holder.rlProgressLeft.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                }
                holder.rlProgressRight.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.VISIBLE);
            }
        }
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields from itemView through the
     * matching _ViewBinding class, so they are usable as soon as the constructor returns.
     */
    public class SignViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_day)
        public TextView tvDay;
        @BindView(R.id.rl_progress_left)
        public RelativeLayout rlProgressLeft;
        @BindView(R.id.rl_progress_right)
        public RelativeLayout rlProgressRight;
        @BindView(R.id.tv_10)
        public TextView tv10;

        public SignViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
