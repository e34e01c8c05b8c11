package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Stand-in for the Weibo SDK, which no registry serves: a share hands the message to the Weibo
 * app in an Intent, from the Activity's main thread.
 */
public class WbShareHandler {
    public Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public void registerApp() {
    }

    /**
     * The clientOnly flag is ignored; in the Weibo SDK it limits the share to the Weibo app.
     */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        WebpageObject page = message.mediaObject;
        final Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.sina.weibo")
                .putExtra(Intent.EXTRA_TITLE, page.title).putExtra(Intent.EXTRA_TEXT, page.actionUrl)
                .putExtra("thumbData", page.thumbData);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        });
    }
}
