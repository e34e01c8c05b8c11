package com.renvenia.common.base;

/**
 * A screen that shows the state of its requests.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    /**
     * A request got no answer: no connection, an HTTP error or an unreadable body.
     */
    void handError(String error);
}
