package com.dordetro.file.locker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.selvedex.utils.Hack;
import com.selvedex.utils.MediaDB;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Lists the records returned by MediaDB.getHacks(), showing front and back images, an app label
 * and a timestamp. The delete action clears all of them.
 */
public class HiddenActivity extends AppCompatActivity {
    ListView listview;
    ImageLoader imageLoader;
    private DisplayImageOptions options;
    TextView textview, delete1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hack);
        LoardAd();
        init();
    }

    public void LoardAd() {
        // nextInt(3) yields 0, 1 or 2, and only 1 continues, so roughly one visit in three tries
        // to show an ad.
        int nextInt = new Random().nextInt(3);
        try {
            if (nextInt == 1) {
                AdManager adManager = AdManager.getInstance();
                InterstitialAd ad = adManager.getAd();
                // A cached ad that has not finished loading is neither shown nor replaced. A new
                // ad is created only when none exists.
                if (ad != null) {
                    if (ad.isLoaded())
                        ad.show();
                } else {
                    adManager.createAd(HiddenActivity.this);
                }
            }
        } catch (Exception e) {
        }
    }

    public void init() {
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(HiddenActivity.this));
        options = new DisplayImageOptions.Builder().
                showStubImage(R.drawable.ic_launcher).
                showImageForEmptyUri(R.drawable.ic_launcher).
                bitmapConfig(Bitmap.Config.RGB_565).
                cacheInMemory().
                cacheOnDisc().
                build();
        listview = (ListView) findViewById(R.id.list);

        textview = (TextView) findViewById(R.id.textview);
        delete1 = (TextView) findViewById(R.id.delete1);

        delete1.setVisibility(View.VISIBLE);
        delete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears the image folder first, then the database rows. The reload that follows
                // then hides the list and the delete button.
                String path = Environment.getExternalStorageDirectory() + "/" + ".PixnArt12/.hackImages/";
                DeleteRecursive(new File(path));

                MediaDB dbh = new MediaDB(HiddenActivity.this);
                dbh.open();
                dbh.deleteHack();
                dbh.close();
                setAdapter();
            }
        });

        setAdapter();

    }

    public void setAdapter() {

        MediaDB dbh = new MediaDB(HiddenActivity.this);
        dbh.open();
        List<Hack> list = dbh.getHacks();
        dbh.close();
        // An empty result shows the text view and hides both the list and the delete button.
        if (list.size() > 0) {
            listview.setVisibility(View.VISIBLE);
            delete1.setVisibility(View.VISIBLE);
            textview.setVisibility(View.GONE);
        } else {
            listview.setVisibility(View.GONE);
            delete1.setVisibility(View.GONE);
            textview.setVisibility(View.VISIBLE);
        }
        customAdapter adapter = new customAdapter(HiddenActivity.this, list);
        listview.setAdapter(adapter);
    }

    private class ViewHolder {
        ImageView front, back;
        TextView app, time;
    }

    /**
     * Depth-first, because File.delete fails on a directory that still has children.
     */
    void DeleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles())
                DeleteRecursive(child);
        }

        fileOrDirectory.delete();
    }

    public class customAdapter extends ArrayAdapter<Hack> {
        Context mContext;
        LayoutInflater mInflater;
        List<Hack> mList = new ArrayList<Hack>();

        public customAdapter(Context context, List<Hack> list) {
            // The ArrayAdapter's own list stays empty. getCount and getView read mList, so rows
            // added through add() would not appear.
            super(context, R.layout.list_hack);
            this.mContext = context;
            this.mInflater = LayoutInflater.from(mContext);
            mList = list;

        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_hack, null);
                holder = new ViewHolder();
                holder.front = (ImageView) convertView.findViewById(R.id.front);
                holder.back = (ImageView) convertView.findViewById(R.id.back);
                holder.app = (TextView) convertView.findViewById(R.id.app);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Hack hack = mList.get(position);
            String photoPath = hack.getPath();
            final String app = hack.getApp();
            String front = photoPath;
            // The back image path is derived from the front one, e.g. ".../frontPic_5.jpg" becomes
            // ".../backPic_5.jpg". Every occurrence of the text is replaced.
            String back = photoPath.replace("frontPic", "backPic");

            imageLoader.displayImage("file://" + front, holder.front, options);
            imageLoader.displayImage("file://" + back, holder.back, options);

            holder.time.setText(hack.getTimestamp());
            try {
                final PackageManager pm = getPackageManager();
                // getApp holds a package name. If that package is not installed, the label is left
                // blank.
                ApplicationInfo ai = pm.getApplicationInfo(app, PackageManager.GET_META_DATA);
                String applicationName = (String) pm.getApplicationLabel(ai);

                holder.app.setText(applicationName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                holder.app.setText("");
            }
            return convertView;
        }
    }
}
