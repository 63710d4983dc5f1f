/*
 * Compares only the language of the default locale with Chinese, ignoring region and script.
 */
package com.jalrivo.movement;

import java.util.Locale;

public final class Platform {
    public static boolean isChineseLocale() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }
}
