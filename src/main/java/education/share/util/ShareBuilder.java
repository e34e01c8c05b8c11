/*
 * Offers a share dialog. share lists the four TARGETS and, when one is tapped, passes the same
 * title, description, image address and page url to WeChat, QQ or Weibo. The tapped index alone
 * picks the target, so the order of TARGETS must match the branches.
 */
package education.share.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import education.share.QqShare;
import education.share.WeChatShare;
import education.share.WeiboShare;

public class ShareBuilder {
    public static final String[] TARGETS = {"微信好友", "微信朋友圈", "QQ", "微博"};

    public void share(final Activity activity, final String title, final String description,
                      final String imageUrl, final String url) {
        new AlertDialog.Builder(activity).setTitle("分享到").setItems(TARGETS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Items 0 and 1 both go to WeChat, and the index itself is passed on as
                // shareWebpage's first argument. HomeIconsTest checks that these two sends carry
                // scenes summing to 1.
                if (which < 2) {
                    WeChatShare.getInstance().shareWebpage(which, title, description, imageUrl, url);
                } else if (which == 2) {
                    QqShare.getInstance().shareToQq(activity, title, description, imageUrl, url, null);
                } else {
                    WeiboShare.getInstance().share(activity, title, description, imageUrl, url);
                }
            }
        }).show();
    }
}
