package com.example.libmarketui.presenter;

import android.app.Activity;

import cn.hutool.core.io.IoUtil;

import com.example.libmarketui.bean.HealthInfoBean;
import com.evvemex.base.framework.BasePresenter;
import com.google.gson.Gson;
import com.jalrivo.movement.HealthCareView;
import com.jalrivo.movement.Logger4;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The health tips that ship with the app, in assets/health_info.json: an array of three arrays of
 * {title, content}, one per tab (0 sport, 1 food, 2 season).
 */
public class HealthCarePresenter extends BasePresenter<HealthCareView> {
    public HealthInfoBean[][] tips;

    public HealthCarePresenter(Activity activity) {
        super(activity);
    }

    /**
     * Reads the file on the first call. A missing or broken file, or a tab it has no list for,
     * gives an empty list.
     */
    public List<HealthInfoBean> getHealthInfoList(int tab) {
        if (tips == null) {
            Reader reader = null;
            try {
                reader = new InputStreamReader(getContext().getAssets().open("health_info.json"), "UTF-8");
                tips = new Gson().fromJson(reader, HealthInfoBean[][].class);
            } catch (Exception e) {
                Logger4.log("HealthCarePresenter", "health_info.json: " + e);
            } finally {
                IoUtil.close(reader);
            }
        }
        if (tips == null || tab < 0 || tab >= tips.length) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(tips[tab]));
    }
}
