package com.dordetro.file.locker;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.GridView;

import com.selvedex.utils.MediaDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class PhotoLockActivityTest {

    private static File file(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        new FileOutputStream(file).close();
        return file;
    }

    private static void answerDelete(FullScreenImage viewer, int button) {
        ((ViewGroup) viewer.viewPager.getChildAt(0)).findViewById(R.id.ivdelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idleMainLooper();
    }

    @Test
    public void unhidesToTheRecordedFolderAndDeletesAfterOk() throws IOException {
        File storage = Environment.getExternalStorageDirectory();
        File vault = new File(storage, ".PixnArt12");
        File recorded = file(vault, "a.jpg");
        File other = file(vault, "b.jpg");
        new File(vault, ".hackImages").mkdirs();
        File restored = new File(storage, "Restored/a.jpg");
        MediaDB db = new MediaDB(RuntimeEnvironment.getApplication());
        ContentValues record = new ContentValues();
        record.put("name", "a.jpg");
        record.put("path", restored.getPath());
        db.getWritableDatabase().insert("media", null, record);

        ActivityController<PhotoLockActivity> grid = Robolectric.buildActivity(PhotoLockActivity.class).setup();
        GridView gridView = grid.get().grid;
        assertEquals(2, gridView.getAdapter().getCount());
        int position = grid.get().paths.indexOf(recorded.getAbsolutePath());
        gridView.performItemClick(null, position, position);
        Intent open = shadowOf(grid.get()).getNextStartedActivity();
        FullScreenImage viewer = Robolectric.buildActivity(FullScreenImage.class, open).setup().get();

        ((ViewGroup) viewer.viewPager.getChildAt(0)).findViewById(R.id.unlockImagebutton).performClick();
        assertTrue(restored.exists());
        assertFalse(recorded.exists());
        ContentValues inserted = shadowOf(viewer.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(restored.getPath(), inserted.getAsString(MediaStore.Images.Media.DATA));
        db.open();
        assertNull(db.originalPath("a.jpg"));
        grid.pause().resume();
        assertEquals(1, gridView.getAdapter().getCount());

        idleMainLooper();
        answerDelete(viewer, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(other.exists());
        answerDelete(viewer, DialogInterface.BUTTON_POSITIVE);
        assertFalse(other.exists());
        assertTrue(viewer.isFinishing());
        grid.pause().resume();
        assertEquals(0, gridView.getAdapter().getCount());
    }
}
