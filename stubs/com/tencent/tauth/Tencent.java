package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the QQ open SDK, which no registry serves: a share hands its parameters to the QQ
 * app in an Intent, and reports an error where no QQ app takes it.
 */
public class Tencent {
    public String appId;
    public Context context;

    public static Tencent createInstance(String appId, Context context) {
        Tencent tencent = new Tencent();
        tencent.appId = appId;
        tencent.context = context;
        return tencent;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq").putExtras(params));
            // Reports completion with a null response once QQ opens; the QQ SDK reports only after
            // the share returns.
            listener.onComplete(null);
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError(-1, "QQ is not installed", e.getMessage()));
        }
    }
}
