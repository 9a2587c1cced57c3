/*
 * Shows a grid of four theme thumbnails and, after the user confirms a choice in a dialog, saves
 * that theme's index, background drawable and lock-pattern icons. Imageid feeds the grid adapter,
 * bgeid supplies the background for the same position, and setPatter stores the matching pattern
 * drawables through IconManager. On creation the screen may first show a shared interstitial from
 * AdManager, or ask AdManager to build one. The grid adapter is set again after each save so the
 * grid redraws.
 */
package com.dordetro.file.locker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selvedex.adapter.ThemeListAdapter;
import com.selvedex.utils.ToastAdListener;
import com.selvedex.utils.Utils;
import com.dorvelia.android.lock9.IconManager;

import java.util.Random;

public class ChangeBackgroundActivity extends AppCompatActivity {

    GridView backgrid;
    ThemeListAdapter themeListAdapter;
    /**
     * Imageid and bgeid are parallel arrays: grid cell n shows Imageid[n] and selects bgeid[n],
     * and setPatter handles the same positions 0 to 3.
     */
    int[] Imageid = {R.drawable.round, R.drawable.star, R.drawable.heart, R.drawable.square};
    int bgeid[] = {R.drawable.background1, R.drawable.background2, R.drawable.background3,R.drawable.background4};
    private InterstitialAd interstitialAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_changetheme);
        LoardAd();
        init();
    }

    public void LoardAd() {
        // nextInt(3) yields 0, 1 or 2, so the ad branch below runs on about one call in three.
        int iRandom = new Random().nextInt(3);
        try {
            if (iRandom == 1) {
                AdManager adManager = AdManager.getInstance();
                InterstitialAd interstitial = adManager.getAd();

                // With no shared ad yet, AdManager is asked to create one; an ad that exists but
                // has not finished loading is left alone and nothing is shown on this call.
                if (interstitial != null) {

                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                } else {
                    adManager.createAd(this);
                }
            }
        } catch (Exception exception) {
            // Ad problems are ignored
        }
    }
    public void init() {
        themeListAdapter = new ThemeListAdapter(this, Imageid);
        backgrid = (GridView) findViewById(R.id.themegrid);
        backgrid.setAdapter(themeListAdapter);

        // position is final so the dialog listener below can still use the tapped position.
        backgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {

                AlertDialog.Builder builder = new AlertDialog.Builder(
                        ChangeBackgroundActivity.this);
                builder.setMessage("Are you sure!! Do you want to change theme??")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {

                                        // The tapped grid index picks the background, e.g. tapping
                                        // the third cell gives position 2, which reads bgeid[2],
                                        // background3.
                                        int bgid = bgeid[position];

                                        setPatter(position);

                                        // The same index is stored under two keys, while the third
                                        // key holds the drawable id rather than the index.
                                        Utils.saveToUserDefaults1(
                                                ChangeBackgroundActivity.this,
                                                "valid_teme", position);
                                        Utils.saveToUserDefaults1(
                                                ChangeBackgroundActivity.this,
                                                "param_valid_doneimagetheme", position);
                                        Utils.saveToUserDefaults1(
                                                ChangeBackgroundActivity.this,
                                                "valid_background", bgid);


                                        // Re-setting the same adapter makes the GridView rebuild
                                        // its cells after the new choice is stored.
                                        backgrid.setAdapter(themeListAdapter);

                                    }
                                });
                builder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling only closes the dialog, so nothing is saved and the
                                // current theme stays.
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();

            }
        });
    }

    /**
     * Maps a grid position to a pair of pattern drawables, the normal one and the selected one,
     * and saves both through a new IconManager; a position outside 0 to 3 saves nothing.
     */
    public void setPatter(int poition) {

        if (poition == 0) {

            IconManager iconmnager = new IconManager(this);
            iconmnager.SaveIconName(R.drawable.pattern_normal_1);
            iconmnager.SaveSelectIconName(R.drawable.pattern_selected_1);


        } else if (poition == 1) {
            IconManager iconmnager = new IconManager(this);
            iconmnager.SaveIconName(R.drawable.pattern_normal_2);
            iconmnager.SaveSelectIconName(R.drawable.pattern_selected_2);

        } else if (poition == 2) {
            IconManager iconmnager = new IconManager(this);
            iconmnager.SaveIconName(R.drawable.pattern_normal_3);
            iconmnager.SaveSelectIconName(R.drawable.pattern_selected_3);

        } else if (poition == 3) {
            IconManager iconmnager = new IconManager(this);
            iconmnager.SaveIconName(R.drawable.pattern_normal_4);
            iconmnager.SaveSelectIconName(R.drawable.pattern_selected_4);

        }

    }
    /**
     * Unlike LoardAd, this builds its own interstitial from the ad unit id in resources instead of
     * using AdManager, and shows it as soon as loading completes.
     */
    public void firsttimeloadad() {

        interstitialAds = new InterstitialAd(getApplicationContext());
        interstitialAds.setAdUnitId(getResources().getString(R.string.intersial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAds.loadAd(adRequest);
        // Each override calls super first so ToastAdListener's own handling still runs before this
        // code adds anything.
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

        }

        );
    }
    public void onBackPressed(){
        super.onBackPressed();
    }
}
