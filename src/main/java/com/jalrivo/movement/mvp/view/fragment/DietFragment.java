/*
 * Shows today's food checklist as two lists: items not yet clicked on top and clicked items below.
 * HealthyDietPresenter, created in createPresenters, loads the day's data when loadData runs, and
 * results arrive through the DietView callbacks showDietLists and showUpdateToast. Each list
 * refresh stores the clicked count as today's nutrient intake in the StepCountModel record,
 * creating that record if needed. Tapping an item's update control flips its clicked flag locally
 * and passes the item to the presenter.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalrivo.movement.BaseListAdapter;
import com.jalrivo.movement.R;
import com.jalrivo.movement.bean.db.StepCountBean;
import com.jalrivo.movement.DietAdapter2;
import com.jalrivo.movement.DietView;
import com.jalrivo.movement.FoodItem;
import com.jalrivo.movement.mvp.model.StepCountModel;
import com.jalrivo.movement.mvp.presenter.HealthyDietPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;

import java.text.ParseException;
import java.util.List;

public class DietFragment extends BaseMvpFragment implements DietView {

    @BindView(R.id.rv_top)
    public RecyclerView mRvTop;
    @BindView(R.id.rv_bottom)
    public RecyclerView mRvBottom;
    @BindView(R.id.bottom_ly)
    public ConstraintLayout mBottomLy;
    @BindView(R.id.ly_toast)
    public View mLyToast;

    /**
     * Created in createPresenters and registered with the base list. loadData and both click
     * handlers use it, so it must exist before loading.
     */
    public HealthyDietPresenter presenter;
    public DietAdapter2 topAdapter;//未点击
    public DietAdapter2 bottomAdapter;//已点击

    public static  DietFragment newInstance() {
        Bundle args = new Bundle();
        DietFragment fragment = new DietFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diet;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenterList) {
        presenter = new HealthyDietPresenter(getContext());
        presenterList.add(presenter);
    }


    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.loadTodayDiet();
    }

    @Override
    public void initViews(View parentView) {
        initRecyclerViews();
    }

    /**
     * Both lists use the same adapter class. The update control sets an item to clicked in the top
     * list and to unclicked in the bottom list.
     */
    public final void initRecyclerViews() {
        topAdapter = new DietAdapter2();
        topAdapter.setOnItemChildClickListener(new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseListAdapter adapter, View view, int position) {
                if(R.id.tv_update == view.getId()){
                    // The flag sent with the update is true only when the top list holds at most
                    // one item, that is, when the tapped item is the last unclicked one. With two
                    // items left it is false.
                    FoodItem item = topAdapter.getItem(position);
                    // 本地更新
                    item.setClicked(true);
                    // 更新记录
                    presenter.updateFoodStatus(item,topAdapter.getData() == null ||
                            topAdapter.getData().isEmpty() || topAdapter.getData().size() - 1 == 0);

                }
            }
        });
        mRvTop.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvTop.setAdapter(topAdapter);

        bottomAdapter = new DietAdapter2();
        bottomAdapter.setOnItemChildClickListener(new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseListAdapter adapter, View view, int position) {
                if(R.id.tv_update == view.getId()){
                    // Undoing a click always passes false as the second argument.
                    FoodItem item = bottomAdapter.getItem(position);
                    // 本地更新
                    item.setClicked(false);
                    // 更新记录
                    presenter.updateFoodStatus(item,false);
                }
            }
        });
        mRvBottom.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvBottom.setAdapter(bottomAdapter);
    }

    /**
     * Writes the count into today's step record. If no record exists for today, a new bean is
     * dated today and saved; otherwise the found bean is updated in place.
     */
    public final void saveNutrientIntake(int nutrientIntakeBumber) throws ParseException {
        String today = StepCountModel.getInstance(getContext()).getToday();
        StepCountBean stepCountBean = StepCountModel.getInstance(getActivity()).queryByDate(today);
        boolean isAdd = false;
        if (stepCountBean == null) {
            isAdd = true;
            stepCountBean = new StepCountBean();
        }
        stepCountBean.setNutrientIntakeBumber(nutrientIntakeBumber);
        if (!isAdd) {
            StepCountModel.getInstance(getContext()).updateRecord(stepCountBean);
        } else {
            stepCountBean.setDate(StepCountModel.getInstance(getContext()).getToday());
            StepCountModel.getInstance(getContext()).saveRecord(stepCountBean);
        }
    }

    @Override
    public void initListeners(View parentView) {

    }

    @Override
    public void showDietLists(List<FoodItem> topFoodList, List<FoodItem> bottomFoodList) {
        topAdapter.setNewData(topFoodList);
        bottomAdapter.setNewData(bottomFoodList);
        // The clicked section is hidden when its list is null or empty.
        int visibility = bottomFoodList == null|| bottomFoodList.isEmpty() ? View.GONE : View.VISIBLE;
        mBottomLy.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mBottomLy, visibility);
        try {
            // The number of clicked items becomes today's nutrient intake, or 0 when the list is
            // null, so every list refresh rewrites it. A ParseException is only printed, and the
            // lists stay shown.
            saveNutrientIntake(bottomFoodList == null ? 0 : bottomFoodList.size());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUpdateToast() {
        // The toast appears at once and a UI-thread task hides it 2000 ms later. A second call
        // within that window schedules another hide but does not delay the first one.
        mLyToast.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLyToast, View.VISIBLE);
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                mLyToast.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLyToast, View.GONE);
            }
        },2000L);
    }

    @Override
    public void initImmersionBar() {
        // Attaches the status bar to the layout's view_bar and uses dark status bar icons.
        ImmersionBar.with(this)
                .statusBarView(R.id.view_bar)
                .statusBarDarkFont(true)
                .init();
    }
}
