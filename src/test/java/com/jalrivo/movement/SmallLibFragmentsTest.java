/*
 * Covers three pieces: GlyphLine adding and dropping columns by ticker's diff, LowPassFilter's
 * response to a step, and CacheDao storing and deleting cache entries by key.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import com.lzy.okgo.cache.CacheEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ticker glyphs through ticker's Levenshtein diff, the low-pass filter, and the cache table. */
@RunWith(RobolectricTestRunner.class)
public class SmallLibFragmentsTest {

    @Test
    public void glyphLineInsertsAndDropsColumnsByTheTickerDiff() {
        GlyphLine line = new GlyphLine(new GlyphMetrics(new Paint()));
        // Only digits are scrollable characters on this line.
        line.setCharacterLists("0123456789");
        line.setText("12".toCharArray());
        line.resetGlyphs();
        // Going from 12 to 132 inserts one column in the middle.
        line.setText("132".toCharArray());
        assertArrayEquals("132".toCharArray(), line.getChars());
        line.resetGlyphs();

        line.setText("32".toCharArray());
        // Going from 132 to 32 keeps the dropped column as a 0 char until the next resetGlyphs.
        assertArrayEquals(new char[]{0, '3', '2'}, line.getChars());
        line.resetGlyphs();
        line.setText("32".toCharArray());
        // After the reset the dropped column is gone.
        assertArrayEquals("32".toCharArray(), line.getChars());
        assertEquals(line.getTotalAdvance(), line.measureWidth(), 0f);
    }

    @Test
    public void lowPassFilterMovesHalfwayAfterOneTimeConstant() {
        // With this argument, one second between samples is what the test treats as one time
        // constant.
        LowPassFilter filter = new LowPassFilter(1 / (2 * Math.PI));
        Sample sample = new Sample();
        filter.addSample(sample, 0L);
        sample.x = 10;
        // Timestamps are in nanoseconds, so this sample comes one second after the first one at 0.
        filter.addSample(sample, 1_000_000_000L);
        // A step from 0 to 10 lands at 5 after one time constant, half of the step.
        assertEquals(5.0, filter.getOutput().x, 1e-9);
        assertEquals(2, filter.getCount());
    }

    @Test
    public void cacheDaoStoresAndDeletesByKey() {
        CacheDao dao = CacheDao.getInstance();
        dao.put("steps", new CacheEntity<String>());
        assertNotNull(dao.getByKey("steps"));
        // deleteByKey returns true when a row was removed and false when none matched the key.
        assertTrue(dao.deleteByKey("steps"));
        assertNull(dao.getByKey("steps"));
        assertFalse(dao.deleteByKey("steps"));
    }
}
