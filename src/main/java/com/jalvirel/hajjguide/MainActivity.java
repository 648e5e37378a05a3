/*
 * Fills the launcher's list from the steps string array and, on a tap, starts the Hajj step page
 * or the Umrah supplication screen. The screen is chosen by the tapped index, and a "position"
 * extra is computed from that same index.
 */
package com.jalvirel.hajjguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher: lists the 17 Hajj steps, which open HajjWebViewShow at their position (0 to 16),
 * then the 3 Umrah supplication sets, which open HajjSurah at position 1, 2 or 3.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Splits the list in two: indices below 17 are Hajj steps and are passed unchanged, while
     * indices from 17 up are Umrah sets renumbered from 1.
     */
    static final int HAJJ_STEPS = 17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView steplist = findViewById(R.id.steplist);
        // Each string of R.array.steps becomes one row in array order, so the routing below holds
        // only while the first 17 entries are the Hajj steps.
        steplist.setAdapter(ArrayAdapter.createFromResource(this, R.array.steps, android.R.layout.simple_list_item_1));
        steplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int item, long id) {
                boolean hajj = item < HAJJ_STEPS;
                Intent intent = new Intent(MainActivity.this, hajj ? HajjWebViewShow.class : HajjSurah.class);
                Bundle b = new Bundle();
                // Item 16 is sent as 16, while item 17 gives 17 - 17 + 1 = 1 and item 19 gives 3.
                b.putInt("position", hajj ? item : item - HAJJ_STEPS + 1);
                intent.putExtras(b);
                startActivity(intent);
            }
        });
    }
}
