/*
 * Reads an ad configuration from a JsonReader positioned at an object. parseConfig looks only at
 * the member "a" and hands its value to parseConfigObject. That method reads "fc" and "sc" with
 * the channel parser and "sw" and "t" with the switch parser, passing the same composition to
 * each. Unknown keys are skipped, so each method reads through to the end of its own object.
 */
package com.jalrivo.movement;

import android.util.JsonReader;

import java.io.IOException;

public class AdConfigJsonParser {

    public static AdConfigBundle parseConfigObject(final JsonReader reader, Rco composition) throws IOException {
        ChannelConfig fcConfig = null;
        ChannelConfig scConfig = null;
        SwitchConfig swConfig = null;
        SwitchConfig tConfig = null;
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            switch (name) {
                case "fc":
                    fcConfig = ConfigValueParser.parseChannelConfig(reader, composition);
                    break;
                case "sc":
                    scConfig = ConfigValueParser.parseChannelConfig(reader, composition);
                    break;
                case "sw":
                    swConfig = ConfigValueParser.parseSwitchConfig(reader, composition);
                    break;
                case "t":
                    tConfig = ConfigValueParser.parseSwitchConfig(reader, composition);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // A key missing from the JSON leaves its slot null, and a repeated key keeps the last
        // value read.
        return new AdConfigBundle(fcConfig, scConfig, swConfig, tConfig);
    }

    public static AdConfigBundle parseConfig(final JsonReader reader, Rco composition) throws IOException {
        AdConfigBundle bundle = null;
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            switch (name) {
                case "a":
                    bundle = parseConfigObject(reader, composition);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Without an "a" member the caller still gets a bundle with all four slots null, never
        // null itself.
        if (bundle == null) {
            return new AdConfigBundle(null, null, null, null);
        }
        return bundle;
    }
}
