/*
 * Counts plays per red bag id for the current day. The counts are kept as JSON in PrefsStore and
 * cached in a map that is filled on the first read. The time of the last increment marks the day;
 * once that day has passed, the stored counts are reset to an empty JSON object. A separate
 * in-memory list of named values sits alongside the counts and is never persisted.
 */
package com.jalrivo.movement;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlayTimeRecorder {
    public static PlayTimeRecorder instance;
    public String lastPlayTimeKey = "SP_KEY_THE_LAST_PLAY_TIME";
    public String playCountKey = "SP_KEY_THE_LAST_PLAY_COUNT";
    public Map<Long, Integer> playCounts;
    public List<NamedValue> entries = new ArrayList<>();

    /**
     * The null check is repeated inside the lock, so two threads racing on the first call do not
     * both create an instance.
     */
    public static PlayTimeRecorder getInstance() {
        if (instance == null) {
            synchronized (PlayTimeRecorder.class) {
                if (instance == null) {
                    instance = new PlayTimeRecorder();
                }
            }
        }
        return instance;
    }

    public int getPlayCount(long redBagId) {
        // With no stored time, the default 0 falls on a different day from now, so a fresh install
        // reads 0 and clears the stored counts.
        long lastTime = PrefsStore.getInstance().getLong(lastPlayTimeKey, 0L);
        // counts are only kept for the current day
        if (!DateUtil.isSameDay(System.currentTimeMillis(), lastTime)) {
            PrefsStore.getInstance().putString(playCountKey, "{}");
            if (playCounts != null) {
                playCounts.clear();
            }
            return 0;
        }
        if (playCounts == null) {
            playCounts = new HashMap<>();
            String playCountsRecord = PrefsStore.getInstance().getString(playCountKey, "{}");
            // Gson parses untyped JSON numbers as Double, which is why the value is cast and then
            // truncated with intValue. For example, {"12":3.0} gives key 12L with count 3. Keys
            // that are not numeric throw and are skipped by the catch.
            Map<String, Object> recordsMap = new Gson().fromJson(playCountsRecord, HashMap.class);
            Set<String> keys = recordsMap.keySet();
            for (String key : keys) {
                try {
                    Double val = (Double) recordsMap.get(key);
                    playCounts.put(Long.valueOf(key), val != null ? val.intValue() : 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Integer playCount = playCounts.get(redBagId);
        return playCount != null ? playCount : 0;
    }

    public void incrementPlayCount(long redBagId) {
        // reads the stored counts first, so the ones of other red bags are kept
        getPlayCount(redBagId);
        if (playCounts == null) {
            playCounts = new HashMap<>();
        }
        Integer current = playCounts.get(redBagId);
        current = current == null ? 0 : current;
        playCounts.put(redBagId, current + 1);
        // Saving the whole map and stamping the current time is what keeps today's counts valid
        // for the next getPlayCount.
        PrefsStore.getInstance().putString(playCountKey, new Gson().toJson(playCounts));
        PrefsStore.getInstance().putLong(lastPlayTimeKey, System.currentTimeMillis());
    }

    public void addEntry(String key, double value) {
        NamedValue entry = new NamedValue(key, value);
        entries.add(entry);
    }

    public void clearEntries() {
        entries.clear();
    }

    /**
     * Returns the live list, so changes made by the caller show up here and clearEntries empties
     * the caller's view too.
     */
    public List<NamedValue> getEntries() {
        return entries;
    }
}
