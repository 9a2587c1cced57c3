package com.dordetro.file.locker;

import android.content.Context;

import com.dorvelia.android.lock9.IconManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IconManagerTest {

    @Test
    public void givesTheDefaultsUntilIconsAreSaved() {
        Context context = RuntimeEnvironment.getApplication();
        IconManager icons = new IconManager(context);
        assertEquals(R.drawable.pattern_normal_1, shadowOf(icons.GetLockIcon()).getCreatedFromResId());
        assertEquals(R.drawable.pattern_selected_1, shadowOf(icons.GetLockSelectIcon()).getCreatedFromResId());

        icons.SaveIconName(R.drawable.pattern_normal_4);
        icons.SaveSelectIconName(R.drawable.pattern_selected_4);
        IconManager reopened = new IconManager(context);
        assertEquals(R.drawable.pattern_normal_4, shadowOf(reopened.GetLockIcon()).getCreatedFromResId());
        assertEquals(R.drawable.pattern_selected_4, shadowOf(reopened.GetLockSelectIcon()).getCreatedFromResId());
    }
}
