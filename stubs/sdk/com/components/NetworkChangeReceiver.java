// Stand-in for the maker SDK's NetworkChangeReceiver: a receiver of connectivity changes whose static flags follow the network.
package com.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /** The callers read one flag under these names; all of them say whether a network is up. */
    public static boolean isNetworkAvailable = true;
    public static boolean networkAvailable = true;
    public static boolean isConnected = true;
    public static boolean isNetAvailable = true;
    /** The reverse of the flags above. */
    public static boolean noNetwork = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        setAvailable(info != null && info.isConnected());
    }

    private static void setAvailable(boolean available) {
        isNetworkAvailable = available;
        networkAvailable = available;
        isConnected = available;
        isNetAvailable = available;
        noNetwork = !available;
    }
}
