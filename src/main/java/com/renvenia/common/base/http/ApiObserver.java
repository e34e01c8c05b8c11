/*
 * Observer base that ignores completion, so subclasses handle only onNext and onError.
 */
package com.renvenia.common.base.http;

import io.reactivex.observers.DisposableObserver;

public abstract class ApiObserver<T> extends DisposableObserver<T> {
    @Override
    public void onComplete() {
    }
}
