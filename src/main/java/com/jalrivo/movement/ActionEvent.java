package com.jalrivo.movement;

/**
 * An action asked of the coin main screen: close it, reload it or switch its tab.
 */
public class ActionEvent {
    public boolean closePage;
    public boolean reload;
    /**
     * The tab to show; -1 leaves the current tab.
     */
    public int tabIndex = -1;
    public int type;

    public void setExitApp(boolean exitApp) {
        closePage = exitApp;
    }

    public void setFinished(boolean finished) {
        closePage = finished;
    }

    public void setType(int type) {
        this.type = type;
    }
}
