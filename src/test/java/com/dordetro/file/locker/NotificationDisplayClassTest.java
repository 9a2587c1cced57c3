package com.dordetro.file.locker;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import appserver.AppListServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationDisplayClassTest {

    @Test
    public void showsTheServedAppsAndOpensTheTappedOnesStorePage() throws Exception {
        HttpServer server = AppListServer.start(Paths.get("stubs/server/apps.json"), 8089);
        try {
            NotificationDisplayClass activity = Robolectric.setupActivity(NotificationDisplayClass.class);
            GridView grid = (GridView) activity.findViewById(R.id.themegrid);
            for (int i = 0; i < 200 && grid.getAdapter().getCount() == 0; i++) {
                Thread.sleep(50);
                idleMainLooper();
            }
            assertEquals(2, grid.getAdapter().getCount());
            assertEquals("Notes", grid.getAdapter().getItem(0).toString());
            assertEquals("Gallery", grid.getAdapter().getItem(1).toString());

            grid.performItemClick(null, 1, 1);
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.example.gallery", view.getDataString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void withoutANetworkAsksNothingAndSaysSo() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        NotificationDisplayClass activity = Robolectric.setupActivity(NotificationDisplayClass.class);
        assertEquals("Please check your internet connection!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The alert is the only dialog: no loading dialog, so no request was started.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(0, ((GridView) activity.findViewById(R.id.themegrid)).getAdapter().getCount());
    }
}
