/*
 * Lets a presenter take a view to drive and later let it go.
 */
package com.renvenia.common.base;

public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
