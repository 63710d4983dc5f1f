/*
 * Keeps the app's small persistent state: one-time flags, timestamps, daily counters, cached
 * response objects and the current user's config. Simple values go to the PrefStore singleton, the
 * default MMKV instance, or named MMKV instances such as "debris", "money", "coin" and "kep_ae".
 * Objects are cached under their runtime class name, either as Parcelables or as Gson JSON, in a
 * shared "CACHE" store or in a per-user store. Two static fields, userInfo and config, hold
 * in-memory copies that load lazily from those caches and write through on set. Counters in the
 * "debris" instance use keys suffixed with today's formatted date, so a new day starts them again
 * from 0.
 */
package com.jalrivo.movement;

import android.os.Parcelable;
import android.text.TextUtils;

import com.jalrivo.movement.bean.response.ConfigResponse;
import com.jalrivo.movement.bean.response.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Set;

/**
 * 缓存
 */
public class AppCache {

    /**
     * Reads its own "AutoTurntable" MMKV instance; MMKV returns false until setAutoTurntable has
     * stored a value there.
     */
    public static boolean isAutoTurntable() {
        return MMKV.mmkvWithID("AutoTurntable").decodeBool("AutoTurntable_Key", false);
    }

    public static boolean isNewFlashShown() {
        // Reads the same NEWFLASH key as isNewFlash with the same default true, so clearNewFlash
        // makes both return false.
        return PrefStore.getInstance().getBoolean(NEWFLASH, true);
    }

    /**
     * Passes true as the default; clearFirstSign writes false under the same "FIRST_SIGN" key.
     */
    public static boolean isFirstSign() {
        return PrefStore.getInstance().getBoolean("FIRST_SIGN", true);
    }

    public static String getSignTime() {
        return PrefStore.getInstance().getString("SIGN_TIME", "");
    }

    public static String getSportRedBag() {
        // Uses MMKV's decodeString without a default, which returns null while setSportRedBag has
        // never stored a value.
        return MMKV.mmkvWithID("sportredbag").decodeString("SportRedBag_Key");
    }

    public static int getSignCount() {
        return PrefStore.getInstance().getInt("SIGNCOUNT", 0);
    }

    public static boolean isLeave() {
        // The default passed is true, so a fresh install reads as "leave" until setLeave stores a
        // value.
        return PrefStore.getInstance().getBoolean("leave", true);
    }

    public static void setLeave(boolean leave) {
        PrefStore.getInstance().putBoolean("leave", leave);
    }

    /**
     * 新用户领取首次红包时标记
     */
    public static void markNewUserRedBag() {
        PrefStore.getInstance().putBoolean("IS_NEW_USER_RED_BAG", true);
    }

    public static long getLastPlayCardTime() {
        // The default 0L is the epoch, which DateUtils.isToday reports as not today, so the first
        // getPlayCardCount call always takes the reset branch.
        return PrefStore.getInstance().getLong("sp_last_play_card", 0L);
    }

    public static void recordLastPlayCardTime() {
        // Only the reset branch of getPlayCardCount calls this, so the stored time marks the first
        // count of the day, not the latest play.
        PrefStore.getInstance().putLong("sp_last_play_card", System.currentTimeMillis());
    }

    // 跨天时清零并记录本次时间
    public static int getPlayCardCount() {
        // A count stored today is returned unchanged; a count from any earlier day is treated as
        // stale.
        if (android.text.format.DateUtils.isToday(getLastPlayCardTime())) {
            return PrefStore.getInstance().getInt("sp_play_card_count", 0);
        }
        // Zeroes the count before restamping the time, so the next call on the same day passes the
        // isToday check and reads this 0. Example: count 5 stored yesterday, then the first call
        // today stores 0, records now and returns 0.
        PrefStore.getInstance().putInt("sp_play_card_count", 0);
        recordLastPlayCardTime();
        return 0;
    }

    public static void incrementPlayCardCount() {
        // Goes through getPlayCardCount so a stale count from an earlier day is reset first.
        // Example: yesterday's 7 becomes 0, then 1 is stored; a second call on the same day reads
        // 1 and stores 2.
        int count = getPlayCardCount();
        PrefStore.getInstance().putInt("sp_play_card_count", count + 1);
    }

    /**
     * In-memory copy of the user, filled lazily by getUserInfo from the shared "CACHE" store;
     * assigning it directly skips persistence, while setUserInfo also writes the cache.
     */
    public static UserInfo userInfo;
    /**
     * In-memory config for the current user, loaded lazily from the per-user store by getConfig;
     * assigning it directly does not persist it.
     */
    public static ConfigResponse config;

    /********************************* Cache *********************************/

    public static String getCacheKey() {
        // Builds the MMKV instance ID for per-user storage. Each user uuid gets its own store, so
        // after the current user changes, putToUserCache and getFromUserCache address a different
        // store.
        return "CACHE" + UserManager.getInstance().getCurrentUser().getUserUuid();
    }

