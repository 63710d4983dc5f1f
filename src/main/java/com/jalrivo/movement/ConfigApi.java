package com.jalrivo.movement;

import com.evvemex.base.framework.BaseResponse;
import com.jalrivo.movement.bean.request.QueryConfigRequest;
import com.jalrivo.movement.bean.request.QueryConfigRequestV2;
import com.jalrivo.movement.bean.response.ConfigResponse;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * The remote config: fetches its two parts and keeps them merged in AppCache. The getters read the
 * stored config and give an empty part, never null, before it has arrived.
 */
public class ConfigApi {

    public static final ConfigApi INSTANCE = new ConfigApi();

    public static ConfigApi getInstance() {
        return INSTANCE;
    }

    public Observable<BaseResponse<ConfigResponse>> query(QueryConfigRequest request) {
        return ApiClient.getInstance().queryConfig(request);
    }

    public Observable<BaseResponse<ConfigResponse>> queryV2(QueryConfigRequestV2 request) {
        return ApiClient.getInstance().queryConfigV2(request);
    }

    /**
     * Stores what the part carries over the stored config and returns the stored config, ready
     * once it holds both parts (query gives the step targets, queryV2 the debris config).
     */
    public synchronized ConfigResponse applyConfig(ConfigResponse part) {
        ConfigResponse config = AppCache.getConfig();
        if (part.idiomDisplayAdPercent != null) {
            config.idiomDisplayAdPercent = part.idiomDisplayAdPercent;
        }
        if (part.stepRewardCfg != null) {
            config.stepRewardCfg = part.stepRewardCfg;
        }
        if (part.targetStepCfg != null) {
            config.targetStepCfg = part.targetStepCfg;
        }
        if (part.debrisCfg != null) {
            config.debrisCfg = part.debrisCfg;
        }
        if (part.userLevelConfig != null) {
            config.userLevelConfig = part.userLevelConfig;
        }
        config.configReady = config.targetStepCfg != null && config.debrisCfg != null;
        AppCache.setConfig(config);
        return config;
    }

    public ConfigResponse saveConfig(ConfigResponse part) {
        return applyConfig(part);
    }

    public ConfigResponse.StepRewardCfgBean getStepRewardCfg() {
        ConfigResponse.StepRewardCfgBean cfg = AppCache.getConfig().stepRewardCfg;
        return cfg != null ? cfg : new ConfigResponse.StepRewardCfgBean();
    }

    public ConfigResponse.TargetStepCfgBean getTargetStepCfg() {
        ConfigResponse.TargetStepCfgBean cfg = AppCache.getConfig().targetStepCfg;
        if (cfg == null) {
            cfg = new ConfigResponse.TargetStepCfgBean();
        }
        if (cfg.cfgList == null) {
            cfg.cfgList = new ArrayList<>();
        }
        return cfg;
    }

    public ConfigResponse.DebrisCfgBean getDebrisConfig() {
        ConfigResponse.DebrisCfgBean cfg = AppCache.getConfig().debrisCfg;
        if (cfg == null) {
            cfg = new ConfigResponse.DebrisCfgBean();
        }
        if (cfg.cfgList == null) {
            cfg.cfgList = new ArrayList<>();
        }
        return cfg;
    }
}
