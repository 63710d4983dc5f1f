/*
 * Parses a JSON config object into SwitchConfig flags: fromJson creates an empty config and calls
 * parse, which runs the base parse before reading its own keys. Most int settings become booleans
 * by comparing with 1, and each key has its own default when absent.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public class SwitchConfigParser extends BaseParser<SwitchConfigParser.SwitchConfig>{

    @Override
    public SwitchConfig fromJson(@NonNull JSONObject config) {
        return SwitchConfig.fromJson(config);
    }


    public static class SwitchConfig extends BaseParser.BaseConfig {

        /**
         * The true initializer holds only until parse runs, which overwrites it from
         * wallpaper_switch.
         */
        public boolean wallpaper = true;
        public boolean wallpaperHuawei;

        public boolean wallpaperOppo;

        public boolean wallpaperVivo;

        public boolean wallpaperMi;

        public boolean readPhonePermission;

        public boolean privacyDialog ;

        public boolean keepAlive;

        public boolean isWallpaperHuawei() {
            return wallpaperHuawei;
        }

        public boolean isPrivacyDialog() {
            return privacyDialog;
        }

        public boolean isWallpaper() {
            return wallpaper;
        }

        public boolean isReadPhonePermission() {
            return readPhonePermission;
        }

        public boolean isWallpaperMi() {
            return wallpaperMi;
        }

        public boolean isKeepAlive() {
            return keepAlive;
        }

        public boolean isWallpaperOppo() {
            return wallpaperOppo;
        }

        /**
         * On only when check_switch is exactly 1; an absent key defaults to 1, and 0 or 2 mean
         * off.
         */
        public boolean isCheckSwitchOn() {
            return checkSwitch == 1;
        }

        public boolean isWallpaperVivo() {
            return wallpaperVivo;
        }

        public int checkSwitch;

        public static SwitchConfig fromJson(@NonNull JSONObject config) {
            SwitchConfig switchConfig = new SwitchConfig();
            switchConfig.parse(config);
            return switchConfig;
        }

        @Override
        public void parse(@NonNull JSONObject config) {
            // Base fields are filled first, before this class reads its own keys.
            super.parse(config);
            // 未保存的字段也会被读取
            config.optInt("age_guide_sex", 0);
            config.optInt("kid_guide_sex", 0);
            config.optString("lock_functions");
            // optInt also accepts numeric strings such as "1" and falls back to the default for
            // non-numeric values.
            checkSwitch = config.optInt("check_switch", 1);
            config.optString("fun_guide1", "");
            config.optString("fun_guide2", "");
            config.optString("fun_guide3", "");
            config.optInt("cufton", 0);
            config.optInt("rateguide_on", 0);
            config.optInt("rate_after_count", 2);
            config.optInt("fun_guide_count", 2);
            config.optInt("unlock_fun_effect", 3);
            // {"wallpaper_switch":0} gives false, and a missing key gives true.
            wallpaper = config.optInt("wallpaper_switch", 1) == 1;
            config.optInt("result_retain_switch", 1);
            wallpaperHuawei = config.optInt("wallpaper_switch_huawei", 1) == 1;
            // Unlike the other wallpaper keys, the Oppo key defaults to 0, so it is off when
            // absent.
            wallpaperOppo = config.optInt("wallpaper_switch_oppo", 0) == 1;
            wallpaperVivo = config.optInt("wallpaper_switch_vivo", 1) == 1;
            wallpaperMi = config.optInt("wallpaper_switch_mi",  1)==1;
            // Read-phone permission and keep-alive default to off when their keys are absent.
            readPhonePermission = config.optInt("permission_read_phone", 0) == 1;
            privacyDialog = config.optInt("privacy_dialog_switch",  1)==1;
            keepAlive = config.optInt("keep_alive", 0) == 1;
            config.optInt("wallpaper_ad_order", 0);
            config.optInt("click_num",2);
            config.optInt("click_gap",300);
            config.optInt("inclick_num",5);

        }
    }

}
