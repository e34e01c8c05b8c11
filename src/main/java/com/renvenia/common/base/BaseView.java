/*
 * Callbacks a screen offers to show or hide loading and to report errors.
 */
package com.renvenia.common.base;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void handError(String error);
}
