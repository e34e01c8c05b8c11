/*
 * Pairs the live-list presenter, which loads one page of courses, with the view that shows it or a
 * server message.
 */
package com.renvenia.live.mvp.contract;

import com.renvenia.common.base.BasePresenter;
import com.renvenia.common.base.BaseView;
import com.renvenia.live.model.LivesPage;

public interface LivesContract {
    interface Presenter extends BasePresenter<LivesView> {
        void loadLives(int examTypeId, int pageNum, int pageSize, int examSubjectId);
    }

    interface LivesView extends BaseView {
        void showLives(LivesPage page);

        void handleErrorMessage(String message);
    }
}
