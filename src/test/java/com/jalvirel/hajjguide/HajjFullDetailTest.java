/*
 * Reaches the Hajj supplication screen through a step page's button and runs the shared Screens
 * checks on it. These cover the paging counter, a full page-through with recitations, Play and
 * Stop, and the device Back key.
 */
package com.jalvirel.hajjguide;

import static com.jalvirel.hajjguide.Screens.checkDeviceBack;
import static com.jalvirel.hajjguide.Screens.checkPaging;
import static com.jalvirel.hajjguide.Screens.checkRecitation;
import static com.jalvirel.hajjguide.Screens.pageThrough;
import static com.jalvirel.hajjguide.Screens.supplications;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HajjFullDetailTest {
    @Test
    public void nextAndBackFollowTheCounterAndTheFirstPageSaysFinish() throws IOException {
        // Set 1 has 7 pages, so checkPaging presses Next 6 times to reach the last page and once
        // more to hide Next.
        checkPaging(supplications(1), 7);
        // The latest toast left by those presses must read "Finish", whereas HajjSurahTest
        // requires that no toast appears.
        assertEquals("Finish", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everySetPagesThroughAllItsSupplicationsAndPlaysEachRecitation() throws IOException {
        // position, hajj_N folder, pages: the steps with the button, then 2, 13 and 15 for other
        // callers.
        int[][] sets = {{1, 1, 7}, {3, 3, 9}, {6, 5, 2}, {7, 6, 4}, {8, 7, 5}, {9, 8, 1}, {10, 9, 1}, {2, 2, 8},
                {13, 3, 9}, {15, 10, 4}};
        for (int[] set : sets) {
            HajjFullDetail screen = supplications(set[0]);
            Set<String> pages = pageThrough(screen, () -> screen.mp, "hajj_supplications/hajj_" + set[1] + "/");
            // pageThrough fails on a repeated page, so the size equals the number of Next presses
            // before Next hides.
            assertEquals("position " + set[0], set[2], pages.size());
        }
    }

    @Test
    public void playStartsThePagesRecitationAndStopNextAndBackStopIt() {
        HajjFullDetail screen = supplications(1);
        // These are the clips expected on set 1's first and second page.
        checkRecitation(screen, () -> screen.mp, R.raw.hajj1_1, R.raw.hajj1_2);
    }

    @Test
    public void deviceBackStopsTheRecitationAndClosesTheScreen() {
        HajjFullDetail screen = supplications(1);
        checkDeviceBack(screen, () -> screen.mp);
    }
}
