/*
 * Shares a webpage to WeChat. shareWebpage returns at once and does its work on a new thread: it
 * builds a webpage message with title and description, adds a JPEG thumbnail from the launcher
 * icon or from an image downloaded over HTTP, and sends it through the application's wxAPI. No
 * result is reported back to the caller. The single instance is created on first getInstance call.
 */
package education.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renvenia.library.base.BaseApplication;
import com.renvenia.module_share.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 分享到微信
 */
public class WeChatShare {
    public static WeChatShare instance;
    public IWXAPI wxApi;

    public WeChatShare() {
        // The wxApi field keeps the reference read at construction; shareWebpage reads
        // BaseApplication's wxAPI again at send time.
        this.wxApi = BaseApplication.getInstance().wxAPI;
    }

    public static WeChatShare getInstance() {
        if (instance == null) {
            instance = new WeChatShare();
        }
        return instance;
    }

    /**
     * 分享网页到微信
     *
     * @param scene 场景，0是好友，其他是朋友圈
     */
    public void shareWebpage(final int scene,
                             final String title, final String description,
                             final String imageUrl, final String webpageUrl) {
        // The download uses HttpURLConnection, which Android rejects on the main thread with
        // NetworkOnMainThreadException, so all the work runs on this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 初始化一个WXWebpageObject，填写url
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = webpageUrl;
                // 用WXWebpageObject对象初始化一个WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage(webpage);

                msg.title = title;
                msg.description = description;
                Bitmap bmp = null;
                // imageUrl must not be null. A value not starting with "http" takes the launcher
                // icon as thumbnail, and anything else is downloaded.
                if (!imageUrl.startsWith("http")) {
                    bmp = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.ic_launcher);
                    msg.thumbData = toThumbBytes(bmp);
                } else {
                    // 从服务器加载图片
                    URL url = null;
                    try {
                        url = new URL(imageUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }

                    // If the address is malformed, an IOException occurs or no image comes,
                    // thumbData stays unset and the message is sent without a thumbnail.
                    if (url != null) {
                        try {
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setDoInput(true);
                            connection.connect();
                            InputStream input = connection.getInputStream();
                            bmp = BitmapFactory.decodeStream(input);
                            input.close();
                            // decodeStream returns null when the bytes are not a decodable image;
                            // in that case no thumbnail is set.
                            if (bmp != null) {
                                msg.thumbData = toThumbBytes(bmp);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }


                SendMessageToWX.Req req = new SendMessageToWX.Req();

                req.message = msg;
                // Example: scene 0 sends to a chat session, while 1 or -1 both send to the
                // timeline.
                if (scene == 0) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                BaseApplication.getInstance().wxAPI.sendReq(req);
            }
        }).start();
    }

    /**
     * Thumbnail bytes are the full-size bitmap as JPEG; no scaling happens here.
     */
    public static byte[] toThumbBytes(Bitmap image) {
        return compressToJpeg(image);
    }

    public static byte[] compressToJpeg(Bitmap image) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 100 keeps every pixel of the input, so the byte count grows with the bitmap's
        // size.
        image.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // ByteArrayOutputStream keeps its bytes after close, so toByteArray still returns
        // everything written.
        try {
            output.flush();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output.toByteArray();
    }
}
