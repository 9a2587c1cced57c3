package com.dordetro.file.locker;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void anOpeningCreatesTheSharedAdThatThenLoads() {
        HiddenActivity activity = Robolectric.setupActivity(HiddenActivity.class);
        AdManager.getInstance().ad = null;
        // One opening in three takes the ad path.
        for (int i = 0; i < 200 && AdManager.getInstance().getAd() == null; i++) {
            activity.LoardAd();
        }
        assertNotNull(AdManager.getInstance().getAd());
        idleMainLooper();
        assertTrue(AdManager.getInstance().getAd().isLoaded());
        assertEquals("Ad loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstTimeLoadAdShowsItsOwnAdOnceLoaded() {
        ChangeBackgroundActivity activity = Robolectric.setupActivity(ChangeBackgroundActivity.class);
        ShadowLog.clear();
        activity.firsttimeloadad();
        idleMainLooper();
        assertEquals("Ad loaded", ShadowToast.getTextOfLatestToast());
        assertEquals(Log.INFO, ShadowLog.getLogsForTag("InterstitialAd").get(0).type);
    }
}
