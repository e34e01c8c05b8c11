/*
 * Shares a link to QQ through the Tencent SDK. It fills a Bundle with title, summary, target link
 * and image, using the image address when it starts with "http" and the launcher icon otherwise.
 * Each outcome shows a toast and, if a ShareCallback is given, calls its matching method. The
 * single instance is created on first getInstance call.
 */
package education.share;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.renvenia.common.utils.ToastUtils;
import com.renvenia.module_share.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * qq分享
 */
public class QqShare {
    public static QqShare instance;
    public Tencent tencent;

    public static QqShare getInstance() {
        if (instance == null) {
            instance = new QqShare();
        }
        return instance;
    }

    public void shareToQq(final Activity activity, String title,
                          String summary, String imageUrl,
                          String targetUrl, final ShareCallback callback) {
        // Each share creates a new Tencent object and replaces the one kept in the field.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        // imageUrl must not be null, since startsWith would throw NullPointerException; any value
        // not starting with "http" uses the launcher icon resource.
        if (imageUrl.startsWith("http")) {
            params.putString("imageUrl", imageUrl);
        } else {
            params.putInt("imageLocalUrl", R.mipmap.ic_launcher);
        }
        params.putString("appName", "返回示例课堂");
        params.putInt("cflag", 2);
        // Each outcome shows a toast on the given activity and tells the callback, if any.
        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                ToastUtils.show(activity, "分享成功！", Toast.LENGTH_SHORT);
                if (callback != null)
                    callback.onSuccess();
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.show(activity, "分享出错！", Toast.LENGTH_SHORT);
                if (callback != null)
                    callback.onError();
            }

            @Override
            public void onCancel() {
                ToastUtils.show(activity, "取消分享！", Toast.LENGTH_SHORT);
                if (callback != null)
                    callback.onCancel();
            }
        });
    }
}
