/*
 * Opens every Hajj step page from the launcher's list and checks which web asset each one loads,
 * its zoom setting and its supplications button. It then follows that button into the supplication
 * screen for one step.
 */
package com.jalvirel.hajjguide;

import static com.jalvirel.hajjguide.Screens.ASSETS;
import static com.jalvirel.hajjguide.Screens.open;
import static com.jalvirel.hajjguide.Screens.shown;
import static com.jalvirel.hajjguide.Screens.supplications;
import static com.jalvirel.hajjguide.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HajjWebViewShowTest {
    @Test
    public void everyStepLoadsItsPageAndShowsTheButtonOnlyWhereItHasSupplications() throws IOException {
        // These are the only step indices that must show the button; all other steps must leave it
        // INVISIBLE rather than GONE.
        List<Integer> withSupplications = Arrays.asList(1, 3, 6, 7, 8, 9, 10);
        Set<String> pages = new HashSet<>();
        for (int step = 0; step < 17; step++) {
            HajjWebViewShow page = open(HajjWebViewShow.class, tap(step));
            // shown also fails if the URL does not open as an asset, so a missing page fails here.
            String url = shown(page.webviewshow);
            assertTrue(url, url.startsWith(ASSETS + "hajj/"));
            assertTrue(page.webviewshow.getSettings().getBuiltInZoomControls());
            pages.add(url);
            assertEquals("step " + step, withSupplications.contains(step) ? View.VISIBLE : View.INVISIBLE,
                    page.hajjSuplication.getVisibility());
        }
        // With 17 distinct URLs, no two steps can share one page.
        assertEquals(17, pages.size());
    }

    @Test
    public void theButtonOpensTheStepsSupplicationsWithItsRecitation() throws IOException {
        HajjFullDetail screen = supplications(3);
        // The step index reaches the supplication screen unchanged, so step 3 gives pos 3.
        assertEquals(3, screen.pos);
        assertEquals(ASSETS + "hajj_supplications/hajj_3/Du'a Between walk from Safa to Al-Marwah.html",
                shown(screen.hajjwebview));
        // The player already exists on opening, before any Play press.
        assertNotNull(screen.mp);
    }
}
