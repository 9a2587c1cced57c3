package com.dordetro.file.locker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selvedex.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeEmailActivityTest {

    @Test
    public void storesOnlyAValidAddress() {
        Utils.saveToUserDefaults(RuntimeEnvironment.getApplication(), "valid_email", "old@example.com");
        ChangeEmailActivity activity = Robolectric.setupActivity(ChangeEmailActivity.class);
        assertEquals("old@example.com", ((TextView) activity.findViewById(R.id.tvcurrentemail)).getText().toString());
        EditText newemail = (EditText) activity.findViewById(R.id.newemail);
        View done = activity.findViewById(R.id.tvDone);

        for (String invalid : new String[]{"not an address", ""}) {
            newemail.setText(invalid);
            done.performClick();
            assertEquals("Please Enter Valid Email Address", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertEquals("old@example.com", Utils.getFromUserDefaults(activity, "valid_email"));
        }

        newemail.setText("new@example.com");
        done.performClick();
        assertEquals("new@example.com", Utils.getFromUserDefaults(activity, "valid_email"));
        assertEquals("", newemail.getText().toString());
        assertEquals("Sucessfully Changed Email Address", ShadowToast.getTextOfLatestToast());

        ViewGroup toolbar = (ViewGroup) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
