/*
 * Runs a request observable for an observer. Because the observer is a DisposableObserver, the
 * caller can cancel the request by disposing it.
 */
package com.renvenia.common.base.http;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BaseRepository {
    /**
     * Sends the request on an IO thread and hands its answer to the observer on the main thread.
     */
    public <T> void request(Observable<T> call, ApiObserver<T> observer) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
