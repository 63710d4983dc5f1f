// Stand-in for the maker SDK's common part of its dialog ad beans: the scene data as public fields.
package com.facecm.xy.bean;

import com.money.common.ad.scene.inapp.base.IDialogAdBean;

public abstract class BaseDialogAdBean implements IDialogAdBean {
    public int sceneId;
    public long adId;
    public String sceneName;
    public String entryName;
    public String positionName;
    public String statisticName;
    public String serviceAdScene;
    public String serviceFunEntry;
    public boolean adFree;
    public String aliasPrefix;
    public String aliasSuffix;
    public String taskKey;
    public String taskLabel;
    public int coinDoubleValue;
    public int rewardSource;
    public int rewardValue;
    public int giftScene;
    public long giftLevel;

    @Override
    public int getSceneId() {
        return sceneId;
    }

    @Override
    public long getAdId() {
        return adId;
    }

    @Override
    public String getSceneName() {
        return sceneName;
    }

    @Override
    public String getEntryName() {
        return entryName;
    }

    @Override
    public String getPositionName() {
        return positionName;
    }

    @Override
    public String getStatisticName() {
        return statisticName;
    }

    @Override
    public String getServiceAdScene() {
        return serviceAdScene;
    }

    @Override
    public String getServiceFunEntry() {
        return serviceFunEntry;
    }

    @Override
    public boolean isAdFree() {
        return adFree;
    }

    @Override
    public String getAliasPrefix() {
        return aliasPrefix;
    }

    @Override
    public String getAliasSuffix() {
        return aliasSuffix;
    }

    @Override
    public String getTaskKey() {
        return taskKey;
    }

    @Override
    public String getTaskLabel() {
        return taskLabel;
    }

    @Override
    public int getCoinDoubleValue() {
        return coinDoubleValue;
    }

    @Override
    public int getRewardSource() {
        return rewardSource;
    }

    @Override
    public int getRewardValue() {
        return rewardValue;
    }

    @Override
    public int getGiftScene() {
        return giftScene;
    }

    @Override
    public long getGiftLevel() {
        return giftLevel;
    }
}
