// Stand-in for the maker SDK's WatchVideoDialogBean: the watch-video dialog's scene data and countdown.
package com.facecm.xy.bean;

public class WatchVideoDialogBean extends BaseDialogAdBean {
    public int remainingSeconds;
    public int totalSeconds;

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public int getTotalSeconds() {
        return totalSeconds;
    }
}
