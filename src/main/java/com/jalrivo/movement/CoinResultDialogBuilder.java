/*
 * Fills an AddCoinAdBean through chained setters. It then either builds a new SceneAdDialog from
 * the bean, or pushes the bean and the hint type into an existing dialog through update. coinTimes
 * depends on both doubleEnabled and multiple, so each of those two setters recomputes it, and the
 * result is the same in either call order.
 */
package com.jalrivo.movement;

import android.app.Activity;

import com.facecm.xy.bean.AddCoinAdBean;

import java.util.HashMap;

/**
 * Builds the coin result dialog (a SceneAdDialog with an AddCoinAdBean) of a hint type; the hint
 * type is also the dialog's id.
 */
public class CoinResultDialogBuilder {
    public Activity activity;
    public int hintType;
    public AddCoinAdBean bean = new AddCoinAdBean();
    public boolean doubleEnabled;
    public int multiple = 1;
    public InAppAdDialog.DialogListener listener;

    public CoinResultDialogBuilder(Activity activity, int hintType) {
        this.activity = activity;
        this.hintType = hintType;
        bean.sceneId = hintType;
        bean.sceneName = "coinResult";
        bean.statisticName = "coinResult";
        // coinTimes starts at 1, meaning no doubling until setDoubleEnabled(true).
        bean.coinTimes = 1;
        // Holds signCount, activeCoin and activeCoinPage as strings. Setting one again overwrites
        // its key.
        bean.extraParams = new HashMap<>();
    }

    public CoinResultDialogBuilder setCoinAmount(int coins) {
        bean.coins = coins;
        return this;
    }

    public CoinResultDialogBuilder obtainCoin(int coins) {
        return setCoinAmount(coins);
    }

    public CoinResultDialogBuilder setDoubleEnabled(boolean doubleEnabled) {
        this.doubleEnabled = doubleEnabled;
        // Doubling lifts coinTimes to at least 2. For example, multiple 3 gives 3 and multiple 1
        // gives 2. Turning doubling off sets it back to 1.
        bean.coinTimes = doubleEnabled ? Math.max(multiple, 2) : 1;
        return this;
    }

    public CoinResultDialogBuilder displayIncentiveVideo(boolean display) {
        return setDoubleEnabled(display);
    }

    public CoinResultDialogBuilder multiple(int multiple) {
        this.multiple = multiple;
        // While doubling is off, the multiple is only stored and takes effect on a later
        // setDoubleEnabled(true).
        if (doubleEnabled) {
            bean.coinTimes = Math.max(multiple, 2);
        }
        return this;
    }

    public CoinResultDialogBuilder setAdPosition(String positionName, String entryName) {
        bean.positionName = positionName;
        bean.entryName = entryName;
        return this;
    }

    public CoinResultDialogBuilder setTags(String positionName, String entryName) {
        return setAdPosition(positionName, entryName);
    }

    public CoinResultDialogBuilder signCount(int signCount) {
        bean.extraParams.put("signCount", String.valueOf(signCount));
        return this;
    }

    public CoinResultDialogBuilder activeCoin(int activeCoin) {
        bean.extraParams.put("activeCoin", String.valueOf(activeCoin));
        return this;
    }

    public CoinResultDialogBuilder activeCoinPage(int activeCoinPage) {
        bean.extraParams.put("activeCoinPage", String.valueOf(activeCoinPage));
        return this;
    }

    public CoinResultDialogBuilder setListener(InAppAdDialog.DialogListener listener) {
        this.listener = listener;
        return this;
    }

    public InAppAdDialog build() {
        InAppAdDialog dialog = new SceneAdDialog(activity, bean, hintType);
        // The listener is null unless setListener was called.
        dialog.setListener(listener);
        return dialog;
    }

    /**
     * The dialog takes this builder's coins and texts and its hint type as id.
     */
    public InAppAdDialog update(InAppAdDialog dialog) {
        // The existing dialog's id is replaced by this builder's hint type before it receives the
        // bean.
        dialog.setDialogId(hintType);
        dialog.updateBean(bean);
        return dialog;
    }
}
