/*
 * Covers the live list on tab 2. It checks the row action that reopens MainActivity on tab 2, and
 * paging of 10 items at a time until a short page stops loading. It also checks that a refresh
 * returns to page one, and the empty-zone and offline states.
 */
package com.renvenia.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.renvenia.module_main.view.MainActivity;

import education.live.list.LivesListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LivesTest extends AppCase {
    @Test
    public void livesLoadPageByPageUntilAShortPageAndRefreshFromPageOne() throws Exception {
        LivesListFragment lives = (LivesListFragment) shown(start("1", 2));
        until(() -> lives.ryvList.findViewHolderForAdapterPosition(0) != null);
        // The first row's tv_right starts MainActivity again, asking for tab 2 through
        // currentItem.
        lives.ryvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_right).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("currentItem", 0));

        // The first page brings 10 items.
        assertEquals(10, lives.adapter.getItemCount());
        // Reaching the last row loads the next page. Zone 1's 13 courses give 3 more, and a page
        // shorter than 10 turns further loading off.
        lives.ryvList.scrollToPosition(9);
        until(() -> lives.adapter.getItemCount() == 13);
        assertFalse(lives.loadMoreEnabled);
        lives.refresh();
        // Refresh reloads from page one, so the 13 items go back to 10.
        until(() -> lives.adapter.getItemCount() == 10);
    }

    @Test
    public void emptyZoneShowsTheEmptyViewAndOfflineSendsNothing() throws Exception {
        LivesListFragment lives = (LivesListFragment) shown(start("4", 2));
        until(() -> lives.elList.errorType == 3);
        // Offline, the refresh sets state 1 at once without sending a request.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        lives.refresh();
        assertEquals(1, lives.elList.errorType);
    }
}
