/*
 * Shares a webpage to Weibo. The single instance is also the WbShareCallback, showing a toast for
 * success, cancel or failure on the activity of the latest share. share rebinds the handler when
 * the activity changes, then on a new thread builds a WebpageObject with a fresh identifier,
 * title, description, link and thumbnail, and sends it with shareHandler. share must run before
 * any result callback, because the toasts need activity to be set.
 */
package education.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.renvenia.common.utils.LogUtils;
import com.renvenia.module_share.R;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 分享到微博
 */

public class WeiboShare implements WbShareCallback {
    public static WeiboShare instance;

    public static WeiboShare getInstance() {
        if (instance == null) {
            instance = new WeiboShare();
        }
        return instance;
    }

    /**
     * shareHandler is bound to the activity of the last share, and the result callbacks use that
     * activity for their toasts.
     */
    public WbShareHandler shareHandler;
    public Activity activity;

    @Override
    public void onWbShareSuccess() {
        Toast.makeText(activity, "分享成功！", Toast.LENGTH_SHORT).show();
        LogUtils.d("onWbShareSuccess");
    }

    @Override
    public void onWbShareCancel() {
        Toast.makeText(activity, "分享取消！", Toast.LENGTH_SHORT).show();
        LogUtils.d("onWbShareCancel");
    }

    @Override
    public void onWbShareFail() {
        Toast.makeText(activity, "分享失败！", Toast.LENGTH_SHORT).show();
        LogUtils.d("onWbShareFail");
    }

    /**
     * @param title       分享标题
     * @param description 内容
     * @param imageUrl    图片地址
     * @param actionUrl   网页链接
     */
    public void share(final Activity activity, final String title, final String description,
                      final String imageUrl, final String actionUrl) {

        // A new handler is bound to and registered for each new sharing activity.
        if (shareHandler == null || this.activity != activity) {
            shareHandler = new WbShareHandler(activity);
            shareHandler.registerApp();
        }
        // Assigned after the check above, because that check compares against the previous
        // activity.
        this.activity = activity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage(); //初始化微博的分享消息

                WebpageObject mediaObject = new WebpageObject();
                // Each share gets a newly generated identifier.
                mediaObject.identify = Utility.generateGUID();
                mediaObject.title = title;
                mediaObject.description = description;
                URL url = null;
                // imageUrl must not be null. Addresses starting with "http" are downloaded; any
                // other value uses the launcher icon.
                if (imageUrl.startsWith("http")) {
                    try {
                        url = new URL(imageUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    // A malformed address leaves url null, so openConnection throws
                    // NullPointerException; the catch below swallows it and any I/O error, and the
                    // message goes out without a downloaded thumbnail.
                    try {
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream input = connection.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(input);
                        mediaObject.setThumbImage(bitmap);//设置分享图片
                        input.close();
                    } catch (Exception e) {
                    }
                } else {
                    mediaObject.setThumbImage(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher));
                }
                mediaObject.actionUrl = actionUrl;
                // The title doubles as the default text of the post.
                mediaObject.defaultText = title;
                weiboMultiMessage.mediaObject = mediaObject;
                // The send happens on this background thread, using the handler bound to the
                // activity of this share.
                shareHandler.shareMessage(weiboMultiMessage, false);
            }
        }).start();
    }

}
