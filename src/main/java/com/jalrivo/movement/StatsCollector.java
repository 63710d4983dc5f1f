/*
 * Builds a map of usage values for reporting from a context and a config source. The values are
 * the device id and model, channel, version, region, open count, a stored preference string, a day
 * count since first launch, a status derived from open counts, an optional app id and an enabled
 * flag. When no first launch time is stored, it also records one, so the first call writes state.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class StatsCollector implements Collector {
    public Context context;
    public ConfigSource configSource;

    public StatsCollector(Context context, ConfigSource configSource) {
        this.context = context;
        this.configSource = configSource;
    }


    @Override
    public Map<String, Object> collect() {
        Map<String, Object> data = new HashMap<>();


        int appOpen = DeviceInfo.getCount(context);
        data.put(ErrorMessages.get(""), 0);
        data.put(ErrorMessages.get(""), DeviceInfo.getDeviceId(context));
        data.put(ErrorMessages.get(""), configSource.getChannel());
        data.put(ErrorMessages.get(""), configSource.getVersion());
        data.put(ErrorMessages.get(""), appOpen);
        data.put(ErrorMessages.get(""), DeviceInfo.getModel(context));
        data.put(ErrorMessages.get(""), PrefsStore2.get(context).getString(ErrorMessages.get(""), ""));
        data.put(ErrorMessages.get(""), configSource.getRegion());

        long firstOpenTime = TimeStore.get(context).getFirstLaunch();
        long nowTime = TimeStore.get(context).getLastLaunch();
        // A non-positive last launch time counts as unset and is replaced by the current clock.
        if (nowTime <= 0) {
            nowTime = System.currentTimeMillis();
        }
        
        // No first launch recorded yet: now is stored as the first launch and the day count is
        // reported as 1.
        if (firstOpenTime <= 0) {
            TimeStore.get(context).setFirstLaunch(nowTime);
            data.put(ErrorMessages.get(""), 1);

        } else {
            // Days are counted inclusively. The same day gives 1; a first launch on day index 10
            // and now on day index 12 gives 12 - 10 + 1 = 3.
            long fDayIndex = DateUtil.getDayIndex(firstOpenTime);
            long nDayIndex = DateUtil.getDayIndex(nowTime);
            data.put(ErrorMessages.get(""), nDayIndex - fDayIndex + 1);
        }
        
        
        // The status becomes 1 only when a positive stored count exists and the current open count
        // exceeds it. Otherwise, including when nothing is stored, it stays 2.
        int ad_status = 2;
        int old_app_open = PrefsStore2.get(context).getInt(ErrorMessages.get(""), 0);
        if (old_app_open > 0) {
            if (appOpen > old_app_open) {
                ad_status = 1;
            }
        }
        data.put(ErrorMessages.get(""), ad_status);
        
        String app_id = AppEnvironment.getInstance().getAppId();
        // The app id is put into the map only when it is non-empty.
        if (!TextUtils.isEmpty(app_id)) {
            data.put(ErrorMessages.get(""), app_id);
        }
        data.put(ErrorMessages.get(""), configSource.isEnabled() ? 1 : 0);
        data.put(ErrorMessages.get(""), 1);
        return data;
    }


}
