package com.jalrivo.movement.bean;

/**
 * Where the play guide of the coin main screen leads: the scene last opened and where the
 * recommended play sits.
 */
public class PlayGuideStrategyBeanManager {

    public enum SceneBType {
        CARD, WHEEL
    }

    /**
     * The game scene opened last from the main screen; null until one opens.
     */
    public static SceneBType sceneType;

    public static PlayGuideStrategyBeanManager instance;

    /**
     * Set when the main screen pops back to its tab; the mine tab then shows its countdown.
     */
    public boolean showCountdownInMineTab;

    /**
     * 0: the recommended play sits over the tab pages, so going to the money tab pops it first.
     */
    public int locationType;

    public static synchronized PlayGuideStrategyBeanManager getInstance() {
        if (instance == null) {
            instance = new PlayGuideStrategyBeanManager();
        }
        return instance;
    }

    public int getLocationType() {
        return locationType;
    }
}
