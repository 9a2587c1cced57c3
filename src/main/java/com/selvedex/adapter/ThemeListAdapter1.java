package com.selvedex.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.selvedex.object.AppThemeInfo;

/**
 * The app list's grid: a cell per app, showing its name.
 */
public class ThemeListAdapter1 extends ArrayAdapter<AppThemeInfo.App> {

    public ThemeListAdapter1(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }
}
