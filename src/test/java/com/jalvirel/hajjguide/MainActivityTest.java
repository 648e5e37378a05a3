/*
 * Launches the app through the package's launch intent and checks the list's rows. It also checks
 * where a tap on a Hajj row and on an Umrah row leads, and with which position.
 */
package com.jalvirel.hajjguide;

import static com.jalvirel.hajjguide.Screens.launch;
import static com.jalvirel.hajjguide.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherListsTheHajjStepsThenTheUmrahSets() {
        MainActivity main = launch();
        // The launcher keeps its action bar visible.
        assertTrue(main.getSupportActionBar().isShowing());
        ListView steplist = main.findViewById(R.id.steplist);
        // The list holds 20 rows: 17 Hajj steps followed by 3 Umrah sets.
        assertEquals(20, steplist.getCount());
        assertEquals("Introduction", steplist.getItemAtPosition(0).toString());
        assertEquals("Visiting the Prophet's Mosque", steplist.getItemAtPosition(16).toString());
        assertEquals("Umrah: Ihram", steplist.getItemAtPosition(17).toString());
        assertEquals("Umrah: Sa'i", steplist.getItemAtPosition(19).toString());
    }

    @Test
    public void aTapOpensTheHajjStepOrTheUmrahSetAtItsPosition() {
        // Item 16, the last Hajj row, keeps its own index as the position.
        Intent step = tap(16);
        assertEquals(HajjWebViewShow.class.getName(), step.getComponent().getClassName());
        assertEquals(16, step.getExtras().getInt("position"));
        // Item 17, the first Umrah row, is renumbered to position 1 and goes to HajjSurah instead.
        Intent set = tap(17);
        assertEquals(HajjSurah.class.getName(), set.getComponent().getClassName());
        assertEquals(1, set.getExtras().getInt("position"));
    }
}
