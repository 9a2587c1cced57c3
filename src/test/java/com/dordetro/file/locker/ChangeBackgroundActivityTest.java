package com.dordetro.file.locker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.dorvelia.android.lock9.IconManager;
import com.selvedex.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class ChangeBackgroundActivityTest {

    private ChangeBackgroundActivity tapThemeAndAnswer(int position, int button) {
        ChangeBackgroundActivity activity = Robolectric.setupActivity(ChangeBackgroundActivity.class);
        GridView grid = (GridView) activity.findViewById(R.id.themegrid);
        grid.performItemClick(null, position, position);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idleMainLooper();
        return activity;
    }

    @Test
    public void yesSavesTheTappedThemeAndMarksIt() {
        ChangeBackgroundActivity activity = tapThemeAndAnswer(2, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, Utils.getIntegerFromUserDefaults(activity, "valid_teme"));
        assertEquals(2, Utils.getIntegerFromUserDefaults(activity, "param_valid_doneimagetheme"));
        assertEquals(R.drawable.background3, Utils.getIntegerFromUserDefaults(activity, "valid_background"));
        IconManager icons = new IconManager(activity);
        assertEquals(R.drawable.pattern_normal_3, shadowOf(icons.GetIcon()).getCreatedFromResId());
        assertEquals(R.drawable.pattern_selected_3, shadowOf(icons.GetSelectIcon()).getCreatedFromResId());

        GridView grid = (GridView) activity.findViewById(R.id.themegrid);
        ListAdapter adapter = grid.getAdapter();
        assertTrue(adapter.getView(2, null, grid).getBackground() instanceof ColorDrawable);
        assertNull(adapter.getView(0, null, grid).getBackground());
    }

    @Test
    public void noSavesNothing() {
        ChangeBackgroundActivity activity = tapThemeAndAnswer(1, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getAll().isEmpty());
        assertEquals(R.drawable.pattern_normal_1, shadowOf(new IconManager(activity).GetIcon()).getCreatedFromResId());
    }
}
