// Stand-in for the maker SDK's IDialogAdBean: what an in-app ad dialog needs to know about its scene.
package com.money.common.ad.scene.inapp.base;

public interface IDialogAdBean {
    int getSceneId();

    long getAdId();

    String getSceneName();

    String getEntryName();

    String getPositionName();

    String getStatisticName();

    String getServiceAdScene();

    String getServiceFunEntry();

    boolean isAdFree();

    String getAliasPrefix();

    String getAliasSuffix();

    String getTaskKey();

    String getTaskLabel();

    int getCoinDoubleValue();

    int getRewardSource();

    int getRewardValue();

    int getGiftScene();

    long getGiftLevel();
}
