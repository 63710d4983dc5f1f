package com.jalrivo.movement.mvp.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.AccountWithdrawalAdapter;
import com.jalrivo.movement.R;
import com.jalrivo.movement.WithdrawItem;
import com.jalrivo.movement.mvp.view.activity.BaseRedBagActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a withdrawal screen built on BaseRedBagFragment. initViews fills a three-column grid with
 * six identical entries, and one click handler routes the back, withdraw, explanation and record
 * views. The ad and countdown hooks return fixed values, and the red bag id and ad strings are
 * what this screen gives the base class.
 */
public class AccountWithdrawFragment extends BaseRedBagFragment {

    @BindView(R.id.rc_withdrawal)
    public RecyclerView rcWithdrawal;
    @Override
    public boolean shouldSkipCountdown() {
        return false;
    }
    @Override
    public boolean isAdWatched() {
        // Returns true here, whereas AnswerRedBagFragment returns false.
        return true;
    }
    @Override
    public ViewGroup findAdContainer() {
        return null;
    }
    @Override
    public void onCountdownTick(long leftSeconds) {

    }
    @Override
    public void onCountdownFinished() {

    }
    @Override
    public void initListeners(View v) {

    }
    @Override
    public void initViews(View v) {


        // Three columns holding six items give two full rows.
        rcWithdrawal.setLayoutManager(new GridLayoutManager(getContext(), 3));
        List<WithdrawItem> withdrawItems = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            WithdrawItem withdrawItem = new WithdrawItem();
            // Every entry gets the same amount text and status 1; no other data source is read.
            withdrawItem.setAmount("0.3元");
            withdrawItem.setStatus(1);
            withdrawItems.add(withdrawItem);
        }
        AccountWithdrawalAdapter adapter = new AccountWithdrawalAdapter(withdrawItems);
        rcWithdrawal.setAdapter(adapter);


    }
    @Override
    public int getLayoutId() {
        return 2131492893;
    }
    @OnClick({R.id.iv_back, R.id.btn_withdraw, R.id.tv_withdrawal_explain, R.id.tv_withdrawal_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_withdraw:
                // Withdraw does nothing unless the host activity is a BaseRedBagActivity, because
                // showFragment is declared on that class.
                if (getActivity() instanceof BaseRedBagActivity) {
                    ((BaseRedBagActivity) getActivity()).showFragment(SettingFragment.newInstance());
                }

                break;
            case R.id.tv_withdrawal_explain:
                // Shows the explanation through the activity's support fragment manager, not this
                // fragment's child manager.
                WithdrawalExplainFragment.show(getActivity().getSupportFragmentManager());
                break;
            case R.id.tv_withdrawal_record:
                // The record link only calls the base class's reportSkipped.
                reportSkipped();
                break;
        }
    }
    @Override
    public String getAdPosition() {
        return "withdrawalRed";
    }
    @Override
    public long getRedBagId() {
        return 8;
    }
    @Override
    public String getAdUnitId() {
        return "withdrawalRed";
    }
}
