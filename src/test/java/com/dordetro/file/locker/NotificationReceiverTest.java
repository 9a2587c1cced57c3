package com.dordetro.file.locker;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.selvedex.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {
    Application app = RuntimeEnvironment.getApplication();

    private Notification pushWithOnTop(String packageName) {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (packageName != null) {
            tasks.add(new ActivityManager.RunningTaskInfo());
            tasks.get(0).topActivity = new ComponentName(packageName, packageName + ".Main");
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName()));
        idleMainLooper();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3584);
    }

    @Test
    public void postsTheNewThemeNotificationThatOpensTheApp() {
        Notification notification = pushWithOnTop("com.example.other");
        assertEquals("File Locker", shadowOf(notification).getContentTitle().toString());
        assertEquals("Try With New Theme", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void postsAlsoWhenTheAppHasNoTask() {
        assertNotNull(pushWithOnTop(null));
    }

    @Test
    public void postsNothingWhileTheServiceRunsOrTheOtherLockIsOnTop() {
        assertNull(pushWithOnTop("com.amazing.secreateapplock"));
        Utils.saveToUserDefaults1(app, "is_service_running", 1);
        assertNull(pushWithOnTop("com.example.other"));
    }
}
