package com.jalrivo.movement;

/**
 * The gift rate config's parser; no line of the sources shows it parsing.
 */
public class GiftRateConfigParser {

    /**
     * The gift dialogs' rate config under the parser's name.
     */
    public static class GiftRateConfig extends GiftConfigBean.GiftRateConfig {
    }
}
