package com.jalrivo.movement;

/**
 * Makes the ad presenters of the red-bag screens and of the switch ad.
 */
public class RedBagAdManager {

    private static final RedBagAdManager INSTANCE = new RedBagAdManager();

    public static RedBagAdManager getInstance() {
        return INSTANCE;
    }

    public RedBagPresenter createPresenter(long redBagId, String adUnit, String position) {
        return new RedBagPresenter(redBagId, adUnit, position);
    }

    /**
     * A banner of the position; loadAd hands it the activity.
     */
    public AdLoader2 createPresenter(String position) {
        return new AdLoader2(null, 120, 0L, position, null, null, position, position);
    }
}
