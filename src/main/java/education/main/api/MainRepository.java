/*
 * Network access for the main module. One shared instance, created through a holder class, owns
 * the MainApi built by RetrofitFactory. Each public method builds the Observable for one endpoint,
 * passes it with the caller's ApiObserver to the inherited request method, and returns that same
 * observer, so results reach the caller only through the observer.
 */
package education.main.api;

import com.renvenia.common.base.http.ApiObserver;
import com.renvenia.common.base.http.BaseRepository;
import com.renvenia.common.base.http.BaseResponse;
import com.renvenia.common.network.RetrofitFactory;
import com.renvenia.live.model.LivesPage;
import com.renvenia.main.model.Encyclopedia;
import com.renvenia.main.model.EncyclopediaSearchItem;
import com.renvenia.main.model.HotSearch;

import education.main.model.HomeData;

import java.util.List;

/**
 * 网络请求
 */
public class MainRepository extends BaseRepository {
    /**
     * The JVM runs the holder's initialiser once, on first access, so INSTANCE is created lazily
     * and only once even with concurrent callers.
     */
    public static class SingletonHolder {
        public static final MainRepository INSTANCE = new MainRepository();

        public static MainRepository getInstance() {
            return INSTANCE;
        }
    }

    public MainApi api;

    /**
     * The constructor is public, so new MainRepository() builds a separate instance with its own
     * MainApi.
     */
    public MainRepository() {
        // Uses the same address literal as BASE_URL in the BuildConfig classes rather than reading
        // that field.
        api = RetrofitFactory.create("https://api.school.example:8443", MainApi.class);
    }

    public static MainRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * @api {GET} /app/api/encyclopedia/hotSearch
     * @apiDescription 热搜
     */
    public ApiObserver loadHotSearch(ApiObserver<BaseResponse<HotSearch>> consumer, int specialId) {
        request(api.hotSearch(specialId), consumer);
        return consumer;
    }

    /**
     * @api {GET} /app/api/encyclopedia/getEncyclopedia
     * @apiDescription 百科查看
     */
    public ApiObserver loadEncyclopedia(ApiObserver<BaseResponse<Encyclopedia>> consumer, int id) {
        request(api.getEncyclopedia(id), consumer);
        return consumer;
    }

    /**
     * @api {GET} /app/api/home/index
     * @apiDescription 首页
     */
    public ApiObserver loadHome(ApiObserver<BaseResponse<HomeData>> consumer, int specialId) {
        request(api.homeIndex(specialId), consumer);
        return consumer;
    }

    /**
     * @api {GET} /app/api/home/getCourseList
     * @apiDescription 课程列表
     */
    public ApiObserver loadCourses(ApiObserver<BaseResponse<LivesPage>> consumer,
                                   int examTypeId, int pageNum, int pageSize, int examSubjectId) {
        // Arguments go through unchanged and in the order courseList declares them.
        request(api.courseList(examTypeId, pageNum, pageSize, examSubjectId), consumer);
        return consumer;
    }

    /**
     * @api {GET} /app/api/encyclopedia/searchEncyclopedia
     * @apiDescription 百科搜索
     */
    public ApiObserver searchEncyclopedia(ApiObserver<BaseResponse<List<EncyclopediaSearchItem>>> consumer, int specialId, String keyword) {
        request(api.searchEncyclopedia(specialId, keyword), consumer);
        return consumer;
    }

    /**
     * @api {GET} /app/api/liveCourse/myFavorite
     * @apiDescription 我的收藏
     */
    public ApiObserver loadFavorites(ApiObserver<BaseResponse<LivesPage>> consumer,
                               int specialId, int pageNum, int pageSize) {
        request(api.myFavorite(specialId, pageNum, pageSize), consumer);
        return consumer;
    }

    /**
     * @api {POST} /app/api/liveCourse/cancelFavorite
     * @apiDescription 取消收藏
     */
    public ApiObserver cancelFavorite(ApiObserver<BaseResponse> consumer, int liveCourseId) {
        // The observer gets the raw BaseResponse of the POST; no page data comes back.
        request(api.cancelFavorite(liveCourseId), consumer);
        return consumer;
    }
}
