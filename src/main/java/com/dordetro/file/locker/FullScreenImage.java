package com.dordetro.file.locker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.selvedex.utils.MediaDB;
import com.selvedex.utils.ToastAdListener;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Full-screen pager over image file paths passed in the "MediaObjects" extra. Each page can delete
 * its file, or move the file back out of the vault into its recorded folder.
 */
public class FullScreenImage extends Activity {
    ViewPager viewPager;
    ImagePagerAdapter pagerAdapter;
    ArrayList<String> objects;
    ImageLoader imageLoader;
    private DisplayImageOptions options;
    private InterstitialAd interstitialAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagefullscreen);

        viewPager = (ViewPager) findViewById(R.id.pager);

        imageLoader = ImageLoader.getInstance();
        // ImageLoader is a process-wide singleton. It is initialised with the default
        // configuration on every onCreate.
        imageLoader.init(ImageLoaderConfiguration.createDefault(FullScreenImage.this));
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so a 4000x3000 photo
        // decodes to about 24 MB instead of 48 MB.
        options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory().cacheOnDisc().build();
        // The launching intent must carry "MediaObjects" as a serializable list of absolute file
        // paths. This line is outside the try below.
        objects = (ArrayList) getIntent().getExtras().getSerializable("MediaObjects");
        try {
            pagerAdapter = new ImagePagerAdapter(this, objects);
            viewPager.setAdapter(pagerAdapter);
            // "Position" is optional and the pager opens at page 0 without it. ViewPager clamps an
            // out-of-range index to the first or last page.
            if (getIntent().hasExtra("Position")) {
                int position = getIntent().getExtras().getInt("Position");
                viewPager.setCurrentItem(position);
            }
            // Keeps one page alive on each side of the current one, so at most three pages are
            // inflated at a time.
            viewPager.setOffscreenPageLimit(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * data is the same list object as the activity's objects, so removing a path here also changes
     * that list.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        Context mContext = null;
        ArrayList<String> data = null;

        public ImagePagerAdapter(Context c, ArrayList<String> objects) {
            mContext = c;
            data = objects;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page inflates a fresh layout, and destroyItem removes it from the container
            // again.
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.imageadapter, null);
            ImageViewTouch fullScreenImageView = (ImageViewTouch) convertView.findViewById(R.id.fullScreenImageView);
            ImageButton unlockImagebutton = (ImageButton) convertView.findViewById(R.id.unlockImagebutton);
            ImageView ivclose = (ImageView) convertView.findViewById(R.id.ivclose);
            ImageView ivdelete = (ImageView) convertView.findViewById(R.id.ivdelete);

            fullScreenImageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            final String imageUrl = data.get(position);

            imageLoader.displayImage("file://" + imageUrl, fullScreenImageView, options);

            ivclose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            ivdelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The random value only feeds the log line below.
                    int randomValue = new Random().nextInt(3);
                    Log.e("newactvitiy", "newactivity" + randomValue);

                    AlertDialog.Builder builder = new AlertDialog.Builder(FullScreenImage.this);
                    builder.setTitle(getResources().getString(R.string.app_name));
                    builder.setMessage("Are you sure?? Do you want to delete it??").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            File fileInVault = new File(imageUrl);
                            MediaDB db = new MediaDB(FullScreenImage.this);
                            db.open();
                            db.originalPath(fileInVault.getName());
                            db.close();

                            fileInVault.delete();
                            // position was captured when this page was instantiated.
                            data.remove(position);
                            notifyDataSetChanged();

                            if (data.size() == 0) {
                                finish();
                            }
                            // A new adapter rebuilds every page, so each listener's captured
                            // position matches the shortened list again. setCurrentItem then shows
                            // the page that slid into the removed slot.
                            pagerAdapter = new ImagePagerAdapter(FullScreenImage.this, data);
                            viewPager.setAdapter(pagerAdapter);
                            viewPager.setCurrentItem(position);
                            // Raised after every removal from the vault, in both the delete path
                            // and the unhide path.
                            PhotoLockActivity.isPefresh = true;
                            dialog.dismiss();
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            });
            unlockImagebutton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int randomValue = new Random().nextInt(3);
                    Log.e("newactvitiy", "newactivity" + randomValue);

                    final ProgressDialog loading = new ProgressDialog(FullScreenImage.this);
                    loading.setMessage("Unhiding photos... ");
                    loading.show();

                    File fileInVault = new File(imageUrl);

                    String parentDir;
                    MediaDB db = new MediaDB(FullScreenImage.this);
                    db.open();
                    // The original location is looked up by the vault file's name. If no path is
                    // recorded, or it is empty, the file goes to the external storage root.
                    String orgPath = db.originalPath(fileInVault.getName());
                    if (!TextUtils.isEmpty(orgPath)) {
                        File tempFile = new File(orgPath);
                        parentDir = tempFile.getParent();
                    } else {
                        parentDir = Environment.getExternalStorageDirectory().getPath();
                    }

                    // The original folder may no longer exist, so the full chain is recreated
                    // first.
                    createdir(parentDir);
                    // The file keeps its vault name. For example, vault file "IMG_1.jpg" with
                    // original "/sdcard/DCIM/IMG_1.jpg" lands at "/sdcard/DCIM/IMG_1.jpg".
                    File newfilee = new File(parentDir + "/" + fileInVault.getName());

                    // renameTo only works within one filesystem and returns false across mounts.
                    // In that case the else branch copies the file and then deletes it.
                    boolean moved = fileInVault.renameTo(newfilee);
                    if (moved)  //move succeeded
                    {
                        // Registers the restored file with MediaStore so gallery apps list it.
                        // DATE_TAKEN gets the file's modification time in milliseconds.
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, newfilee.getPath());
                        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, newfilee.lastModified());
                        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        getContentResolver().notifyChange(Uri.parse("file://" + newfilee.getPath()), null);
                        // The vault record is dropped only after the file has left the vault.
                        db.deletePath(fileInVault.getName());
                    } else //move failed
                    {
                        try {
                            copyFile(fileInVault, newfilee); //copy
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, newfilee.getPath());
                        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, newfilee.lastModified());
                        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        getContentResolver().notifyChange(Uri.parse("file://" + newfilee.getPath()), null);
                        db.deletePath(fileInVault.getName());
                        fileInVault.delete();
                    }
                    data.remove(position);

                    notifyDataSetChanged();

                    if (data.size() == 0) {
                        finish();
                    }

                    pagerAdapter = new ImagePagerAdapter(FullScreenImage.this, data);
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setCurrentItem(position);
                    PhotoLockActivity.isPefresh = true;
                    if (loading.isShowing()) {
                        loading.dismiss();
                    }
                }
            });

            container.addView(convertView);
            return convertView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Creates dirpath and any missing parents, and leaves an existing directory alone. Failure is
     * only printed, so the folder may still be absent afterwards.
     */
    public void createdir(String dirpath) {
        File dir = new File(dirpath);
        if (!(dir.exists() && dir.isDirectory())) {
            boolean success = false;
            try {
                success = dir.mkdirs();

                if (success) {
                    System.out.println("Directory created");
                } else {
                    System.out.println("Directory is not created");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copying a file onto itself is skipped, because opening dst for writing would truncate src
     * before it is read. Returns true whenever no IOException is thrown.
     */
    private boolean copyFile(File src, File dst) throws IOException {

        if (!src.getAbsolutePath().equals(dst.getAbsolutePath())) {


            InputStream is = new FileInputStream(src);
            OutputStream os = new FileOutputStream(dst);
            byte[] buff = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = is.read(buff)) > 0) {
                os.write(buff, 0, len);
            }
            is.close();
            os.close();
            return true;
        } else {
            return true;
        }
    }

    /**
     * Builds a new interstitial on every call and shows it as soon as it has loaded.
     */
    public void firsttimeloadad() {

        interstitialAds = new InterstitialAd(getApplicationContext());
        interstitialAds.setAdUnitId(getResources().getString(R.string.intersial_id));
        interstitialAds.loadAd(new AdRequest.Builder().build());

        interstitialAds.setAdListener(new ToastAdListener(getApplicationContext()) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAds.isLoaded()) {
                    interstitialAds.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

        });
    }
}
