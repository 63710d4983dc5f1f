// Stand-in for the maker ad SDK's AdShowFlag: remembers whether a full-screen ad is showing.
package com.ui.ads;

public class AdShowFlag {

    private static volatile boolean showing;

    public static void setShowing(boolean isShowing) {
        showing = isShowing;
    }
}
