/*
 * Presenter base that keeps the attached view and every subscription passed to addDisposable.
 * detachView disposes them with clear, which leaves the container usable for a later attach, then
 * drops the view.
 */
package com.renvenia.library.base;

import com.renvenia.common.base.BasePresenter;
import com.renvenia.common.base.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseMvpPresenter<V extends BaseView> implements BasePresenter<V> {
    public V view;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        view = null;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