    /**
     * A null object returns true without writing, so it never clears an earlier entry. The key is
     * the object's runtime class name, so a subclass instance is stored under the subclass name
     * and getFromCache must be given that exact class to find it.
     */
    public static boolean putToCache(Object object) {
        if (object == null) return true;
        // Parcelables go through MMKV's Parcelable encoding; everything else is turned into a Gson
        // JSON string. getFromCache chooses its branch by the same Parcelable test on the class it
        // is given.
        if (object instanceof Parcelable) {
            Logger4.d("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            return MMKV.mmkvWithID("CACHE").encode(object.getClass().getName(), (Parcelable) object);
        } else {
            Logger4.d("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            return MMKV.mmkvWithID("CACHE").encode(object.getClass().getName(), new Gson().toJson(object));
        }
    }

    /**
     * Same as putToCache, but writes to the store named by getCacheKey, so entries are kept apart
     * per user uuid.
     */
    public static boolean putToUserCache(Object object) {
        if (object == null) return true;
        if (object instanceof Parcelable) {
            Logger4.d("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            return MMKV.mmkvWithID(getCacheKey()).encode(object.getClass().getName(), (Parcelable) object);
        } else {
            Logger4.d("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            return MMKV.mmkvWithID(getCacheKey()).encode(object.getClass().getName(), new Gson().toJson(object));
        }
    }

    /**
     * Reads what putToCache wrote for clazz from the shared "CACHE" store. Returns null when
     * nothing is stored: the Parcelable branch returns MMKV's null directly, and the JSON branch
     * skips Gson for a null or empty string.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getFromCache(Class<T> clazz) {
        if (Parcelable.class.isAssignableFrom(clazz)) {
            // The raw Class cast satisfies decodeParcelable's Parcelable-bounded signature,
            // because clazz is only Class<T>; the unchecked warning this raises is what the
            // annotation suppresses.
            Parcelable parcelable = MMKV.mmkvWithID("CACHE").decodeParcelable(clazz.getName(), (Class) clazz);
            Logger4.d("cache", "=====> get from cache: " + clazz.getName() + ": " + parcelable);
            return (T) parcelable;
        } else {
            String json = MMKV.mmkvWithID("CACHE").decodeString(clazz.getName(), null);
            Logger4.d("cache", "=====> get from cache: " + clazz.getName() + ": " + json);
            // Gson rebuilds the object from its JSON using clazz, so the class must match the one
            // written under the same name.
            if (!TextUtils.isEmpty(json)) return new Gson().fromJson(json, clazz);
        }
        return null;
    }

    /**
     * Per-user version of getFromCache, reading the store named by getCacheKey; it finds only what
     * putToUserCache wrote for the same current user.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getFromUserCache(Class<T> clazz) {
        if (Parcelable.class.isAssignableFrom(clazz)) {
            Parcelable parcelable = MMKV.mmkvWithID(getCacheKey()).decodeParcelable(clazz.getName(), (Class) clazz);
            Logger4.d("cache", "=====> get from cache: " + clazz.getName() + ": " + parcelable);
            return (T) parcelable;
        } else {
            String json = MMKV.mmkvWithID(getCacheKey()).decodeString(clazz.getName(), null);
            Logger4.d("cache", "=====> get from cache: " + clazz.getName() + ": " + json);
            if (!TextUtils.isEmpty(json)) return new Gson().fromJson(json, clazz);
        }
        return null;
    }

    /********************************* CONFIG *********************************/

    //MakeMoney
    public static final String MAKE_MONEY_IS_NEW = "MAKE_MONEY_IS_NEW";
    /**
     * Defaults to true, so this reads as new until clearMakeMoneyNew stores false under
     * MAKE_MONEY_IS_NEW.
     */
    public static boolean isMakeMoneyNew() {
        return PrefStore.getInstance().getBoolean(MAKE_MONEY_IS_NEW, true);
    }

    public static void markMakeMoneyClick() {
        PrefStore.getInstance().putBoolean("MAKE_MONEY_IS_CLICK", true);
    }

    public static void clearMakeMoneyNew() {
        PrefStore.getInstance().putBoolean(MAKE_MONEY_IS_NEW, false);
    }

    public static void setNewRewardTurnTable(boolean isCan) {
        PrefStore.getInstance().putBoolean("newRewardTurnTable", isCan);
    }

    public static boolean isNewRewardTurnTable() {
        // Defaults to true; setNewRewardTurnTable stores either value under "newRewardTurnTable".
        return PrefStore.getInstance().getBoolean("newRewardTurnTable", true);
    }

    public static boolean isNewReward() {
        return PrefStore.getInstance().getBoolean("newReward", true);
    }

    public static void clearNewReward() {
        PrefStore.getInstance().putBoolean("newReward", false);
    }


    public static boolean isNewOpenTab() {
        return PrefStore.getInstance().getBoolean("NewOpenTab", true);
    }


    public static void clearNewOpenTab() {
        PrefStore.getInstance().putBoolean("NewOpenTab", false);
    }


    public static boolean isWithdrawCash() {
        return PrefStore.getInstance().getBoolean("IS_WITHDRAW_CASH", false);
    }

    public static void markWithdrawCash() {
        PrefStore.getInstance().putBoolean("IS_WITHDRAW_CASH", true);
    }

    public static boolean isShowNotificationDialog() {
        // Defaults to false, unlike most flags here, so this reads as not shown until
        // setShowNotificationDialog(true).
        return PrefStore.getInstance().getBoolean("IS_SHOW_NOTIFICATION_DIALOG", false);
    }

    public static void setShowNotificationDialog(boolean isShow) {
        PrefStore.getInstance().putBoolean("IS_SHOW_NOTIFICATION_DIALOG", isShow);
    }

    public static boolean isFirstInTab() {
        // Defaults to true; clearFirstInTab writes false under the same "FIRST_IN_TAB" key.
        return PrefStore.getInstance().getBoolean("FIRST_IN_TAB", true);
    }

    public static boolean isActivityEnd() {
        return PrefStore.getInstance().getBoolean("is_activity_end", false);
    }

    public static void setActivityEnd(boolean isEnd) {
        PrefStore.getInstance().putBoolean("is_activity_end", isEnd);
    }

    public static boolean isPermissionReward() {
        return PrefStore.getInstance().getBoolean("PERMISSION_REWARD", false);
    }

    public static void markPermissionReward() {
        PrefStore.getInstance().putBoolean("PERMISSION_REWARD", true);
    }

    public static final String IS_CAN_REFRESH = "IS_CAN_REFRESH";

    public static void setCanRefresh(boolean canRefresh) {
        PrefStore.getInstance().putBoolean(IS_CAN_REFRESH, canRefresh);
    }

    public static void markClickPlayEntrance() {
        PrefStore.getInstance().putBoolean("CLICK_PLAY_ENTRANCE", true);
    }

    public static String getClickPlayEntranceTime() {
        // The default passed is a single space rather than an empty string, so TextUtils.isEmpty
        // on the result is false even before any time is stored.
        return PrefStore.getInstance().getString("CLICK_PLAY_ENTRANCE_TIME", " ");
    }

    public static void setClickPlayEntranceTime(String time) {
        PrefStore.getInstance().putString("CLICK_PLAY_ENTRANCE_TIME", time);
    }

    public static void setBubbleBtTime(long time) {
        PrefStore.getInstance().putLong("BUBBLE_BT_TIME", time);
    }

    public static String getClickRoundBubbleFirstInSameDay() {
        // Same single-space default as getClickPlayEntranceTime, for the
        // "CLICK_ROUND_BUBBLE_FIRST_IN_SAME_DAY" key.
        return PrefStore.getInstance().getString("CLICK_ROUND_BUBBLE_FIRST_IN_SAME_DAY", " ");
    }

    public static void setClickRoundBubbleFirstInSameDay(String time) {
        PrefStore.getInstance().putString("CLICK_ROUND_BUBBLE_FIRST_IN_SAME_DAY", time);
    }

    public static final String NEWFLASH = "NEWFLASH";

    public static boolean isNewFlash() {
        return PrefStore.getInstance().getBoolean(NEWFLASH, true);
    }

    public static void clearNewFlash() {
        PrefStore.getInstance().putBoolean(NEWFLASH, false);
    }



    public static final String newBubbleClick = "newBubbleClick";

    public static void clearNewBubbleClick() {
        PrefStore.getInstance().putBoolean(newBubbleClick, false);
    }

    public static boolean isNewBubbleClick() {
        return PrefStore.getInstance().getBoolean(newBubbleClick, true);
    }


    /**
     * Never returns null: the first call loads from the shared "CACHE" store and falls back to an
     * empty UserInfo that stays in memory without being written. Later calls return the cached
     * field.
     */
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = getFromCache(UserInfo.class);
            if (userInfo == null) userInfo = new UserInfo();
        }
        return userInfo;
    }

    /**
     * The field and the cache can differ: passing null leaves the field null but writes an empty
     * UserInfo, so the next getUserInfo reloads that empty object from the cache.
     */
    public static void setUserInfo(UserInfo userInfo) {
        AppCache.userInfo = userInfo;
        if (AppCache.userInfo == null) {
            putToCache(new UserInfo());
        } else {
            putToCache(AppCache.userInfo);
        }
    }


    /**
     * Loads from the per-user store only while the field is null, so the cached value belongs to
     * whichever user was current at the first call.
     */
    public static ConfigResponse getConfig() {
        if (config == null) {
            config = getFromUserCache(ConfigResponse.class);
        }
        // A separate check so that a missing cache entry also ends in an empty ConfigResponse;
        // callers never receive null. The empty fallback is not persisted.
        if (config == null) {
            config = new ConfigResponse();
        }
        return config;
    }

    /**
     * Passing null sets the field to null, but putToUserCache writes nothing for null, so the next
     * getConfig reloads the config stored earlier for this user.
     */
    public static void setConfig(ConfigResponse config) {
        AppCache.config = config;
        putToUserCache(AppCache.config);
    }

    public static void resetRedBagState() {
        RedBagManager.getInstance().reset();
    }

    private static final String COOKIE = "COOKIE";

    public static Set<String> getCookie() {
        // Passes null as the default, so callers must handle a missing cookie set.
        return PrefStore.getInstance().getStringSet(COOKIE, null);
    }

    public static void setCookie(Set<String> cookie) {
        PrefStore.getInstance().putStringSet(COOKIE, cookie);
    }

    private static final String MONEYMOTIONSHOW = "MONEYMOTIONSHOW";

    public static boolean isMoneyMotionShow() {
        return PrefStore.getInstance().getBoolean(MONEYMOTIONSHOW, true);
    }

    public static void clearMoneyMotionShow() {
        PrefStore.getInstance().putBoolean(MONEYMOTIONSHOW, false);
    }

    private static final String BUBBLEMOTIONCLICK = "BUBBLEMOTIONCLICK";
    public static boolean isBubbleMotionClick() {
        return PrefStore.getInstance().getBoolean(BUBBLEMOTIONCLICK, true);
    }

    public static void clearBubbleMotionClick() {
        PrefStore.getInstance().putBoolean(BUBBLEMOTIONCLICK, false);
    }



    private static final String MONEYMOTIONCLICK = "MONEYMOTIONCLICK";
    public static boolean isMoneyMotionClick() {
        return PrefStore.getInstance().getBoolean(MONEYMOTIONCLICK, true);
    }

    public static void clearMoneyMotionClick() {
        PrefStore.getInstance().putBoolean(MONEYMOTIONCLICK, false);
    }

    public static boolean isTheFirstBigRedEnvelope() {
        return PrefStore.getInstance().getBoolean("the_first_big_red_envelope", true);
    }

    public static void setTheFirstBigRedEnvelope(boolean value) {
        PrefStore.getInstance().putBoolean("the_first_big_red_envelope", value);
    }

    public static String getOpenMakeMoneyPageTime() {
        // Defaults to today's date formatted as yyyy-MM-dd, so before any setOpenMakeMoneyPageTime
        // call the page reads as opened today.
        return PrefStore.getInstance().getString("OPEN_MAKE_MONEY_PAGE_TIME", DateUtils.formatNow("yyyy-MM-dd"));
    }

    public static void setOpenMakeMoneyPageTime(String time) {
        PrefStore.getInstance().putString("OPEN_MAKE_MONEY_PAGE_TIME", time);
    }

    private static final String SELECTED_WALLPAPER_RES_ID = "SELECTED_WALLPAPER_RES_ID";

    public static void setSelectedWallpaperResId(int resId) {
        PrefStore.getInstance().putInt(SELECTED_WALLPAPER_RES_ID, resId);
    }

    public static int getPreShowTreasureIndex2() {
        // The default is -1, which no list position uses, so callers can tell it apart from index
        // 0.
        return PrefStore.getInstance().getInt("PRESHOWTREASUREINDEX2", -1);
    }

    public static void setPreShowTreasureIndex2(int index) {
        PrefStore.getInstance().putInt("PRESHOWTREASUREINDEX2", index);
    }

    public static void setPreShowTreasureIndex(int index) {
        PrefStore.getInstance().putInt("PRESHOWTREASUREINDEX", index);
    }

    public static String getFirstComeWalk() {
        return PrefStore.getInstance().getString("FIRST_COME_WALK", "");
    }

    public static void markReceiveRedBag() {
        PrefStore.getInstance().putBoolean("IS_RECEIVE_RED_BAG", true);
    }

    public static boolean isMineLimitPacketFirstShow() {
        return PrefStore.getInstance().getBoolean("MINE_LIMIT_PACKET_FIRST_SHOW", true);
    }

    public static void setMineLimitPacketFirstShow(boolean isFirst) {
        PrefStore.getInstance().putBoolean("MINE_LIMIT_PACKET_FIRST_SHOW", isFirst);
    }

    public static void setRedEnvelopeDetails(String redEnvelopeDetails) {
        // Stored in the default MMKV instance, not PrefStore; getRedEnvelopeDetails returns ""
        // until this is called.
        MMKV.defaultMMKV().encode("red_envelope_details", redEnvelopeDetails);
    }

    public static String getRedEnvelopeDetails() {
        return MMKV.defaultMMKV().decodeString("red_envelope_details", "");
    }

    public static boolean isFirstShowTurntableGuide() {
        return PrefStore.getInstance().getBoolean("FIRSTSHOWBTURNTABBLEGUIDE", true);
    }

    public static void clearFirstShowTurntableGuide() {
        PrefStore.getInstance().putBoolean("FIRSTSHOWBTURNTABBLEGUIDE", false);
    }

    public static void setHideTurntableGuide(boolean isHide) {
        PrefStore.getInstance().putBoolean("IS_HIDE_TURNTABLE_GUIDE", isHide);
    }

    public static void clearShowNewGuide1() {
        PrefStore.getInstance().putBoolean("SHOWNEWGUIDE1", false);
    }

    public static String getTimeOpenDzz() {
        return PrefStore.getInstance().getString("TIME_OPEN_DZZ", "");
    }

    public static void setTimeOpenDzz(String value) {
        PrefStore.getInstance().putString("TIME_OPEN_DZZ", value);
    }

    public static void setFinishStepTarget(boolean value) {
        PrefStore.getInstance().putBoolean("ISFINISHSTEPTARGET", value);
    }

    public static void clearFirstInTab() {
        PrefStore.getInstance().putBoolean("FIRST_IN_TAB", false);
    }

    public static String getTodayRecommendedPlay() {
        return PrefStore.getInstance().getString("TODAY_RECOMMENDED_PLAY", "");
    }

    public static void clearTodayRecommendedPlay() {
        PrefStore.getInstance().putString("TODAY_RECOMMENDED_PLAY", "");
    }

    // 以逗号追加到已有记录之后
    public static void addTodayRecommendedPlay(String play) {
        if (TextUtils.isEmpty(play)) {
            return;
        }
        String played = getTodayRecommendedPlay();
        PrefStore.getInstance().putString("TODAY_RECOMMENDED_PLAY", played + "," + play);
    }

    /** 获取签到提醒时间 */
    public static String getSignRemindTime() {
        return PrefStore.getInstance().getString("SIGN_REMIDE_TIME", "");
    }

    /** 设置签到提醒时间 */
    public static void setSignRemindTime(String signRemindTime) {
        PrefStore.getInstance().putString("SIGN_REMIDE_TIME", signRemindTime);
    }


    /**
     * The one/two/three-day totals and progress values live in the default MMKV instance and each
     * getter defaults to 0.
     */
    public static void setTwoDayTotalRedEnvelopes(int total) {
        MMKV.defaultMMKV().encode("two_day_total_red_envelopes", total);
    }

    public static void setThreeDayTotalRedEnvelopes(int total) {
        MMKV.defaultMMKV().encode("three_day_total_red_envelopes", total);
    }

    public static void setOneDayTotalRedEnvelopes(int total) {
        MMKV.defaultMMKV().encode("one_day_total_red_envelopes", total);
    }

    public static void setOneDayProgressRedEnvelopes(int progress) {
        MMKV.defaultMMKV().encode("one_day_progress_red_envelopes", progress);
    }

    public static void setTwoDayProgressRedEnvelopes(int progress) {
        MMKV.defaultMMKV().encode("two_day_progress_red_envelopes", progress);
    }

    public static void setThreeDayProgressRedEnvelopes(int progress) {
        MMKV.defaultMMKV().encode("three_day_progress_red_envelopes", progress);
    }

    public static void setCorrectAnswerTime(int value) {
        MMKV.defaultMMKV().encode("correct_answer_time", value);
    }

    public static int getTwoDayTotalRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("two_day_total_red_envelopes", 0);
    }

    public static int getThreeDayTotalRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("three_day_total_red_envelopes", 0);
    }

