/*
 * Holds per-slot counts of user actions on an item, rebuilt from a JSON string by parse together
 * with a slot number and a reported flag.
 */
package com.jalrivo.movement;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionCounter {
    public int  showTimes;                  //展示次数
    public int  clickTimes;                 //点击次数
    public int  startDownloadTimes;         //启动下载次数
    public int  downloadFinishTimes;        //下载完成
    public int  installFinishTimes;         //安装完成
    public int  activeTimes;                //激活次数
    public int  submitTaskTimes;            //提交任务次数

    public int slot;

    public boolean reported;

    /**
     * Each counter is read with optInt, so a missing or non-numeric key becomes 0; for example
     * {"clickTimes":3} gives clickTimes 3 and every other count 0.
     */
    public static ActionCounter parse(String sourceString, int slot, boolean reported){
        ActionCounter actionCounter = new ActionCounter();

        try {
            JSONObject jsonObject = new JSONObject(sourceString);
            actionCounter.showTimes             = jsonObject.optInt("showTimes");
            actionCounter.clickTimes            = jsonObject.optInt("clickTimes");
            actionCounter.startDownloadTimes    = jsonObject.optInt("startDownloadTimes");
            actionCounter.downloadFinishTimes   = jsonObject.optInt("downloadFinishTimes");
            actionCounter.installFinishTimes    = jsonObject.optInt("installFinishTimes");
            actionCounter.activeTimes           = jsonObject.optInt("activeTimes");
            actionCounter.submitTaskTimes       = jsonObject.optInt("submitTaskTimes");
        } catch (JSONException e) {
            // Malformed JSON is only logged, leaving every counter at 0, and a counter object is
            // still returned.
            e.printStackTrace();
        }

        // slot and reported come from the caller, not the JSON, so they are set even when parsing
        // failed.
        actionCounter.slot = slot;
        actionCounter.reported = reported;

        return actionCounter;
    }
}
