package com.dordetro.file.locker;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvedex.utils.MediaDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HiddenActivityTest {

    @Test
    public void listsTheRecordsAndDeleteClearsThem() throws IOException {
        File images = new File(Environment.getExternalStorageDirectory(), ".PixnArt12/.hackImages");
        images.mkdirs();
        SQLiteDatabase db = new MediaDB(RuntimeEnvironment.getApplication()).getWritableDatabase();
        String[][] records = {{"com.dordetro.file.locker", "16-12-2026 10:00"}, {"com.example.notinstalled", "16-12-2026 11:00"}};
        for (int i = 0; i < records.length; i++) {
            new FileOutputStream(new File(images, "frontPic_" + i + ".jpg")).close();
            new FileOutputStream(new File(images, "backPic_" + i + ".jpg")).close();
            ContentValues values = new ContentValues();
            values.put("path", new File(images, "frontPic_" + i + ".jpg").getPath());
            values.put("app", records[i][0]);
            values.put("timestamp", records[i][1]);
            db.insert("hack", null, values);
        }

        HiddenActivity activity = Robolectric.setupActivity(HiddenActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.list);
        TextView textview = (TextView) activity.findViewById(R.id.textview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, textview.getVisibility());
        String[] labels = {"File Locker", ""};
        for (int i = 0; i < records.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.app)).getText().toString());
            assertEquals(records[i][1], ((TextView) row.findViewById(R.id.time)).getText().toString());
        }

        activity.findViewById(R.id.delete1).performClick();
        assertFalse(images.exists());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.delete1).getVisibility());
        assertEquals(View.VISIBLE, textview.getVisibility());
    }
}
