/*
 * Opens each Umrah set from the launcher's list and runs the same shared checks as the Hajj
 * supplication screen. These cover paging, a page-through of every set with its recitations, Play
 * and Stop, and the device Back key.
 */
package com.jalvirel.hajjguide;

import static com.jalvirel.hajjguide.Screens.checkDeviceBack;
import static com.jalvirel.hajjguide.Screens.checkPaging;
import static com.jalvirel.hajjguide.Screens.checkRecitation;
import static com.jalvirel.hajjguide.Screens.open;
import static com.jalvirel.hajjguide.Screens.pageThrough;
import static com.jalvirel.hajjguide.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HajjSurahTest {
    /** Opens Umrah set 1, 2 or 3 from the launcher's list, where it follows the 17 Hajj steps. */
    private static HajjSurah umrah(int set) {
        // The Umrah rows follow the 17 Hajj rows, so set 1 is tapped as item 17, which
        // MainActivity turns back into position 1.
        return open(HajjSurah.class, tap(16 + set));
    }

    @Test
    public void nextAndBackFollowTheCounterWithoutToast() throws IOException {
        // Set 1 has 6 pages, so checkPaging makes 5 Next presses to reach the last page before the
        // final one hides Next.
        checkPaging(umrah(1), 6);
        // Unlike the Hajj supplication screen, paging here must leave no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everySetPagesThroughAllItsSupplicationsAndPlaysEachRecitation() throws IOException {
        // The page counts are indexed by set - 1, so sets 1, 2 and 3 expect 6, 8 and 9 pages.
        int[] pageCounts = {6, 8, 9};
        for (int set = 1; set <= 3; set++) {
            HajjSurah screen = umrah(set);
            // Each set's pages must lie in its own numbered folder, and every page must also play
            // a recitation.
            Set<String> pages = pageThrough(screen, () -> screen.mp, "umrah_supplicatons/umrah" + set + "/");
            assertEquals("set " + set, pageCounts[set - 1], pages.size());
        }
    }

    @Test
    public void playStartsThePagesRecitationAndStopNextAndBackStopIt() {
        HajjSurah screen = umrah(2);
        // Set 2 must play umrah2_1 on its first page and umrah2_2 after one Next.
        checkRecitation(screen, () -> screen.mp, R.raw.umrah2_1, R.raw.umrah2_2);
    }

    @Test
    public void deviceBackStopsTheRecitationAndClosesTheScreen() {
        HajjSurah screen = umrah(3);
        checkDeviceBack(screen, () -> screen.mp);
    }
}
