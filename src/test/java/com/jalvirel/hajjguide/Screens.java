package com.jalvirel.hajjguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Reaches each screen as a user does, from the launcher through the app's own taps, and holds the
 * checks that both supplication screens (HajjFullDetail and HajjSurah) share.
 */
final class Screens {
    static final String ASSETS = "file:///android_asset/";

    static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** Taps an item of the launcher's list and returns the intent it starts. */
    static Intent tap(int item) {
        MainActivity main = launch();
        ListView steplist = main.findViewById(R.id.steplist);
        steplist.performItemClick(null, item, item);
        return shadowOf(main).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Host set-up: Robolectric's MediaPlayer.create gives null without media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens a Hajj step from the list, then its supplications through the step page's button. */
    static HajjFullDetail supplications(int step) {
        HajjWebViewShow page = open(HajjWebViewShow.class, tap(step));
        page.hajjSuplication.performClick();
        return open(HajjFullDetail.class, shadowOf(page).getNextStartedActivity());
    }

    /** The page a WebView last loaded, checked to open through the app's AssetManager. */
    static String shown(WebView view) throws IOException {
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ASSETS));
        RuntimeEnvironment.getApplication().getAssets().open(url.substring(ASSETS.length())).close();
        return url;
    }

    private static void press(Activity screen, int button) {
        screen.findViewById(button).performClick();
    }

    private static int visibility(Activity screen, int button) {
        return screen.findViewById(button).getVisibility();
    }

    /**
     * The counter rules of a screen of the given page count, under its loaded banner: Next shows
     * the next page and shows Back, Back goes one page back and on the first page hides itself,
     * Next hides itself after the last page, and Back shows it again.
     */
    static void checkPaging(Activity screen, int pages) throws IOException {
        assertNotNull(screen.findViewById(R.id.adView).getBackground());
        WebView view = screen.findViewById(R.id.hajjlstview);
        String first = shown(view);
        press(screen, R.id.btnnext);
        assertNotEquals(first, shown(view));
        assertEquals(View.VISIBLE, visibility(screen, R.id.btnback));
        press(screen, R.id.btnback);
        assertEquals(first, shown(view));
        press(screen, R.id.btnback);
        assertEquals(View.INVISIBLE, visibility(screen, R.id.btnback));

        for (int press = 1; press < pages; press++) press(screen, R.id.btnnext);
        assertEquals(View.VISIBLE, visibility(screen, R.id.btnnext));
        press(screen, R.id.btnnext);
        assertEquals(View.INVISIBLE, visibility(screen, R.id.btnnext));
        press(screen, R.id.btnback);
        assertEquals(View.VISIBLE, visibility(screen, R.id.btnnext));
    }

    /**
     * Pages with Next until it hides, playing each page's recitation, and checks that each press
     * shows a new page of the given asset folder and that Play keeps it on screen; returns the
     * pages shown.
     */
    static Set<String> pageThrough(Activity screen, Supplier<MediaPlayer> player, String folder) throws IOException {
        Set<String> pages = new LinkedHashSet<>();
        WebView view = screen.findViewById(R.id.hajjlstview);
        while (visibility(screen, R.id.btnnext) == View.VISIBLE) {
            String url = shown(view);
            assertTrue(url, url.startsWith(ASSETS + folder));
            assertTrue("shown again: " + url, pages.add(url));
            press(screen, R.id.btnplay);
            assertTrue(player.get().isPlaying());
            assertEquals(url, shown(view));
            press(screen, R.id.btnnext);
        }
        return pages;
    }

    /**
     * Play starts the clip of the page on screen (the first page's, then after Next the second's)
     * and releases the clip before it; Stop stops it, and so do Next and Back.
     */
    static void checkRecitation(Activity screen, Supplier<MediaPlayer> player, int firstClip, int secondClip) {
        press(screen, R.id.btnplay);
        MediaPlayer first = player.get();
        press(screen, R.id.btnplay);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(firstClip, shadowOf(player.get()).getSourceResId());
        assertTrue(player.get().isPlaying());
        press(screen, R.id.btnstop);
        assertFalse(player.get().isPlaying());

        press(screen, R.id.btnnext);
        press(screen, R.id.btnplay);
        assertEquals(secondClip, shadowOf(player.get()).getSourceResId());
        press(screen, R.id.btnnext);
        assertFalse(player.get().isPlaying());
        press(screen, R.id.btnplay);
        press(screen, R.id.btnback);
        assertFalse(player.get().isPlaying());
    }

    /** The device's Back stops the recitation and closes the screen. */
    static void checkDeviceBack(Activity screen, Supplier<MediaPlayer> player) {
        press(screen, R.id.btnplay);
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(player.get().isPlaying());
        assertTrue(screen.isFinishing());
    }
}
