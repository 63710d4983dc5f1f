/*
 * Lists the scratch cards the user can still play, with the total coins and their money value, how
 * many cards are left out of the total, and the countdown to the next refresh.
 * ScrapCardListPresenter feeds the view through showCards, showCardCounts and showMessage. Opening
 * a card marks it used with the presenter, then starts ScrapCardFragment with the presenter's
 * stroke threshold. The list is requested in initData and again each time the fragment is shown
 * after being hidden. The countdown is cancelled when the view is destroyed.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.jalrivo.movement.BaseListAdapter;
import com.jalrivo.movement.BaseViewHolder;
import com.jalrivo.movement.CardListView;
import com.jalrivo.movement.MoneyFormatter;
import com.jalrivo.movement.R;
import com.jalrivo.movement.bean.response.CardListBean;
import com.jalrivo.movement.mvp.presenter.ScrapCardListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The scratch cards left for now, the coins they brought, and the countdown to the next refresh.
 * A card opens over the list; back on the list, it is loaded again.
 */
public class ScrapCardListFragment extends BaseMvpFragment implements CardListView {

    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.tv_total_coin)
    public TextView mTvTotalCoin;
    @BindView(R.id.tv_total_money)
    public TextView mTvTotalMoney;
    @BindView(R.id.tv_card_num_left)
    public TextView mTvCardNumLeft;
    @BindView(R.id.tv_card_time_left)
    public TextView mTvCardTimeLeft;
    @BindView(R.id.tv_card_time_left_no_card)
    public TextView mTvCardTimeLeftNoCard;
    @BindView(R.id.layout_empty)
    public View mNoCardLayout;
    @BindView(R.id.ll_loading)
    public View mLoadingLayout;
    @BindView(R.id.rv_card_list)
    public RecyclerView mRvCardList;
    @BindView(R.id.scroll_view)
    public ScrollView mScrollView;
    @BindView(R.id.rl_new_guide)
    public RelativeLayout mNewGuideLayout;
    @BindView(R.id.iv_new_guide)
    public ImageView mIvNewGuide;
    @BindView(R.id.iv_guide)
    public ImageView ivGuide;
    @BindView(R.id.iv_fly_coin)
    public ImageView ivFlyCoin;
    @BindView(R.id.iv_my_coin)
    public ImageView ivMyCoin;

    public ScrapCardListPresenter presenter;
    /**
     * Starts empty and is filled by showCards. Item clicks and the guide both read cards from it
     * by position.
     */
    public BaseListAdapter<CardListBean, BaseViewHolder> adapter;

    public static ScrapCardListFragment newInstance() {
        return new ScrapCardListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scrap_card_list;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenter = new ScrapCardListPresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void initViews(View view) {
        adapter = new BaseListAdapter<CardListBean, BaseViewHolder>(R.layout.item_scrap_card, new ArrayList<>()) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, CardListBean item) {
                // Each row shows only the fixed label plus the card id, for example "刮刮卡 12".
                helper.setText(R.id.tv_card_name, "刮刮卡 " + item.getId());
            }
        };
        // The adapter position is used to fetch the card, so it always matches the list last
        // passed to setNewData.
        adapter.setOnItemClickListener((a, v, position) -> openCard(adapter.getItem(position)));
        mRvCardList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvCardList.setAdapter(adapter);
        // The loading panel stays up until the first showCardCounts; showCards alone does not hide
        // it.
        mLoadingLayout.setVisibility(View.VISIBLE);
        // The guide shows the first time the list opens.
        mNewGuideLayout.setVisibility(loadOnce() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        // Coins are drawn from the presenter's current value right away, before the list arrives,
        // and drawn again with the counts.
        showCoins();
        presenter.loadScrapCardList();
    }

    @Override
    public void initListeners(View view) {
    }

    @Override
    public void showCards(List<CardListBean> cards) {
        // Replaces the whole list rather than appending, so a reload shows only the latest cards.
        adapter.setNewData(cards);
    }

    @Override
    public void showCardCounts(int balance, int totalCardCount) {
        mLoadingLayout.setVisibility(View.GONE);
        // With balance 0 the empty panel replaces the scroll view, otherwise the reverse. Balance
        // 3 of 5 shows "剩余3/5张".
        mNoCardLayout.setVisibility(balance == 0 ? View.VISIBLE : View.GONE);
        mScrollView.setVisibility(balance == 0 ? View.GONE : View.VISIBLE);
        mTvCardNumLeft.setText("剩余" + balance + "/" + totalCardCount + "张");
        showCoins();
    }

    /**
     * The countdown to the next refresh.
     */
    @Override
    public void showMessage(String message) {
        // Both labels get the same text because only one of them is on screen at a time, depending
        // on whether cards are left.
        mTvCardTimeLeft.setText(message + "后刷新");
        mTvCardTimeLeftNoCard.setText(message + "后刷新");
    }

    public void showCoins() {
        int coin = presenter.getCurrentCoin();
        mTvTotalCoin.setText(String.valueOf(coin));
        // The money figure comes from MoneyFormatter from the same coin count, so the two labels
        // always agree.
        mTvTotalMoney.setText(String.valueOf(MoneyFormatter.toMoney(coin)));
    }

    public void openCard(CardListBean card) {
        // The card is marked used before its page opens, so a reload while the card is open no
        // longer counts it.
        presenter.markCardUsed(card.getId());
        ((BaseMvpActivity) getActivity()).startFragment(this, ScrapCardFragment.newInstance(card, presenter.getScratchThreshold()));
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        handleBack();
    }

    @OnClick(R.id.rl_new_guide)
    public void onNewGuideLayoutClick() {
        mNewGuideLayout.setVisibility(View.GONE);
    }

    /**
     * The guide's card opens the first card.
     */
    @OnClick(R.id.iv_new_guide)
    public void onNewGuideItemClick() {
        mNewGuideLayout.setVisibility(View.GONE);
        // The guide can be tapped before any card has loaded, and an empty adapter then only
        // closes the guide.
        if (adapter.getItemCount() > 0) {
            openCard(adapter.getItem(0));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the page becomes visible again, such as after an opened card is closed, so
        // the remaining count and coins are current.
        if (!hidden) {
            presenter.loadScrapCardList();
        }
    }

    @Override
    public void onDestroyView() {
        // The countdown is stopped before super so it cannot write into labels whose views are
        // being released.
        presenter.cancelCountdown();
        super.onDestroyView();
    }
}
