package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's outcome listener.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
