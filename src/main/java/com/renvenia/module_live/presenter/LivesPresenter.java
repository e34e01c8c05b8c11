/*
 * Loads one page of live courses through MainRepository and passes the answer to the attached
 * view: the content when the status is "SUCCESS", otherwise the server's message.
 */
package com.renvenia.module_live.presenter;

import com.renvenia.common.base.http.BaseResponse;
import com.renvenia.library.base.BaseMvpPresenter;
import com.renvenia.live.model.LivesPage;
import com.renvenia.live.mvp.contract.LivesContract;

import education.base.ui.http.BaseObserver;
import education.main.api.MainRepository;

public class LivesPresenter extends BaseMvpPresenter<LivesContract.LivesView> implements LivesContract.Presenter {

    @Override
    public void loadLives(int examTypeId, int pageNum, int pageSize, int examSubjectId) {
        // The false flag keeps BaseObserver from calling showLoading, and a failed request still
        // reaches the view's handError. The subscription is added so that detachView cancels it.
        addDisposable(MainRepository.getInstance().loadCourses(new BaseObserver<BaseResponse<LivesPage>>(view, false) {
            @Override
            public void onNext(BaseResponse<LivesPage> result) {
                if ("SUCCESS".equals(result.getStatus())) {
                    view.showLives(result.getContent());
                } else {
                    view.handleErrorMessage(result.getMessage());
                }
            }
        }, examTypeId, pageNum, pageSize, examSubjectId));
    }
}
