package com.selvedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selvedex.utils.Utils;

/**
 * The theme picker's grid: a cell per theme image, the saved theme ("valid_teme") on a dark frame.
 */
public class ThemeListAdapter extends BaseAdapter {
    Context context;
    int[] images;

    public ThemeListAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = new ImageView(context);
        image.setImageResource(images[position]);
        image.setPadding(16, 16, 16, 16);
        if (position == Utils.getIntegerFromUserDefaults(context, "valid_teme")) {
            image.setBackgroundColor(Color.DKGRAY);
        }
        return image;
    }
}
