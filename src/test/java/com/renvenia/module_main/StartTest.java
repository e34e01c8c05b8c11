/*
 * Follows a first start with no zone stored. MainActivity starts SelectTypeActivity, picking a row
 * finishes it, and on resume the home page shows that zone's title and rows. Picking again through
 * the title reloads the list, and changeTab(2) swaps in the live list.
 */
package com.renvenia.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvenia.module_main.view.MainActivity;
import com.renvenia.module_main.view.MainFragment;
import com.renvenia.module_main.view.subview.SelectTypeActivity;

import education.live.list.LivesListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppCase {
    /**
     * Checks that the next started intent opens the zone picker, then clicks a row and expects the
     * picker to finish.
     */
    static void pickZone(int position) {
        Intent pick = nextStarted();
        assertEquals(SelectTypeActivity.class.getName(), pick.getComponent().getClassName());
        SelectTypeActivity select = Robolectric.buildActivity(SelectTypeActivity.class, pick).setup().get();
        shadowOf(select.listView).performItemClick(position);
        assertTrue(select.isFinishing());
    }

    @Test
    public void firstStartPicksZoneThenHomeReloadsForANewZoneAndTabTwoShowsLives() throws Exception {
        // Built without start(), so no zone is set beforehand and the picker opens.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        pickZone(1);
        // Pausing and resuming mirrors returning from the picker, which is when home takes the new
        // zone.
        main.pause().resume();
        MainFragment home = (MainFragment) shown(main);
        assertEquals("消防建工专区", home.tvSubject.getText().toString());
        // zone 2: banner row, 直播预告 and two notices, 热门课程 and the grid, 直播回顾 and one playback, footer
        until(() -> home.itemList.size() == 9);

        home.tvSubject.performClick();
        // Row 0 picks zone 1.
        pickZone(0);
        main.pause().resume();
        assertEquals("杏林天下", home.tvSubject.getText().toString());
        // Zone 1 gives back its six rows, as in HomeTest.
        until(() -> home.itemList.size() == 6);

        main.get().changeTab(2);
        until(() -> shown(main) instanceof LivesListFragment);
    }
}
