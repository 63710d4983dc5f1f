/*
 * Reads the version name from the package manager, and inspects the active network through the
 * system ConnectivityManager using the context held by AppInfo2.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's version name and the kind of network it is on.
 */
public class NetworkUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static NetworkInfo getActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) AppInfo2.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when either the service or an active network is missing.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = getActiveNetwork();
        // True only when a network is active, connected and of the Wi-Fi type.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
