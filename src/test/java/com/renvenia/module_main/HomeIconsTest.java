/*
 * Drives the home page's top icons from end to end. Search opens SearchActivity and queries the
 * local server. Contact asks for the phone-state permission before the support chat starts. Share
 * sends one page to each of the four targets. WeChat sends are caught by swapping the
 * application's IWXAPI for a proxy that records each request, while QQ and Weibo show up as
 * started intents.
 */
package com.renvenia.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.inputmethod.EditorInfo;

import cn.udesk.UDeskApplication;

import com.renvenia.library.base.BaseApplication;
import com.renvenia.module_main.view.MainActivity;
import com.renvenia.module_main.view.MainFragment;
import com.renvenia.module_main.view.subview.SearchActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import education.share.WeChatShare;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Native graphics make Robolectric decode and encode real bitmaps, which the JPEG thumbnail checks
 * below rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeIconsTest extends AppCase {
    /**
     * The page address every share target is expected to receive.
     */
    static final String URL = "https://cdn.share-site.example/product/K12/share/index.html#/school/home/";

    @Test
    public void searchShowsTheZonesHotSearchesAndTheEntriesThatMatch() throws Exception {
        ((MainFragment) shown(start("1", 0))).ivMineSearch.performClick();
        // The search icon only starts an intent, so the activity is built from that intent here.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().get();
        // Zone 1's hot words arrive joined by two spaces.
        until(() -> search.tvHot.getText().toString().equals("护士  药师  执业医师"));
        search.etSearch.setText("护理");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search term matches two entries in the data file, the same count RepositoryTest gets
        // from searchEncyclopedia.
        until(() -> search.resultAdapter.getCount() == 2);
        search.etSearch.setText("无此词");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A term that matches nothing must empty the result list rather than keep the last
        // results.
        until(() -> search.resultAdapter.getCount() == 0);
    }

    @Test
    public void contactStartsTheChatOnlyWithThePhonePermission() {
        ActivityController<MainActivity> main = start("1", 0);
        MainFragment home = (MainFragment) shown(main);
        // The flag is static and outlives earlier tests, so it is cleared first.
        UDeskApplication.started = false;
        home.ivConnectUs.performClick();
        // Without the permission, the click requests it instead of opening the chat, and
        // Robolectric records the request as a started intent. The next step answers that request
        // with a denial.
        assertEquals(Manifest.permission.READ_PHONE_STATE, nextStarted().getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        ((RxPermissions.ResultFragment) main.get().getFragmentManager().findFragmentByTag(RxPermissions.TAG))
                .onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        // After the denial, the chat has not been started.
        assertFalse(UDeskApplication.started);
        // Once the permission is granted, the second click needs no request and starts the chat.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        home.ivConnectUs.performClick();
        assertTrue(UDeskApplication.started);
    }

    static void assertJpeg(byte[] image) {
        // A JPEG stream begins with the bytes FF D8.
        assertTrue(image[0] == (byte) 0xFF && image[1] == (byte) 0xD8);
    }

    @Test
    public void shareReachesWeChatFriendsAndMomentsQqAndWeibo() throws Exception {
        MainFragment home = (MainFragment) shown(start("1", 0));
        List<SendMessageToWX.Req> sent = new CopyOnWriteArrayList<>();
        // Every IWXAPI call on the proxy stores its first argument as a SendMessageToWX.Req and
        // returns List.add's boolean. It therefore suits only calls shaped like sendReq.
        BaseApplication.getInstance().wxAPI = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> sent.add((SendMessageToWX.Req) args[0]));
        // Targets 0 to 3 follow ShareBuilder.TARGETS: WeChat friends, WeChat moments, QQ, Weibo.
        for (int target = 0; target < 4; target++) {
            home.ivMainShare.performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(target);
        }
        // QQ's intent is read at once, while the WeChat sends and Weibo's intent are awaited below
        // because they arrive after the clicks return.
        Intent qq = nextStarted();
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertEquals("示例课堂", qq.getStringExtra("title"));
        assertEquals(URL, qq.getStringExtra("targetUrl"));
        // QQ is given the share module's launcher icon as a local image, not a downloaded one.
        assertEquals(com.renvenia.module_share.R.mipmap.ic_launcher, qq.getIntExtra("imageLocalUrl", 0));

        // A one-slot array lets the lambda keep the intent it polls.
        Intent[] weibo = new Intent[1];
        // The && polls nextStarted only once both WeChat sends are in, since each poll pops an
        // intent.
        until(() -> sent.size() == 2 && (weibo[0] = nextStarted()) != null);
        // WeChat's session and timeline scenes are 0 and 1, so a sum of 1 means each was reached
        // once.
        assertEquals(1, sent.get(0).scene + sent.get(1).scene);
        for (SendMessageToWX.Req req : sent) {
            assertEquals("示例课堂", req.message.title);
            assertEquals(URL, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertJpeg(req.message.thumbData);
        }
        assertEquals("com.sina.weibo", weibo[0].getPackage());
        assertEquals("示例课堂", weibo[0].getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(URL, weibo[0].getStringExtra(Intent.EXTRA_TEXT));
        assertJpeg(weibo[0].getByteArrayExtra("thumbData"));
        // An image address that is malformed, or that answers no image, sends with no thumbnail.
        WeChatShare.getInstance().shareWebpage(0, "", "", "http//", URL);
        // This address answers JSON, not an image.
        WeChatShare.getInstance().shareWebpage(0, "", "", System.getProperty("school.api.url") + "/app/api/home/index", URL);
        // Both sends still reach the proxy, bringing the count from 2 to 4.
        until(() -> sent.size() == 4);
    }
}
