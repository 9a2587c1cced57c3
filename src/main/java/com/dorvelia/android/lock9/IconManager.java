/*
 * Stores the chosen normal and selected pattern-dot drawable resource ids in the private
 * "IconTheme" preference file and turns them back into Drawables. The save methods write an int
 * under "icon" or "selecticon", and the getters read that same key. When nothing has been saved
 * yet, the getters fall back to a bundled default drawable and load it through the held Context.
 * GetLockIcon and GetLockSelectIcon read the same keys and defaults as GetIcon and GetSelectIcon,
 * so each pair returns the same image.
 */
package com.dorvelia.android.lock9;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.dordetro.file.locker.R;

public class IconManager
{
    /**
     * Set once by the constructor; preferences and editor are fetched again on every call rather
     * than cached.
     */
    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public IconManager(Context context) {
        this.context=context;
    }
    /**
     * The value must be a drawable resource id, since the getters pass it straight to getDrawable;
     * commit writes to disk synchronously before returning.
     */
    public void SaveIconName(int iconname)
    {
        preferences=context.getSharedPreferences("IconTheme",context.MODE_PRIVATE);
        editor=preferences.edit();
        editor.putInt("icon",iconname);
        editor.commit();

    }

    public Drawable GetIcon()
    {
        Drawable myDrawable;
        preferences=context.getSharedPreferences("IconTheme",context.MODE_PRIVATE);
        // This default is returned until SaveIconName has stored a value.
        int pic= preferences.getInt("icon", R.drawable.pattern_normal_1);
        // Context.getDrawable(int) exists only from API 21, so older devices go through
        // Resources.getDrawable instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myDrawable = context.getDrawable(pic);
        }else{

            myDrawable = context.getResources().getDrawable(pic);
        }
        return myDrawable;
    }

    /**
     * Stored under "selecticon", which is read back by GetSelectIcon and GetLockSelectIcon.
     */
    public void SaveSelectIconName(int selecticon)
    {
        preferences=context.getSharedPreferences("IconTheme",context.MODE_PRIVATE);
        editor=preferences.edit();
        editor.putInt("selecticon",selecticon);
        editor.commit();
    }

    public Drawable GetSelectIcon()
    {
        Drawable myDrawable;
        preferences=context.getSharedPreferences("IconTheme",context.MODE_PRIVATE);
        // Falls back to the bundled selected-state drawable until SaveSelectIconName has run.
        int pic= preferences.getInt("selecticon", R.drawable.pattern_selected_1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myDrawable = context.getDrawable(pic);
        }else{

            myDrawable = context.getResources().getDrawable(pic);
        }
        return myDrawable;
    }



    public Drawable GetLockIcon()
    {
        Drawable myDrawable;
        preferences=context.getSharedPreferences("IconTheme",context.MODE_PRIVATE);
        int pic= preferences.getInt("icon", R.drawable.pattern_normal_1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myDrawable = context.getDrawable(pic);
        }else{

            myDrawable = context.getResources().getDrawable(pic);
        }
        return myDrawable;
    }

    public Drawable GetLockSelectIcon()
    {
        Drawable myDrawable;
        preferences=context.getSharedPreferences("IconTheme",context.MODE_PRIVATE);
        int pic= preferences.getInt("selecticon", R.drawable.pattern_selected_1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myDrawable = context.getDrawable(pic);
        }else{

            myDrawable = context.getResources().getDrawable(pic);
        }
        return myDrawable;
    }


}
