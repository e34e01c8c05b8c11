package com.renvenia.common.base;

/**
 * A presenter that its view attaches to when the view is created and detaches from when it goes.
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
