/*
 * Shows the supplication pages for one Hajj step in a WebView, one page at a time, and plays the
 * audio that matches the page on screen. onCreate reads the "position" extra into pos, loads the
 * first page of the matching page array, creates a player for it and sets counter to 1. The Next,
 * Back and Play handlers all branch on pos and index the same arrays with counter, so counter is
 * the state that keeps page and audio in step. Next and Back change the page and stop the audio.
 * Play swaps in a new player for the current page before starting it.
 */
package com.jalvirel.hajjguide;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HajjFullDetail extends AppCompatActivity {
    /**
     * Value of the "position" extra that picks the page and audio arrays. The handled values are
     * 1, 2, 3, 6, 7, 8, 9, 10, 13 and 15. The array numbers differ from pos from 6 on: pos 6 uses
     * set 5, pos 7 uses set 6, and so on up to pos 10 with set 9. pos 15 uses set 10 and pos 13
     * reuses set 3.
     */
    int pos;
    WebView hajjwebview;
    Button btnnext, btnback, btnplay, btnstop;
    /**
     * Only one player is held at a time. Play replaces it and onDestroy releases it. It stays null
     * if onCreate finds no extras or no branch for pos.
     */
    MediaPlayer mp;

    /**
     * Offset by one from the page on screen. Next loads page[counter] and then increments, so the
     * shown page is counter - 1. onCreate shows page 0 at counter 0 and then sets counter to 1.
     */
    int counter = 0;
    String[] webnext = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18"};

    /**
     * Asset URLs that the WebView loads straight from the app's assets folder. The file names,
     * with their spaces and apostrophes, must match the asset files exactly. Array order is page
     * order. These 7 pages are used for pos 1.
     */
    String[] hajjdetail1 = new String[]{"file:///android_asset/hajj_supplications/hajj_1/Du'a after the Intention for Hajj.html", "file:///android_asset/hajj_supplications/hajj_1/Du'a at the first sight of Ka'abah.html", "file:///android_asset/hajj_supplications/hajj_1/Du'a for entering the Haram Sharif.html", "file:///android_asset/hajj_supplications/hajj_1/Du'a Intention for Hajj.html", "file:///android_asset/hajj_supplications/hajj_1/Fear of not completing Hajj.html", "file:///android_asset/hajj_supplications/hajj_1/The other words of Talbiyah.html", "file:///android_asset/hajj_supplications/hajj_1/The words of Talbiyah.html"};
    /**
     * Each audio array is one longer than its page array, with the first entry repeated.
     * audio[counter] then matches the shown page both at start (counter 0 shows page 0) and after
     * Next (counter k shows page k - 1). hajjdetail1 has 7 pages and audiohajj1 has 8 entries.
     * Adding a page means adding its audio at the same index + 1.
     */
    int[] audiohajj1 = new int[]{R.raw.hajj1_1, R.raw.hajj1_1, R.raw.hajj1_2, R.raw.hajj1_3, R.raw.hajj1_4, R.raw.hajj1_5, R.raw.hajj1_6, R.raw.hajj1_7};

    /**
     * Used for pos 2: 8 pages, paired with the 9 audio entries below.
     */
    String[] hajjdetail2 = new String[]{"file:///android_asset/hajj_supplications/hajj_2/Du'a after Istilam of Hajar-e-Aswad.html", "file:///android_asset/hajj_supplications/hajj_2/Du'a behind Station of Ibrahim.html", "file:///android_asset/hajj_supplications/hajj_2/Du'a between Rukn Yamani and Hajar-e-Aswad.html", "file:///android_asset/hajj_supplications/hajj_2/Du'a for Tawaf(1).html", "file:///android_asset/hajj_supplications/hajj_2/Du'a for Tawaf(2).html", "file:///android_asset/hajj_supplications/hajj_2/Du'a for Tawaf(3).html", "file:///android_asset/hajj_supplications/hajj_2/Du'a of drinking Zamzam.html", "file:///android_asset/hajj_supplications/hajj_2/Istilam of Hajar-e-Aswad each time.html"};
    int[] audiohajj2 = new int[]{R.raw.hajj2_1, R.raw.hajj2_1, R.raw.hajj2_2, R.raw.hajj2_3, R.raw.hajj2_4, R.raw.hajj2_5, R.raw.hajj2_6, R.raw.hajj2_7, R.raw.hajj2_8};

    /**
     * Shared by pos 3 and pos 13: 9 pages, paired with the 10 audio entries below.
     */
    String[] hajjdetail3 = new String[]{"file:///android_asset/hajj_supplications/hajj_3/Du'a Between walk from Safa to Al-Marwah.html", "file:///android_asset/hajj_supplications/hajj_3/Du'a Climb the hill of Safa.html", "file:///android_asset/hajj_supplications/hajj_3/Du'a Upon leaving al-Masjidul-Haraam.html", "file:///android_asset/hajj_supplications/hajj_3/Du'a when see the Ka'bah from Safa(3 Times).html", "file:///android_asset/hajj_supplications/hajj_3/Istilam of Hajar-e-Aswad.html", "file:///android_asset/hajj_supplications/hajj_3/Supplication between Safa and al-Marwah1.html", "file:///android_asset/hajj_supplications/hajj_3/Supplication between Safa and al-Marwah2.html", "file:///android_asset/hajj_supplications/hajj_3/Supplication on Safa and al-Marwah.html", "file:///android_asset/hajj_supplications/hajj_3/Supplication on Safa.html"};
    int[] audiohajj3 = new int[]{R.raw.hajj3_1, R.raw.hajj3_1, R.raw.hajj3_2, R.raw.hajj3_3, R.raw.hajj3_4, R.raw.hajj3_5, R.raw.hajj3_6, R.raw.hajj3_7, R.raw.hajj3_8, R.raw.hajj3_9};

    /**
     * Used for pos 6: 2 pages.
     */
    String[] hajjdetail5 = new String[]{"file:///android_asset/hajj_supplications/hajj_5/Supplication in Mina-1.html", "file:///android_asset/hajj_supplications/hajj_5/Supplication in Mina-2.html"};
    /**
     * Paired with hajjdetail5 and used for pos 6. The resource names do not follow the array
     * numbers.
     */
    int[] audiohajj5 = new int[]{R.raw.hajj4_1, R.raw.hajj4_1, R.raw.hajj4_2};

    /**
     * Used for pos 7: 4 pages, paired with audiohajj6, whose resources carry the hajj5 prefix.
     */
    String[] hajjdetail6 = new String[]{"file:///android_asset/hajj_supplications/hajj_6/Du'a of Waquf in Arafah.html", "file:///android_asset/hajj_supplications/hajj_6/Du'a proceeding to 'Arafah.html", "file:///android_asset/hajj_supplications/hajj_6/The words of Talbiyah.html", "file:///android_asset/hajj_supplications/hajj_6/Words of Talbiyah in Arafah.html"};
    int[] audiohajj6 = new int[]{R.raw.hajj5_1, R.raw.hajj5_1, R.raw.hajj5_2, R.raw.hajj5_3, R.raw.hajj5_4};

    /**
     * Used for pos 8: 5 pages, paired with audiohajj7 (hajj6 resources).
     */
    String[] hajjdetail7 = new String[]{"file:///android_asset/hajj_supplications/hajj_7/The words of Talbiyah.html", "file:///android_asset/hajj_supplications/hajj_7/Zikr and Du'a in Muzdalifah-1.html", "file:///android_asset/hajj_supplications/hajj_7/Zikr and Du'a in Muzdalifah-2.html", "file:///android_asset/hajj_supplications/hajj_7/Zikr and Du'a in Muzdalifah-3.html", "file:///android_asset/hajj_supplications/hajj_7/Zikr and Du'a in Muzdalifah-4.html"};
    int[] audiohajj7 = new int[]{R.raw.hajj6_1, R.raw.hajj6_1, R.raw.hajj6_2, R.raw.hajj6_3, R.raw.hajj6_4, R.raw.hajj6_5};

    /**
     * Used for pos 9 and holds a single page. With counter at 1 after onCreate, 1 > length - 1 =
     * 0, so the first Next press only hides the Next button.
     */
    String[] hajjdetail8 = new String[]{"file:///android_asset/hajj_supplications/hajj_8/Du'a Throwing Jamrat Al'Aqabah.html"};
    int[] audiohajj8 = new int[]{R.raw.hajj7_1, R.raw.hajj7_1};

    /**
     * Used for pos 10 and holds a single page, so Next and Back behave as for pos 9.
     */
    String[] hajjdetail9 = new String[]{"file:///android_asset/hajj_supplications/hajj_9/Du'a Upon Slaughtering.html"};
    int[] audiohajj9 = new int[]{R.raw.hajj8_1, R.raw.hajj8_1};

    /**
     * Used for pos 15: 4 pages, paired with the 5 entries of audiohajj10.
     */
    String[] hajjdetail10 = new String[]{"file:///android_asset/hajj_supplications/hajj_10/Du'a for entering the Haram Sharif.html", "file:///android_asset/hajj_supplications/hajj_10/Du'a Upon leaving al-Masjidul-Haraam.html", "file:///android_asset/hajj_supplications/hajj_10/Istilam of Hajar-e-Aswad.html", "file:///android_asset/hajj_supplications/hajj_10/Supplication between Rukn Yamani & Hajar-e-Aswad.html"};
    int[] audiohajj10 = new int[]{R.raw.hajj9_1, R.raw.hajj9_1, R.raw.hajj9_2, R.raw.hajj9_3, R.raw.hajj9_4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_hajj_full_detail);

        hajjwebview = findViewById(R.id.hajjlstview);
        btnnext = findViewById(R.id.btnnext);
        btnback = findViewById(R.id.btnback);
        btnplay = findViewById(R.id.btnplay);
        btnstop = findViewById(R.id.btnstop);

        // Requests a banner ad into the layout's AdView on every creation of the screen.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        hajjwebview.getSettings().setBuiltInZoomControls(true);
        // Overview mode together with a wide viewport starts each page zoomed out to fit the
        // screen width. The built-in controls let the reader zoom in.
        hajjwebview.getSettings().setLoadWithOverviewMode(true);
        hajjwebview.getSettings().setUseWideViewPort(true);

        // Without extras no page is loaded, counter stays 0 and mp stays null.
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            pos = bun.getInt("position");

            // counter is still 0 here, so each branch loads page 0 and audio entry 0. Entry 0
            // holds the same resource as entry 1.
            if (pos == 1) {
                hajjwebview.loadUrl(hajjdetail1[counter]);
                mp = MediaPlayer.create(this, audiohajj1[counter]);
            } else if (pos == 2) {
                hajjwebview.loadUrl(hajjdetail2[counter]);
                mp = MediaPlayer.create(this, audiohajj2[counter]);
            } else if (pos == 3) {
                hajjwebview.loadUrl(hajjdetail3[counter]);
                mp = MediaPlayer.create(this, audiohajj3[counter]);
            } else if (pos == 6) {
                hajjwebview.loadUrl(hajjdetail5[counter]);
                mp = MediaPlayer.create(this, audiohajj5[counter]);
            } else if (pos == 7) {
                hajjwebview.loadUrl(hajjdetail6[counter]);
                mp = MediaPlayer.create(this, audiohajj6[counter]);
            } else if (pos == 8) {
                hajjwebview.loadUrl(hajjdetail7[counter]);
                mp = MediaPlayer.create(this, audiohajj7[counter]);
            } else if (pos == 9) {
                hajjwebview.loadUrl(hajjdetail8[counter]);
                mp = MediaPlayer.create(this, audiohajj8[counter]);
            } else if (pos == 10) {
                hajjwebview.loadUrl(hajjdetail9[counter]);
                mp = MediaPlayer.create(this, audiohajj9[counter]);
            } else if (pos == 13) {
                // pos 13 opens the same pages and audio as pos 3.
                hajjwebview.loadUrl(hajjdetail3[counter]);
                mp = MediaPlayer.create(this, audiohajj3[counter]);
            }

            // A separate if rather than another else-if. pos 15 matches none of the branches
            // above, so the result is the same.
            if (pos == 15) {
                hajjwebview.loadUrl(hajjdetail10[counter]);
                mp = MediaPlayer.create(this, audiohajj10[counter]);
            }
            // Marks page 0 as shown under the counter - 1 rule, so the first Next press loads
            // index 1.
            counter = 1;
        }

        btnstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops only a playing player. The stopped player is not used again until Play
                // replaces it.
                if (mp.isPlaying()) mp.stop();
            }
        });

        // A stopped MediaPlayer cannot start again without being prepared. Each Play press
        // therefore releases the player and creates a fresh one for the current counter.
        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Frees the old player before the field is overwritten. MediaPlayer.create returns
                // a prepared player, so start can be called on it directly.
                mp.release();
                if (pos == 1) {
                    // Audio index is counter, not counter - 1. Example: two Next presses leave
                    // counter 3 with page 2 on screen, and audiohajj1[3] is hajj1_3, the third
                    // distinct clip.
                    mp = MediaPlayer.create(HajjFullDetail.this, audiohajj1[counter]);
                } else if (pos == 2) {
                    mp = MediaPlayer.create(HajjFullDetail.this, audiohajj2[counter]);
                } else if (pos == 3) {
                    mp = MediaPlayer.create(HajjFullDetail.this, audiohajj3[counter]);
                } else if (pos == 6) {
                    mp = MediaPlayer.create(HajjFullDetail.this, audiohajj5[counter]);
                } else if (pos == 7) {
                    mp = MediaPlayer.create(HajjFullDetail.this, audiohajj6[counter]);
                } else if (pos == 8) {
                    mp = MediaPlayer.create(HajjFullDetail.this, audiohajj7[counter]);
                } else if (pos == 9) {
                    mp = MediaPlayer.create(HajjFullDetail.this, audiohajj8[counter]);
                } else if (pos == 10) {
                    mp = MediaPlayer.create(HajjFullDetail.this, audiohajj9[counter]);
                } else if (pos == 13) {
                    // For pos 13 and 15, Play also reloads the page on screen, page[counter - 1].
                    hajjwebview.loadUrl(hajjdetail3[counter - 1]);
                    mp = MediaPlayer.create(HajjFullDetail.this, audiohajj3[counter]);
                }

                if (pos == 15) {
                    hajjwebview.loadUrl(hajjdetail10[counter - 1]);
                    mp = MediaPlayer.create(HajjFullDetail.this, audiohajj10[counter]);
                }
                // Plays the player assigned in this handler.
                mp.start();

            }
        });

        // Moves forward one page: page[counter] is the one after the page on screen.
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sound from the previous page is halted on each page change. The new page's audio
                // starts only when Play is pressed.
                mp.stop();

                if (pos == 1) {
                    // counter can run up to length - 1 before the load. Example: with 7 pages,
                    // presses load indices 1 to 6 and leave counter at 7. The next press takes the
                    // else branch.
                    if (counter <= hajjdetail1.length - 1) {
                        hajjwebview.loadUrl(hajjdetail1[counter]);
                        // Back may have been hidden by an earlier press on the first page. Loading
                        // a later page brings it back.
                        btnback.setVisibility(View.VISIBLE);
                        counter++;
                    } else {
                        // Loading the last page leaves Next visible. The press after that loads
                        // nothing and hides it.
                        btnnext.setVisibility(View.INVISIBLE);
                    }
                } else if (pos == 2) {
                    if (counter <= hajjdetail2.length - 1) {
                        hajjwebview.loadUrl(hajjdetail2[counter]);
                        btnback.setVisibility(View.VISIBLE);
                        counter++;
                    } else {
                        btnnext.setVisibility(View.INVISIBLE);
                    }
                } else if (pos == 3 || pos == 13) {
                    if (counter <= hajjdetail3.length - 1) {
                        hajjwebview.loadUrl(hajjdetail3[counter]);
                        btnback.setVisibility(View.VISIBLE);
                        counter++;
                    } else {
                        btnnext.setVisibility(View.INVISIBLE);
                    }
                } else if (pos == 6) {
                    if (counter <= hajjdetail5.length - 1) {
                        hajjwebview.loadUrl(hajjdetail5[counter]);
                        btnback.setVisibility(View.VISIBLE);
                        counter++;
                    } else {
                        btnnext.setVisibility(View.INVISIBLE);
                    }
                } else if (pos == 7) {
                    if (counter <= hajjdetail6.length - 1) {
                        hajjwebview.loadUrl(hajjdetail6[counter]);
                        btnback.setVisibility(View.VISIBLE);
                        counter++;
                    } else {
                        btnnext.setVisibility(View.INVISIBLE);
                    }
                } else if (pos == 8) {
                    if (counter <= hajjdetail7.length - 1) {
                        hajjwebview.loadUrl(hajjdetail7[counter]);
                        btnback.setVisibility(View.VISIBLE);
                        counter++;
                    } else {
                        btnnext.setVisibility(View.INVISIBLE);
                    }
                } else if (pos == 9) {
                    if (counter <= hajjdetail8.length - 1) {
                        hajjwebview.loadUrl(hajjdetail8[counter]);
                        btnback.setVisibility(View.VISIBLE);
                        counter++;
                    } else {
                        btnnext.setVisibility(View.INVISIBLE);
                    }
                } else if (pos == 10) {
                    if (counter <= hajjdetail9.length - 1) {
                        hajjwebview.loadUrl(hajjdetail9[counter]);
                        btnback.setVisibility(View.VISIBLE);
                        counter++;
                    } else {
                        btnnext.setVisibility(View.INVISIBLE);
                    }
                } else if (pos == 15) {
                    if (counter <= hajjdetail10.length - 1) {
                        hajjwebview.loadUrl(hajjdetail10[counter]);
                        btnback.setVisibility(View.VISIBLE);
                        counter++;
                    } else {
                        btnnext.setVisibility(View.INVISIBLE);
                    }
                }

            }
        });

        // Mirrors Next and keeps the rule that page counter - 1 is on screen.
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pos == 1) {
                    // counter below 2 means the first page is on screen. There is no earlier page
                    // to show.
                    if (counter >= 2) {
                        // counter - 2 is the page before the one on screen. Example: counter 3
                        // shows page 2. Back loads page 1 and lowers counter to 2, so the rule
                        // still holds.
                        hajjwebview.loadUrl(hajjdetail1[counter - 2]);

                        counter--;
                        // After a step back there is always a later page, so Next is shown again
                        // even if an earlier press past the end hid it.
                        btnnext.setVisibility(View.VISIBLE);
                    } else {
                        btnback.setVisibility(View.INVISIBLE);
                        // Reached when counter is below 2, that is with page 0 on screen. Back
                        // hides itself and a short "Finish" toast appears.
                        Toast.makeText(HajjFullDetail.this, "Finish", Toast.LENGTH_SHORT).show();
                    }
                } else if (pos == 2) {
                    if (counter >= 2) {
                        hajjwebview.loadUrl(hajjdetail2[counter - 2]);
                        counter--;
                        btnnext.setVisibility(View.VISIBLE);
                    } else {
                        btnback.setVisibility(View.INVISIBLE);
                        Toast.makeText(HajjFullDetail.this, "Finish", Toast.LENGTH_SHORT).show();
                    }
                } else if (pos == 3 || pos == 13) {
                    if (counter >= 2) {
                        hajjwebview.loadUrl(hajjdetail3[counter - 2]);
                        counter--;
                        btnnext.setVisibility(View.VISIBLE);
                    } else {
                        btnback.setVisibility(View.INVISIBLE);
                        Toast.makeText(HajjFullDetail.this, "Finish", Toast.LENGTH_SHORT).show();
                    }
                } else if (pos == 6) {
                    if (counter >= 2) {
                        hajjwebview.loadUrl(hajjdetail5[counter - 2]);
                        counter--;
                        btnnext.setVisibility(View.VISIBLE);
                    } else {
                        btnback.setVisibility(View.INVISIBLE);
                        Toast.makeText(HajjFullDetail.this, "Finish", Toast.LENGTH_SHORT).show();
                    }
                } else if (pos == 7) {
                    if (counter >= 2) {
                        hajjwebview.loadUrl(hajjdetail6[counter - 2]);
                        counter--;
                        btnnext.setVisibility(View.VISIBLE);
                    } else {
                        btnback.setVisibility(View.INVISIBLE);
                        Toast.makeText(HajjFullDetail.this, "Finish", Toast.LENGTH_SHORT).show();
                    }
                } else if (pos == 8) {
                    if (counter >= 2) {
                        hajjwebview.loadUrl(hajjdetail7[counter - 2]);
                        counter--;
                        btnnext.setVisibility(View.VISIBLE);
                    } else {
                        btnback.setVisibility(View.INVISIBLE);
                        Toast.makeText(HajjFullDetail.this, "Finish", Toast.LENGTH_SHORT).show();
                    }
                } else if (pos == 9) {
                    if (counter >= 2) {
                        hajjwebview.loadUrl(hajjdetail8[counter - 2]);
                        counter--;
                        btnnext.setVisibility(View.VISIBLE);
                    } else {
                        btnback.setVisibility(View.INVISIBLE);
                        Toast.makeText(HajjFullDetail.this, "Finish", Toast.LENGTH_SHORT).show();
                    }
                } else if (pos == 10) {
                    if (counter >= 2) {
                        hajjwebview.loadUrl(hajjdetail9[counter - 2]);
                        counter--;
                        btnnext.setVisibility(View.VISIBLE);
                    } else {
                        btnback.setVisibility(View.INVISIBLE);
                        Toast.makeText(HajjFullDetail.this, "Finish", Toast.LENGTH_SHORT).show();
                    }
                } else if (pos == 15) {
                    if (counter >= 2) {
                        hajjwebview.loadUrl(hajjdetail10[counter - 2]);
                        counter--;
                        btnnext.setVisibility(View.VISIBLE);
                    } else {
                        btnback.setVisibility(View.INVISIBLE);
                        Toast.makeText(HajjFullDetail.this, "Finish", Toast.LENGTH_SHORT).show();
                    }
                }

                // Runs after the branch on pos, so any audio stops whether or not the page
                // changed.
                mp.stop();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The null check covers a launch without extras or with an unhandled pos. Here the player
        // is only stopped and the screen is closed.
        if (mp != null) {
            mp.stop();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's native resources. onBackPressed only stops it, so this is
        // where the player opened by onCreate or by the last Play press is freed.
        if (mp != null) {
            mp.release();
        }
    }


}
