/*
 * Shows a three-column grid of withdrawal options and handles the screen's header and withdraw
 * taps. createPresenters builds the presenter, and initViews then sets up the grid and adapter
 * before asking that presenter for the account list. onAccountsLoaded, the GoldPayAccountCallback
 * method, turns each account response into a WithdrawItem and replaces the adapter's data with the
 * new list. The withdraw button calls the presenter, registers this activity with CashManager and
 * opens the success dialog, all in the same click.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.AccountWithdrawalAdapter;
import com.jalrivo.movement.CashManager;
import com.jalrivo.movement.GoldPayAccountCallback;
import com.jalrivo.movement.PlayTimeRecorder;
import com.jalrivo.movement.R;
import com.jalrivo.movement.WithdrawItem;
import com.jalrivo.movement.bean.response.GoldPayAccountResponse;
import com.jalrivo.movement.mvp.presenter.AccountWithdrawalPresenter;
import com.jalrivo.movement.mvp.view.fragment.SettingFragment;
import com.jalrivo.movement.mvp.view.fragment.WithdrawalExplainFragment;
import com.jalrivo.movement.mvp.view.fragment.WithdrawalSuccessFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class AccountWithdrawalActivity extends BaseMvpActivity implements GoldPayAccountCallback {
    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AccountWithdrawalActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.rcWithdrawal)
    public RecyclerView rcWithdrawal;

    /**
     * Assigned in initViews, so onAccountsLoaded must not run before initViews or setData would
     * hit a null adapter.
     */
    public AccountWithdrawalAdapter adapter;
    /**
     * Kept as a typed field because initViews and onViewClicked call it directly; both depend on
     * createPresenters having run first.
     */
    public AccountWithdrawalPresenter presenter;

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).statusBarView(R.id.statusView).init();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // The assignment inside add stores the new presenter in the field and adds the same
        // instance to the supplied list.
        presenters.add(presenter = new AccountWithdrawalPresenter(this));
    }


    @OnClick({R.id.iv_back, R.id.iv_setting, R.id.iv_explain, R.id.tvWithdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                startFragment(null, SettingFragment.newInstance());
                break;
            case R.id.iv_explain:
                WithdrawalExplainFragment.show(getSupportFragmentManager());
                break;
            case R.id.tvWithdrawal:
                // The three steps run back to back, so the success dialog opens as soon as
                // withdraw returns, without waiting for any outcome.
                presenter.withdraw("", "");
                CashManager.getInstance().register(this);
                WithdrawalSuccessFragment.show(getSupportFragmentManager());
                break;
        }
    }


    @Override
    public void onAccountsLoaded(List<GoldPayAccountResponse> accounts) {
        List<WithdrawItem> items = new ArrayList<>();
        // A null or empty list still reaches setData with an empty list, so the grid is cleared
        // rather than left showing old items.
        if (accounts != null && !accounts.isEmpty()) {
            PlayTimeRecorder.getInstance().getPlayCount(8L);
            // Each account response becomes exactly one grid item, in the same order; the label is
            // the text form of that same withdraw amount.
            for (int i = 0; i < accounts.size(); i++) {
                GoldPayAccountResponse response = accounts.get(i);
                WithdrawItem item = new WithdrawItem();
                item.setAmount(response.getWithdrawAmount());
                item.setGrade(response.getGrade());
                item.setLabel(String.valueOf(response.getWithdrawAmount()));
                item.setType(10);
                items.add(item);
            }
        }
        adapter.setData(items);
    }

    @Override
    public void initViews() {
        // Three items per row, so five items fill one row of three and a second row of two.
        rcWithdrawal.setLayoutManager(new GridLayoutManager(this, 3));
        rcWithdrawal.setAdapter(adapter = new AccountWithdrawalAdapter());
        // The load starts only after the adapter exists, so loaded results always have an adapter
        // to receive them.
        presenter.loadAccountList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_with_draw;

    }
}
