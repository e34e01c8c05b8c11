/*
 * Checks the home page built from the local server: zone 1's row order, the row actions that
 * switch MainActivity to tab 2, and the banner's turning, dots and product route. It also checks
 * the error view's state for an empty zone, a failed call, a server message, a blank zone and no
 * network.
 */
package com.renvenia.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvenia.live.model.LiveCourse;
import com.renvenia.module_main.view.MainActivity;
import com.renvenia.module_main.view.MainFragment;
import com.renvenia.module_main.view.itemview.AdBannerProvider;

import education.base.common.item.FooterItem;
import education.live.model.SubjectGrid;
import education.main.api.MainApi;
import education.main.api.MainRepository;
import education.main.model.Banner;
import education.main.model.HomeData;
import education.main.model.SectionHeader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppCase {
    /**
     * Waits until the list holds exactly rows items, because the rows arrive from another thread.
     */
    static MainFragment home(ActivityController<MainActivity> main, int rows) throws Exception {
        MainFragment home = (MainFragment) shown(main);
        until(() -> home.itemList.size() == rows);
        return home;
    }

    @Test
    public void homeListsSectionsInOrderAndTheirActionsShowTheLiveList() throws Exception {
        ActivityController<MainActivity> main = start("1", 0);
        MainFragment home = home(main, 6);
        List<Class<?>> rows = new ArrayList<>();
        home.itemList.forEach(item -> rows.add(item.getClass()));
        // Zone 1 gives a banner row, a header with the subject grid, a header with one live
        // course, and the footer.
        assertEquals(Arrays.asList(HomeData.class, SectionHeader.class, SubjectGrid.class, SectionHeader.class,
                LiveCourse.class, FooterItem.class), rows);
        // errorType 4 is the state of a loaded page with content.
        assertEquals(4, home.elMainError.errorType);

        // Rows 1 and 4 are the first header and the live course; each one's tv_right must switch
        // to tab 2.
        for (int row : new int[]{1, 4}) {
            // Resetting to tab 0 makes each click prove the switch on its own.
            main.get().currentItem = 0;
            home.ryvMineRecyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_right).performClick();
            assertEquals(2, main.get().currentItem);
        }
    }

    @Test
    public void bannerTurnsUntilPausedAndOpensANativeProduct() throws Exception {
        ActivityController<MainActivity> main = start("1", 0);
        MainFragment home = home(main, 6);
        AdBannerProvider.ViewHolder banner = (AdBannerProvider.ViewHolder) home.ryvMineRecyclerView.findViewHolderForAdapterPosition(0);
        // Zone 1 has two banners, giving two pages and two dots.
        assertEquals(2, banner.vpgFarmBanner.getAdapter().getCount());
        assertEquals(2, banner.fiFarmDot.count);
        // Four seconds of main-looper time leave the two-page banner on page 1, with the dot
        // selection following.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, banner.vpgFarmBanner.getCurrentItem());
        assertEquals(1, banner.fiFarmDot.seletion);
        // Pausing the activity stops the banner, and resuming starts it again.
        main.pause();
        assertFalse(home.adBannerProvider.banner.turning);
        main.resume();
        assertTrue(home.adBannerProvider.banner.turning);

        // The shop's route is registered with a plain Activity so ARouter can resolve the product
        // page here.
        String shop = "/module_shop/ShopDetaileActivity";
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(shop,
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, shop, "module_shop", null, -1, Integer.MIN_VALUE)));
        // Clicking the first page routes to the product, whose id in the data file is 7.
        banner.vpgFarmBanner.getChildAt(0).performClick();
        assertEquals(7, nextStarted().getIntExtra("productId", 0));
    }

    @Test
    public void bannerShowsAtMostFourDotsAndOneBannerStaysStill() {
        Context context = RuntimeEnvironment.getApplication();
        // The provider is built without a fragment, so only its own binding is tested.
        AdBannerProvider provider = new AdBannerProvider(context, null);
        AdBannerProvider.ViewHolder holder = provider.createViewHolder(LayoutInflater.from(context), new FrameLayout(context));
        HomeData data = new HomeData();
        // With five banners the dots stop at four, and the banner turns.
        data.bannerList = Collections.nCopies(5, new Banner());
        provider.bindViewHolder(holder, data);
        assertEquals(4, holder.fiFarmDot.count);
        assertTrue(provider.banner.turning);
        // A single banner makes binding stop the turning.
        data.bannerList = Collections.singletonList(new Banner());
        provider.bindViewHolder(holder, data);
        assertFalse(provider.banner.turning);
    }

    @Test
    public void statesForNoContentFailureServerMessageNoZoneAndOffline() throws Exception {
        // Zone 4 has no content: the list stays empty and the error view settles on 3.
        MainFragment home = home(start("4", 0), 0);
        until(() -> home.elMainError.errorType == 3);

        MainApi api = MainRepository.getInstance().api;
        // Borrowing the unreachable repository's api makes the retry fail with state 7; the real
        // api is restored afterwards so the next steps reach the server.
        MainRepository.getInstance().api = unreachable().api;
        home.elMainError.performClick();
        until(() -> home.elMainError.errorType == 7);
        MainRepository.getInstance().api = api;

        // The server rejects an unknown zone with a message, which is shown as a toast while the
        // view returns to 4.
        home.preferences.setSubjectType("9");
        home.elMainError.performClick();
        until(() -> "专区不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, home.elMainError.errorType);
        // A blank zone settles at once, since the assertion follows the click with no wait.
        home.preferences.setSubjectType("");
        home.elMainError.performClick();
        assertEquals(4, home.elMainError.errorType);

        // No active network means offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        home.elMainError.performClick();
        // The sleep and idle give anything the click started time to post back, so 1 is checked
        // after the view settles.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.elMainError.errorType);
    }
}
