/*
 * Static entry points that parse a JSON keyframe array into typed keyframe containers. Each public
 * method picks a value parser and a scale, delegates through one of the two parseKeyframes
 * overloads to KeyframeListParser.parse, and wraps the returned list in the matching container.
 * Point, gradient, dimension and integer values use scale 1, while scale, rect and, by default,
 * float values use the PathTrimmer.dpScale() factor.
 */
package com.jalrivo.movement;

import android.support.annotation.Nullable;
import android.util.JsonReader;

import java.io.IOException;
import java.util.List;

public class KeyframeParsers {

    public static PointKeyframes parsePointKeyframes(JsonReader reader,
                                                           AnimationComposition composition) throws IOException {
        // Uses the unscaled helper, so points are not given the dp factor.
        return new PointKeyframes(parseKeyframes(reader, composition, PointValueParser.INSTANCE));
    }

    public static ScaleKeyframes parseScaleKeyframes(JsonReader reader,
                                                           AnimationComposition composition) throws IOException {
        return new ScaleKeyframes(parseKeyframes(reader, PathTrimmer.dpScale(),
                composition, ScaleValueParser.INSTANCE));
    }

    public static GradientKeyframes parseGradientKeyframes(JsonReader reader,
                                                                AnimationComposition composition) throws IOException {
        return new GradientKeyframes(parseKeyframes(reader, composition, GradientValueParser.INSTANCE));
    }

    public static RectKeyframes parseRectKeyframes(JsonReader reader,
                                                              AnimationComposition composition) throws IOException {
        // Rect values are parsed with PointFConverter at the dp factor.
        return new RectKeyframes(parseKeyframes(reader, PathTrimmer.dpScale(),
                composition, PointFConverter.INSTANCE));
    }

    public static DimensionKeyframes parseDimensionKeyframes(JsonReader reader,
                                                                   AnimationComposition composition) throws IOException {
        return new DimensionKeyframes(
                parseKeyframes(reader, composition, DimensionValueParser.INSTANCE));
    }

    /**
     * Defaults isDp to true, so floats get the dp factor.
     */
    public static SwitchConfig parseFloatKeyframes(JsonReader reader,
                                                         AnimationComposition composition) throws IOException {
        return parseFloatKeyframes(reader, composition, true);
    }

    public static SwitchConfig parseFloatKeyframes(JsonReader reader,
                                                         AnimationComposition composition, boolean isDp) throws IOException {

        // With isDp false the scale is exactly 1, the same as the unscaled helper.
        return new SwitchConfig(parseKeyframes(reader, (isDp ? PathTrimmer.dpScale() : 1f), composition, FloatValueParser.INSTANCE));
    }

    public static ChannelConfig parseIntegerKeyframes(JsonReader reader,
                                                         AnimationComposition composition) throws IOException {
        return new ChannelConfig(
                parseKeyframes(reader, composition, IntegerValueParser.INSTANCE));
    }

    /**
     * The extra int goes to the IndexedValueParser constructor, so this overload yields
     * IndexedKeyframes rather than ChannelConfig despite sharing the name.
     */
    public static IndexedKeyframes parseIntegerKeyframes(JsonReader reader,
                                                         AnimationComposition composition, int value) throws IOException {
        return new IndexedKeyframes(parseKeyframes(reader, composition, new IndexedValueParser(value)));
    }

    /**
     * Helper method to parse keyframes from json without scaling.
     */
    @Nullable
    public static <T> List<KeyframeData<T>> parseKeyframes(JsonReader reader,
                                                                                    AnimationComposition composition, KeyframeValueParser<T> animatableValueParser) throws IOException {
        // Passes scale 1; the list may be null, and the wrapping methods hand that null straight
        // to their container constructors.
        return KeyframeListParser.parse(reader, composition, 1, animatableValueParser);
    }

    /**
     * Helper method to parse keyframes from json.
     *
     * @param scale scale passed on to the keyframe parser.
     */
    @Nullable
    public static <T> List<KeyframeData<T>> parseKeyframes(
            JsonReader reader, float scale, AnimationComposition composition,
            KeyframeValueParser<T> animatableValueParser) throws IOException {
        // Same delegation as the unscaled overload, with the caller's scale in place of 1.
        return KeyframeListParser.parse(reader, composition, scale, animatableValueParser);
    }
}
