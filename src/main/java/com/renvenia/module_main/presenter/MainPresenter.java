/*
 * Requests the home page for a zone type through the shared repository and hands the result to the
 * attached view. A "SUCCESS" status shows the content, any other status passes the server message
 * to the view's error handler, and a null response changes nothing.
 */
package com.renvenia.module_main.presenter;

import com.renvenia.library.base.BaseMvpPresenter;

import com.renvenia.common.base.http.BaseResponse;

import education.base.ui.http.BaseObserver;
import education.main.api.MainRepository;
import education.main.contract.FavoriteContract;
import education.main.model.HomeData;

public class MainPresenter extends BaseMvpPresenter<FavoriteContract.FavoriteView> implements FavoriteContract.FavoritePresenter {

    @Override
    public void loadPage(int type) {
        // The subscription is registered through addDisposable, and the zone type is passed as the
        // last argument after the observer.
        addDisposable(MainRepository.getInstance().loadHome(new BaseObserver<BaseResponse<HomeData>>(view, true) {
            @Override
            public void onNext(BaseResponse<HomeData> result) {
                super.onNext(result);
                if (result != null) {
                    if ("SUCCESS".equals(result.getStatus())) {
                        view.showHome(result.getContent());
                    } else {
                        view.handleErrorMessage(result.getMessage());
                    }
                }
            }
        }, type));
    }
}