    public static int getOneDayTotalRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("one_day_total_red_envelopes", 0);
    }

    public static int getOneDayProgressRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("one_day_progress_red_envelopes", 0);
    }

    public static int getTwoDayProgressRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("two_day_progress_red_envelopes", 0);
    }

    public static int getThreeDayProgressRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("three_day_progress_red_envelopes", 0);
    }

    public static int getCorrectAnswerTime() {
        return MMKV.defaultMMKV().decodeInt("correct_answer_time", 0);
    }

    /**
     * The "one_day_progress" keys are separate from the "one_day_progress_red_envelopes" keys
     * above, so writing one set never changes the other.
     */
    public static int getOneDayProgress() {
        return MMKV.defaultMMKV().decodeInt("one_day_progress", 0);
    }

    public static int getTwoDayProgress() {
        return MMKV.defaultMMKV().decodeInt("two_day_progress", 0);
    }

    public static int getThreeDayProgress() {
        return MMKV.defaultMMKV().decodeInt("three_day_progress", 0);
    }

    public static void setOneDayProgress(int progress) {
        MMKV.defaultMMKV().encode("one_day_progress", progress);
    }

    public static void setTwoDayProgress(int progress) {
        MMKV.defaultMMKV().encode("two_day_progress", progress);
    }

    public static void setThreeDayProgress(int progress) {
        MMKV.defaultMMKV().encode("three_day_progress", progress);
    }

    public static void setWithdrawalAmount(String withdrawalAmount) {
        MMKV.defaultMMKV().encode("withdrawal_amount", withdrawalAmount);
    }

    public static String getWithdrawalAmount() {
        // Defaults to the string "0", not empty, so the amount can be parsed as a number before
        // any value is stored.
        return MMKV.defaultMMKV().decodeString("withdrawal_amount", "0");
    }

    public static void setIdiomTodayAnswerTime(int value) {
        MMKV.defaultMMKV().encode("idiom_today_answer_time", value);
    }

    public static int getIdiomTodayAnswerTime() {
        return MMKV.defaultMMKV().decodeInt("idiom_today_answer_time", 0);
    }

    public static void setIdiomBoxAnswerTime(int value) {
        MMKV.defaultMMKV().encode("idiom_box_answer_time", value);
    }

    public static int getIdiomBoxAnswerTime() {
        return MMKV.defaultMMKV().decodeInt("idiom_box_answer_time", 0);
    }

    public static void setSumCorrectAnswerTime(int value) {
        MMKV.defaultMMKV().encode("sum_correct_answer_time", value);
    }

    public static int getSumCorrectAnswerTime() {
        return MMKV.defaultMMKV().decodeInt("sum_correct_answer_time", 0);
    }

    public static void setAnswerQuestionIndex(int value) {
        MMKV.defaultMMKV().encode("answer_question_index", value);
    }

    public static int getAnswerQuestionIndex() {
        return MMKV.defaultMMKV().decodeInt("answer_question_index", 0);
    }

    public static void setAnswerQuestionPage(int value) {
        MMKV.defaultMMKV().encode("answer_question_page", value);
    }

    public static int getAnswerQuestionPage() {
        // Page defaults to 1 while the question index defaults to 0.
        return MMKV.defaultMMKV().decodeInt("answer_question_page", 1);
    }

    /**
     * The list is stored as Gson JSON text; a null list is written as the JSON literal null.
     */
    public static void setQuestionIdsList(List<Long> questionIds) {
        String json = new Gson().toJson(questionIds);
        MMKV.defaultMMKV().encode("question_ids_list_key", json);
    }

    public static List<Long> getQuestionIdsList() {
        String json = MMKV.defaultMMKV().decodeString("question_ids_list_key");
        // Returns null both when the key is unset and when the string is empty.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The TypeToken keeps the element type, so Gson builds Long values; with a raw List, Gson
        // would parse the numbers as Double.
        return new Gson().fromJson(json, new TypeToken<List<Long>>() {
        }.getType());
    }

    public static long getPermissionGrantedTimeMs() {
        // Passes -1L as the default, unlike the 0L used for the other timestamps here, so "never
        // granted" differs from any recorded time.
        return PrefStore.getInstance().getLong("PERMISSION_GRANTED_TIME_MS", -1L);
    }

    public static void setPermissionGrantedTimeMs(long value) {
        PrefStore.getInstance().putLong("PERMISSION_GRANTED_TIME_MS", value);
    }

    public static long getFirstRedEnvelope() {
        return PrefStore.getInstance().getLong("first_red_envelope", 0L);
    }

    public static void setFirstRedEnvelope(long now) {
        PrefStore.getInstance().putLong("first_red_envelope", now);
    }

    // 首次调用返回 true，之后返回 false
    public static boolean consumePermissionShowFirst() {
        // One-shot flag: reads the stored value with default true and writes false only when it
        // was true. The first call returns true and every later call returns false, including
        // across restarts.
        boolean isFirst = PrefStore.getInstance().getBoolean("isPermissionShowFirst", true);
        if (isFirst) {
            PrefStore.getInstance().putBoolean("isPermissionShowFirst", false);
        }
        return isFirst;
    }

    // 首次调用返回 true，之后返回 false
    public static boolean consumePermissionResultFirst() {
        boolean isFirst = PrefStore.getInstance().getBoolean("isPermissionResultFirst", true);
        if (isFirst) {
            PrefStore.getInstance().putBoolean("isPermissionResultFirst", false);
        }
        return isFirst;
    }

    // 首次调用返回 true，之后返回 false
    public static boolean consumeSplashAdShowFirst() {
        boolean isFirst = PrefStore.getInstance().getBoolean("isSplashAdShowFirst", true);
        if (isFirst) {
            PrefStore.getInstance().putBoolean("isSplashAdShowFirst", false);
        }
        return isFirst;
    }

    // 首次调用返回 true，之后返回 false
    public static boolean consumeSplashAdClickFirst() {
        boolean isFirst = PrefStore.getInstance().getBoolean("isSplashAdClickFirst", true);
        if (isFirst) {
            PrefStore.getInstance().putBoolean("isSplashAdClickFirst", false);
        }
        return isFirst;
    }

    // 首次调用返回 false，之后返回 true
    public static boolean consumeFirstMainPageFlag() {
        // The inverse of the other one-shot flags: defaults to false and stores true, so the first
        // call returns false and every later call returns true.
        boolean flag = MMKV.defaultMMKV().decodeBool("f_m_p_sw_st", false);
        if (!flag) {
            MMKV.defaultMMKV().encode("f_m_p_sw_st", true);
        }
        return flag;
    }

    // 每个 key 首次调用返回 true，之后返回 false
    public static boolean consumeSpFirstKey(String key) {
        // The one-shot pattern applied per caller key under the "sp_first_key_" prefix. Example:
        // "guide" returns true once and then false, while "tip" keeps its own first true. A null
        // key becomes "sp_first_key_null" through string concatenation.
        boolean isFirst = PrefStore.getInstance().getBoolean("sp_first_key_" + key, true);
        if (isFirst) {
            PrefStore.getInstance().putBoolean("sp_first_key_" + key, false);
        }
        return isFirst;
    }

    //记录安装时间，只记录一次
    public static long getInstallTime() {
        // Reads 0L until recordInstallTime stores a time; any value of 0 or less counts as not
        // recorded.
        return PrefStore.getInstance().getLong("sp_install_time_a", 0L);
    }
    public static void recordInstallTime() {
        long time = getInstallTime();
        // Writes only when nothing positive is stored, so repeated calls keep the first timestamp.
        if (time <= 0) {
            PrefStore.getInstance().putLong("sp_install_time_a", System.currentTimeMillis());
        }
    }

    // SplashActivity's names for the flags above: the first launch is the one that records the
    // install time.
    public static boolean isFirstLaunch() {
        // The check runs before recordInstallTime, so this call still sees 0 and returns true;
        // every call after that sees the stored time and returns false.
        boolean first = getInstallTime() <= 0;
        recordInstallTime();
        return first;
    }

    /**
     * Despite the "is" names, these wrappers consume their flag: calling isFirstStorageRequest
     * twice returns true and then false.
     */
    public static boolean isFirstStorageRequest() {
        return consumePermissionShowFirst();
    }

    public static boolean isFirstStorageResult() {
        return consumePermissionResultFirst();
    }

    public static boolean isFirstAdShow() {
        return consumeSplashAdShowFirst();
    }

    public static boolean isFirstAdClick() {
        return consumeSplashAdClickFirst();
    }

    /**
     * Also consumes: the first call for a given key returns true, and every later call with that
     * key returns false.
     */
    public static boolean isFirstTime(String key) {
        return consumeSpFirstKey(key);
    }

    public static long getLastGetMoneyTime() {
        return PrefStore.getInstance().getLong("LAST_GET_MONEY_TIME", 0L);
    }
    public static void setLastGetMoneyTime(long time) {
        PrefStore.getInstance().putLong("LAST_GET_MONEY_TIME", time);
    }

    public static boolean isNewRedFirstPageFirstClick() {
        return PrefStore.getInstance().getBoolean("NEW_RED_FIRST_PAGE_FIRST_CLICK", true);
    }
    public static void clearNewRedFirstPageFirstClick() {
        PrefStore.getInstance().putBoolean("NEW_RED_FIRST_PAGE_FIRST_CLICK", false);
    }

    public static void clearNewRedSecondPageFirstClick() {
        PrefStore.getInstance().putBoolean("NEW_RED_SECOND_PAGE_FIRST_CLICK", false);
    }

    public static boolean isNewRedFirstPageFirstShow() {
        return PrefStore.getInstance().getBoolean("NEW_RED_FIRST_PAGE_FIRST_SHOW", true);
    }
    public static void clearNewRedFirstPageFirstShow() {
        PrefStore.getInstance().putBoolean("NEW_RED_FIRST_PAGE_FIRST_SHOW", false);
    }

    public static void clearNewRedSecondPageFirstShow() {
        PrefStore.getInstance().putBoolean("NEW_RED_SECOND_PAGE_FIRST_SHOW", false);
    }

    public static boolean isAddStep() {
        // Uses PrefStore's one-argument getBoolean, so the value for an unset key comes from that
        // overload, not from this class.
        return PrefStore.getInstance().getBoolean("ADDSTEP");
    }

    public static void setAddStep(boolean isAddStep) {
        PrefStore.getInstance().putBoolean("ADDSTEP", isAddStep);
    }

    public static boolean isAddDif() {
        return PrefStore.getInstance().getBoolean("ADDDIF", false);
    }

    public static void setAddDif(boolean isAddDif) {
        PrefStore.getInstance().putBoolean("ADDDIF", isAddDif);
    }

    public static int getAddStepNum() {
        return PrefStore.getInstance().getInt("ADDSTEPNUM", 0);
    }

    public static void setAddStepNum(int stepNum) {
        PrefStore.getInstance().putInt("ADDSTEPNUM", stepNum);
    }

    public static int getAddDifNum() {
        return PrefStore.getInstance().getInt("ADDDIFNUM", 0);
    }

    public static void setAddDifNum(int difNum) {
        PrefStore.getInstance().putInt("ADDDIFNUM", difNum);
    }

    public static void setSignCount(int count) {
        PrefStore.getInstance().putInt("SIGNCOUNT", count);
    }

    public static boolean isFirstGet25wCoin() {
        // Defaults to false and only becomes true after markFirstGet25wCoin stores true in the
        // "coin" instance.
        return MMKV.mmkvWithID("coin").decodeBool("firstGet25wCoin", false);
    }

    public static void markFirstGet25wCoin() {
        MMKV.mmkvWithID("coin").encode("firstGet25wCoin", true);
    }

    public static void setSuspendRedBag(String suspendRedBag) {
        MMKV.mmkvWithID("suspendredbag").encode("SuspendRedBag_Key", suspendRedBag);
    }

    public static void setSportRedBag(String sportRedBag) {
        MMKV.mmkvWithID("sportredbag").encode("SportRedBag_Key", sportRedBag);
    }

    public static String getLuckRedBag(int id) {
        // The id is appended to the key, so each id keeps its own entry, e.g. id 3 reads
        // "LuckRedBag_Key3"; a missing entry decodes as null.
        return MMKV.mmkvWithID("luckredbag").decodeString("LuckRedBag_Key" + id);
    }

    public static void setLuckRedBag(String luckRedBag, int id) {
        MMKV.mmkvWithID("luckredbag").encode("LuckRedBag_Key" + id, luckRedBag);
    }

    public static void markKeepAlive() {
        // Both "kep_ae" keys are in an instance opened in MMKV.MULTI_PROCESS_MODE, so every app
        // process reads and writes the same values.
        MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).encode("kep_ae", true);
    }

    public static boolean isKeepAlive() {
        return MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).decodeBool("kep_ae", false);
    }

    public static void markKeepAliveInit() {
        MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).encode("init", true);
    }

    public static boolean isKeepAliveInit() {
        return MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).decodeBool("init", false);
    }

    public static void setLastApplyTimeMs(long time) {
        PrefStore.getInstance().putLong("LASTAPPLYTIMEMSS", time);
    }
    public static boolean isPrivacyAgreed() {
        // isPrivacyAgreed and markPrivacyPassed share the "aree" key in the default MMKV instance;
        // it defaults to false.
        return MMKV.defaultMMKV().decodeBool("aree", false);
    }
    public static void markPrivacyPassed() {
        MMKV.defaultMMKV().encode("aree", true);
    }

    public static int getWallpaperTimes() {
        return PrefStore.getInstance().getInt("WALLPAPER_TIMES", 0);
    }

    public static void clearFirstHomePageShow() {
        MMKV.mmkvWithID("money").encode("isFirstHomePageShow", false);
    }

    public static void clearFirstSign() {
        PrefStore.getInstance().putBoolean("FIRST_SIGN", false);
    }


    public static boolean isGetMoney() {
        // The "money" instance holds get_money (default false until markGetMoney),
        // isFirstHomePageShow and isShowRedRain.
        return MMKV.mmkvWithID("money").decodeBool("get_money", false);
    }

    public static long getShowRedRainTime() {
        // The "isShowRedRain" key holds a long timestamp, not a boolean, and defaults to 0.
        return MMKV.mmkvWithID("money").decodeLong("isShowRedRain", 0L);
    }

    public static void setShowRedRainTime(long showRedRainTime) {
        MMKV.mmkvWithID("money").encode("isShowRedRain", showRedRainTime);
    }

    public static int getDebrisTurntableTimes() {
        // Each daily counter key is suffixed with today's yyyy-MM-dd string. When the date changes
        // the key changes, and MMKV returns 0 for the new key, which resets the count.
        return MMKV.mmkvWithID("debris").decodeInt("debris_turntable_times_" + DateUtils.formatNow("yyyy-MM-dd"), 0);
    }

    public static int getEachTurntableTimesForDebris() {
        return MMKV.mmkvWithID("debris").decodeInt("EachTurntableTimesForDebris_" + DateUtils.formatNow("yyyy-MM-dd"), 0);
    }

    public static int getAllTurntableTimesForDebris() {
        return MMKV.mmkvWithID("debris").decodeInt("AllTurntableTimesForDebris_" + DateUtils.formatNow("yyyy-MM-dd"), 0);
    }

    public static int getAllIdiomTimesForDebris() {
        return MMKV.mmkvWithID("debris").decodeInt("AllIdiomTimesForDebris_" + DateUtils.formatNow("yyyy-MM-dd"), 0);
    }

    public static int getDebrisWatchTimes() {
        return MMKV.mmkvWithID("debris").decodeInt("debris_watch_times_" + DateUtils.formatNow("yyyy-MM-dd"), 0);
    }

    public static int getDebrisAddTurntableTimes() {
        return MMKV.mmkvWithID("debris").decodeInt("debris_add_turntable_times_" + DateUtils.formatNow("yyyy-MM-dd"), 0);
    }

    public static int getDebrisAddIdiomTimes() {
        return MMKV.mmkvWithID("debris").decodeInt("debris_add_idiom_times_" + DateUtils.formatNow("yyyy-MM-dd"), 0);
    }

    public static boolean hasObtainDebrisFree() {
        return MMKV.mmkvWithID("debris").decodeBool("setHasObtainDebrisFree_" + DateUtils.formatNow("yyyy-MM-dd"), false);
    }

    public static void setTurntableList(String turntableList) {
        MMKV.mmkvWithID("TurntableList").encode("TurntableList_Key", turntableList);
    }

    public static void setTurntableTime(String turntableTime) {
        MMKV.mmkvWithID("TurntableTime").encode("TurntableTime_Key", turntableTime);
    }

    public static String getTurntableList() {
        return MMKV.mmkvWithID("TurntableList").decodeString("TurntableList_Key");
    }

    public static String getTurntableTime() {
        return MMKV.mmkvWithID("TurntableTime").decodeString("TurntableTime_Key");
    }

    public static void setAutoTurntable(boolean isOpen) {
        MMKV.mmkvWithID("AutoTurntable").encode("AutoTurntable_Key", isOpen);
    }

    public static void setDebrisIdiomTimes(int times) {
        MMKV.mmkvWithID("debris").encode("debris_idiom_times_" + DateUtils.formatNow("yyyy-MM-dd"), times);
    }

    public static boolean isTurntableRedBagClick(int id) {
        return MMKV.mmkvWithID("TurntableRedBagClick").decodeBool("TurntableRedBagClick_Key" + id, false);
    }

    public static void setTurntableRedBagClick(boolean isClick, int id) {
        MMKV.mmkvWithID("TurntableRedBagClick").encode("TurntableRedBagClick_Key" + id, isClick);
    }

    public static void incrementEachTurntableTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        // Reads today's count through the matching getter and writes it back plus one under the
        // same date-suffixed key. Example: 2 stored today becomes 3; on a new day the getter
        // returns 0, so 1 is stored.
        mmkv.encode("EachTurntableTimesForDebris_" + DateUtils.formatNow("yyyy-MM-dd"), getEachTurntableTimesForDebris() + 1);
    }

    public static void incrementAllTurntableTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        mmkv.encode("AllTurntableTimesForDebris_" + DateUtils.formatNow("yyyy-MM-dd"), getAllTurntableTimesForDebris() + 1);
    }

    public static void incrementAllIdiomTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        mmkv.encode("AllIdiomTimesForDebris_" + DateUtils.formatNow("yyyy-MM-dd"), getAllIdiomTimesForDebris() + 1);
    }

    public static void incrementDebrisWatchTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        mmkv.encode("debris_watch_times_" + DateUtils.formatNow("yyyy-MM-dd"), getDebrisWatchTimes() + 1);
    }

    public static void resetDebrisAddTurntableTimes() {
        // Zeroes only today's key; entries for earlier dates stay in the "debris" instance.
        MMKV.mmkvWithID("debris").encode("debris_add_turntable_times_" + DateUtils.formatNow("yyyy-MM-dd"), 0);
    }

    public static void incrementDebrisTurntableTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        mmkv.encode("debris_turntable_times_" + DateUtils.formatNow("yyyy-MM-dd"), getDebrisTurntableTimes() + 1);
    }

    public static void incrementDebrisAddTurntableTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        mmkv.encode("debris_add_turntable_times_" + DateUtils.formatNow("yyyy-MM-dd"), getDebrisAddTurntableTimes() + 1);
    }

    public static void incrementDebrisAddIdiomTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        mmkv.encode("debris_add_idiom_times_" + DateUtils.formatNow("yyyy-MM-dd"), getDebrisAddIdiomTimes() + 1);
    }

    public static void markHasObtainDebrisFree() {
        // A per-day flag: it stays false on each new date until this marks that day's key.
        MMKV.mmkvWithID("debris").encode("setHasObtainDebrisFree_" + DateUtils.formatNow("yyyy-MM-dd"), true);
    }

    public static void setSignTime(String time) {
        PrefStore.getInstance().putString("SIGN_TIME", time);
    }

    public static void recordSignInRedBagTime() {
        PrefStore.getInstance().putLong("SING_IN_RED_BAG_TIME", System.currentTimeMillis());
    }

    public static void recordSurpriseRedBagTime() {
        PrefStore.getInstance().putLong("SURPRISE_RED_BAG_TIME", System.currentTimeMillis());
    }

    public static void markSignInRedBag() {
        // Sets the flag first and then stamps "SING_IN_RED_BAG_TIME" with the current time.
        PrefStore.getInstance().putBoolean("IS_SING_IN_RED_BAG", true);
        recordSignInRedBagTime();
    }

    public static int getDebrisTimes() {
        // Unlike the other "debris" keys, "debris_times" has no date suffix, so its value carries
        // over from day to day.
        return MMKV.mmkvWithID("debris").decodeInt("debris_times", 0);
    }

    public static void setDebrisTimes(int times) {
        MMKV.mmkvWithID("debris").encode("debris_times", times);
    }

    public static void markGetMoney() {
        MMKV.mmkvWithID("money").encode("get_money", true);
    }

    public static String getPreviousDate() {
        // Uses PrefStore's one-argument getString, so the result for an unset key comes from that
        // overload.
        return PrefStore.getInstance().getString("PREVIOUS_DATE");
    }

    public static void setPreviousDate(String previousDate) {
        PrefStore.getInstance().putString("PREVIOUS_DATE", previousDate);
    }

    public static void markIdiomGuide() {
        PrefStore.getInstance().putBoolean("IDIOM_GUIDE", true);
    }

    public static boolean isIdiomGuide() {
        return PrefStore.getInstance().getBoolean("IDIOM_GUIDE", false);
    }

    /**
     * 当天成语碎片次数已添加的标识
     */
    public static void markAddTimesToaDebris() {
        // The key carries today's date, so the mark applies only to the current day.
        MMKV.mmkvWithID("debris").encode("debris_idiom_times_has_add_" + DateUtils.formatNow("yyyy-MM-dd"), true);
    }

}
