/*
 * MVP contract for the favourites screen: the presenter loads by subject id, and the view receives
 * HomeData or an error message.
 */
package education.main.contract;

import com.renvenia.common.base.BasePresenter;
import com.renvenia.common.base.BaseView;
import education.main.model.HomeData;

public interface FavoriteContract {
    interface FavoritePresenter extends BasePresenter<FavoriteView> {
        /**
         * 加载
         */
        void loadPage(int subjectId);
    }

    interface FavoriteView extends BaseView {
        /**
         * 展示首页数据
         */
        void showHome(HomeData home);

        void handleErrorMessage(String errorMessage);
    }
}
