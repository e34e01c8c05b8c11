package com.renvenia.common.base.http;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives the answer to one request. Being a Disposable, it can be dropped with its screen.
 */
public abstract class ApiObserver<T> extends DisposableObserver<T> {
    @Override
    public void onComplete() {
    }
}
