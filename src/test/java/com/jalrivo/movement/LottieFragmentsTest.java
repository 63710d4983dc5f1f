/*
 * Runs this package's Lottie parsers and keyframe animations on lottie's own Font, Keyframe and
 * value-callback types. It covers a font parsed from JSON, integer, point and path animations read
 * at a set progress, and a point converter that reads both JSON point shapes with a scale. Android
 * graphics classes run their native implementation here.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.util.JsonReader;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.StringReader;
import java.util.Collections;

/** The Lottie pieces on lottie's own model and value types. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LottieFragmentsTest {

    @Test
    public void fontJsonParserBuildsALottieFont() throws Exception {
        // The JSON also holds keys the test does not check, origin and ascent, which the parser
        // must read past.
        JsonReader reader = new JsonReader(new StringReader(
                "{\"fFamily\":\"Roboto\",\"origin\":1,\"fName\":\"Roboto-Bold\",\"fStyle\":\"Bold\",\"ascent\":75.5}"));
        Font font = FontJsonParser.parseFont(reader);
        assertEquals("Roboto", font.getFamily());
        assertEquals("Roboto-Bold", font.getName());
        assertEquals("Bold", font.getStyle());
    }

    @Test
    public void keyframeAnimationsLerpUnlessTheCallbackAnswers() {
        // A single linear keyframe goes from 0 to 100 over progress 0 to 1.
        IntegerKeyframeAnimation alpha = new IntegerKeyframeAnimation(Collections.singletonList(
                new Keyframe<>(null, 0, 100, new LinearInterpolator(), 0f, 1f)));
        alpha.setProgress(0.25f);
        // At progress 0.25 the linear value is 0 + 0.25 × 100 = 25.
        assertEquals(25, (int) alpha.getValue());

        alpha.valueCallback = new LottieValueCallback<Integer>() {
            @Override
            public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
                // Once set, the callback's answer replaces the interpolated value: 100 −
                // (int)(0.25 × 10) = 100 − 2 = 98.
                return frameInfo.getEndValue() - (int) (frameInfo.getInterpolatedKeyframeProgress() * 10);
            }
        };
        assertEquals(98, (int) alpha.getValue());

        PointFKeyframeAnimation position = new PointFKeyframeAnimation(Collections.singletonList(
                new Keyframe<>(null, new PointF(0, 10), new PointF(20, 30), new LinearInterpolator(), 0f, 1f)));
        position.setProgress(0.5f);
        // Halfway from (0, 10) to (20, 30) is (10, 20), with each coordinate interpolated on its
        // own.
        assertEquals(new PointF(10, 20), position.getValue());

        PathPointEvaluator along = new PathPointEvaluator(Collections.singletonList(new PathKeyframe(null,
                new Keyframe<>(null, new PointF(0, 0), new PointF(10, 0), new LinearInterpolator(), 0f, 1f))));
        along.setProgress(0.5f);
        // Halfway along a straight path from (0, 0) to (10, 0) gives an x of about 5.
        assertEquals(5f, along.getValue().x, 0.01f);
    }

    @Test
    public void pointFConverterReadsArraysAndObjects() throws Exception {
        JsonReader reader = new JsonReader(new StringReader("[[1.5, 2], {\"x\": 3, \"y\": 4}]"));
        // Entering the outer array leaves each parse call to read one element.
        reader.beginArray();
        // The array form [1.5, 2] times scale 2 gives (3, 4).
        assertEquals(new PointF(3, 4), PointFConverter.INSTANCE.parse(reader, 2f));
        // The object form {x: 3, y: 4} times 2 gives (6, 8).
        assertEquals(new PointF(6, 8), PointFConverter.INSTANCE.parse(reader, 2f));
    }
}
