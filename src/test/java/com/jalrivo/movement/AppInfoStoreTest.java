package com.jalrivo.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AppInfoStoreTest {

    @Before
    @After
    public void resetCachedValues() {
        AppInfoStore.cachedChannel = null;
        AppInfoStore.installTime = 0;
    }

    /** The hidden keys give the channel, install date and flag one key: reads of another type give the default. */
    @Test
    public void valuesOfOtherTypesUnderTheSharedKeyReadAsDefaults() {
        AppInfoStore.setChannel("huawei");

        assertEquals(-1L, AppInfoStore.getInstallDate());
        assertFalse(AppInfoStore.hasSavedFlag());
        AppInfoStore.cachedChannel = null;
        assertEquals("huawei", AppInfoStore.getChannel());
    }
}
