/*
 * Shows one of three ordered sets of supplication pages in a WebView and plays a raw audio clip
 * for each page. onCreate reads the set number from the launching intent, loads that set's first
 * page and prepares its clip, then sets counter to 1. The next and back handlers move counter and
 * load the page at counter - 1, while the play handler builds a new player from the audio entry at
 * counter. All handlers share one MediaPlayer field: next, back and stop halt it, play releases
 * and replaces it, and onDestroy releases it.
 */
package com.jalvirel.hajjguide;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Steps through one of three sets of supplication pages, chosen by the "position" extra (1, 2 or
 * 3), with an audio clip for each page. Once onCreate has shown the first page, the page on
 * screen is always at index counter - 1.
 */
public class HajjSurah extends AppCompatActivity {
    Button btnback, btnnext, btnplay, btnstop;
    /**
     * Set number from the "position" extra; only 1, 2 and 3 select a page array and a clip array
     * in each handler.
     */
    int pos;
    WebView hajjwebview;
    /**
     * Player for the current clip, replaced on each play press; it stays null when onCreate
     * selects no set.
     */
    MediaPlayer mp;
    /**
     * Starts at 0 so onCreate reads index 0 of the chosen arrays, and is set to 1 right after;
     * from then on next and back keep it between 1 and the page count of the set.
     */
    int counter = 0;
    String[] webnext = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9",
            "10", "11", "12", "13", "14", "15", "16", "17", "18"
    };
    String[] umrahdetail1 = new String[]{"file:///android_asset/umrah_supplicatons/umrah1/1Du'a after Intention the Umrah.html",
            "file:///android_asset/umrah_supplicatons/umrah1/2Du'a at the first sight of Ka'abah.html",
            "file:///android_asset/umrah_supplicatons/umrah1/3Du'a for entering the Haram Sharif.html",
            "file:///android_asset/umrah_supplicatons/umrah1/4The other words of Talbiyah.html",
            "file:///android_asset/umrah_supplicatons/umrah1/5Du'a for fear of not completing Umrah.html",
            "file:///android_asset/umrah_supplicatons/umrah1/6The words of Talbiyah.html"
    };
    // The first clip is listed twice so that the clip index matches the counter after "next" is pressed
    int[] audioumrah1 = new int[]{R.raw.umrah1, R.raw.umrah1, R.raw.umrahdetail2, R.raw.umrahdetail3, R.raw.umrah5, R.raw.umrah6, R.raw.umrah7};


    String[] umrahdetail2 = new String[]{
            "file:///android_asset/umrah_supplicatons/umrah2/1Du'a after Istilam of Hajar-e-Aswad.html",
            "file:///android_asset/umrah_supplicatons/umrah2/2Du'a between Rukn Yamani and Hajar-e-Aswad.html",
            "file:///android_asset/umrah_supplicatons/umrah2/3Du'a for Tawaf(1).html",
            "file:///android_asset/umrah_supplicatons/umrah2/4Du'a for Tawaf(2).html",
            "file:///android_asset/umrah_supplicatons/umrah2/5Du'a for Tawaf(3).html",
            "file:///android_asset/umrah_supplicatons/umrah2/6Du'a of drinking Zamzam.html",
            "file:///android_asset/umrah_supplicatons/umrah2/7Istilam of Hajar-e-Aswad each time.html",
            "file:///android_asset/umrah_supplicatons/umrah2/8Istilam of Hajar-e-Aswad.html"

    };
    /**
     * Holds one entry more than umrahdetail2 (9 against 8), so audioumrah2[counter] stays in range
     * when counter reaches its top value of 8 on the last page; the other two sets keep the same
     * one-extra length.
     */
    int[] audioumrah2 = new int[]{R.raw.umrah2_1, R.raw.umrah2_1, R.raw.umrah2_2, R.raw.umrah2_3, R.raw.umrah2_4, R.raw.umrah2_5, R.raw.umrah2_6, R.raw.umrah2_7, R.raw.umrah2_8};


    String[] umrahdetail3 = new String[]{
            "file:///android_asset/umrah_supplicatons/umrah3/1Du'a Between walk from Safa to Al-Marwah.html",
            "file:///android_asset/umrah_supplicatons/umrah3/2Du'a Climb the hill of Safa.html",
            "file:///android_asset/umrah_supplicatons/umrah3/3Du'a Upon leaving al-Masjidul-Haraam.html",
            "file:///android_asset/umrah_supplicatons/umrah3/4Du'a when see the Ka'bah from Safa(3 Times).html",
            "file:///android_asset/umrah_supplicatons/umrah3/5Istilam of Hajar-e-Aswad.html",
            "file:///android_asset/umrah_supplicatons/umrah3/6Supplication between Safa and al-Marwah1.html",
            "file:///android_asset/umrah_supplicatons/umrah3/7Supplication between Safa and al-Marwah2.html",
            "file:///android_asset/umrah_supplicatons/umrah3/8Supplication on Safa and al-Marwah.html",
            "file:///android_asset/umrah_supplicatons/umrah3/9Supplication on Safa.html"

    };
    int[] audioumrah3 = new int[]{R.raw.umrah3_1, R.raw.umrah3_1, R.raw.umrah3_2, R.raw.umrah3_3, R.raw.umrah3_4, R.raw.umrah3_5, R.raw.umrah3_6, R.raw.umrah3_7
            , R.raw.umrah3_8, R.raw.umrah3_9};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hajj_surah);
        hajjwebview = findViewById(R.id.hajjlstview);
        btnnext = findViewById(R.id.btnnext);
        btnback = findViewById(R.id.btnback);
        btnplay = findViewById(R.id.btnplay);
        btnstop = findViewById(R.id.btnstop);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests a banner ad with default settings into the layout's ad view.
        mAdView.loadAd(adRequest);
        // Overview mode with a wide viewport opens each page zoomed out to the page width, and the
        // built-in controls let the user zoom in.
        hajjwebview.getSettings().setBuiltInZoomControls(true);
        hajjwebview.getSettings().setLoadWithOverviewMode(true);
        hajjwebview.getSettings().setUseWideViewPort(true);

        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            pos = bun.getInt("position");
            if (pos == 1) {
                hajjwebview.loadUrl(umrahdetail1[counter]);
                mp = MediaPlayer.create(HajjSurah.this, audioumrah1[counter]);
            } else if (pos == 2) {
                hajjwebview.loadUrl(umrahdetail2[counter]);
                mp = MediaPlayer.create(HajjSurah.this, audioumrah2[counter]);
            } else if (pos == 3) {
                hajjwebview.loadUrl(umrahdetail3[counter]);
                mp = MediaPlayer.create(HajjSurah.this, audioumrah3[counter]);
            }
            // Page 0 is now on screen, so counter moves to 1 to keep the shown page at counter -
            // 1; the clip prepared above is not started until play is pressed.
            counter = 1;

        }
        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clip before is released, so only one plays at a time.
                mp.release();
                // The clip index is counter, not counter - 1: right after onCreate counter is 1
                // and audioumrah1[1] is the duplicated first clip, and after one next press
                // counter is 2 and page 1 pairs with audioumrah1[2].
                if (pos == 1) {
                    mp = MediaPlayer.create(HajjSurah.this, audioumrah1[counter]);

                } else if (pos == 2) {
                    mp = MediaPlayer.create(HajjSurah.this, audioumrah2[counter]);

                } else if (pos == 3) {
                    mp = MediaPlayer.create(HajjSurah.this, audioumrah3[counter]);

                }
                // A freshly created player starts from the beginning of the clip, so play after
                // stop restarts it rather than resuming.
                mp.start();
            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Halts the clip of the page being left before the page changes.
                mp.stop();
                if (pos == 1) {
                    // Each press shows the following page and moves counter on. Once counter
                    // equals the page count, a press only hides next.
                    if (counter <= umrahdetail1.length - 1) {
                        // For set 1 with counter 1 this loads umrahdetail1[1] and counter becomes
                        // 2; at counter 6 all six pages have been shown and the else branch runs
                        // instead.
                        hajjwebview.loadUrl(umrahdetail1[counter]);
                        counter++;
                        // An earlier page now exists, so back is shown again if a press on the
                        // first page had hidden it.
                        btnback.setVisibility(View.VISIBLE);
                    } else {
                        btnnext.setVisibility(View.INVISIBLE);
                    }
                } else if (pos == 2) {
                    if (counter <= umrahdetail2.length - 1) {
                        hajjwebview.loadUrl(umrahdetail2[counter]);
                        counter++;
                        btnback.setVisibility(View.VISIBLE);
                    } else {
                        btnnext.setVisibility(View.INVISIBLE);
                    }
                } else if (pos == 3) {

                    if (counter <= umrahdetail3.length - 1) {
                        hajjwebview.loadUrl(umrahdetail3[counter]);
                        counter++;
                        btnback.setVisibility(View.VISIBLE);
                    } else {
                        btnnext.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        btnstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The isPlaying check skips stop when no clip is running, such as before the first
                // play press.
                if (mp.isPlaying()) {
                    mp.stop();
                }
            }
        });


        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.stop();
                Log.e("counter", "" + counter);
                if (pos == 1) {
                    // A counter of at least 2 means the shown page, counter - 1, is not the first.
                    // For example counter 3 shows page 2; this loads page 1 and leaves counter at
                    // 2. At counter 1 the press only hides back.
                    if (counter >= 2) {
                        hajjwebview.loadUrl(umrahdetail1[counter - 2]);
                        counter--;
                        // Stepping back always leaves a later page, so next is shown again if it
                        // had been hidden at the end.
                        btnnext.setVisibility(View.VISIBLE);

                    } else {
                        btnback.setVisibility(View.INVISIBLE);
                    }
                } else if (pos == 2) {
                    if (counter >= 2) {

                        hajjwebview.loadUrl(umrahdetail2[counter - 2]);
                        counter--;
                        btnnext.setVisibility(View.VISIBLE);

                    } else {
                        btnback.setVisibility(View.INVISIBLE);
                    }
                } else if (pos == 3) {
                    if (counter >= 2) {

                        hajjwebview.loadUrl(umrahdetail3[counter - 2]);
                        counter--;
                        btnnext.setVisibility(View.VISIBLE);

                    } else {
                        btnback.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // mp is null when the intent carried no extras or a position other than 1 to 3, hence the
        // check.
        if (mp != null) {
            mp.stop();
        }
        // Finishes directly instead of calling super, after halting the clip.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; the null case is the same as in onBackPressed.
        if (mp != null) {
            mp.release();
        }
    }
}
