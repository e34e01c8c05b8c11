/*
 * Retrofit description of the main-module endpoints. Each GET method sends its arguments as query
 * parameters, and cancelFavorite posts one form field. Every method returns an RxJava Observable
 * of BaseResponse, so nothing is sent until the Observable is subscribed. MainRepository builds
 * the implementation and hands each Observable on together with an observer.
 */
package education.main.api;

import com.renvenia.common.base.http.BaseResponse;
import com.renvenia.live.model.LivesPage;
import com.renvenia.main.model.Encyclopedia;
import com.renvenia.main.model.EncyclopediaSearchItem;
import com.renvenia.main.model.HotSearch;

import education.main.model.HomeData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MainApi {
    /**
     * @api {GET} /app/api/encyclopedia/hotSearch
     * @apiDescription 热搜
     */
    @GET(ApiPaths.HOT_SEARCH)
    Observable<BaseResponse<HotSearch>> hotSearch(@Query("specialId") int specialId);

    /**
     * @api {GET} /app/api/encyclopedia/getEncyclopedia
     * @apiDescription 百科查看
     */
    @GET(ApiPaths.GET_ENCYCLOPEDIA)
    Observable<BaseResponse<Encyclopedia>> getEncyclopedia(@Query("id") int id);

    /**
     * @api {GET} /app/api/home/index
     * @apiDescription 首页
     */
    @GET(ApiPaths.HOME_INDEX)
    Observable<BaseResponse<HomeData>> homeIndex(@Query("specialId") int specialId);

    /**
     * @api {GET} /app/api/home/getCourseList
     * @apiDescription 课程列表
     */
    @GET(ApiPaths.COURSE_LIST)
    Observable<BaseResponse<LivesPage>> courseList(@Query("examTypeId") int examTypeId,
                                                   @Query("pageNum") int pageNum,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("examSubjectId") int examSubjectId);

    /**
     * @api {GET} /app/api/encyclopedia/searchEncyclopedia
     * @apiDescription 百科搜索
     */
    @GET(ApiPaths.SEARCH_ENCYCLOPEDIA)
    Observable<BaseResponse<List<EncyclopediaSearchItem>>> searchEncyclopedia(@Query("specialId") int specialId, @Query("keyword") String keyword);

    /**
     * @api {GET} /app/api/liveCourse/myFavorite
     * @apiDescription 我的收藏
     */
    @GET(ApiPaths.MY_FAVORITE)
    Observable<BaseResponse<LivesPage>> myFavorite(@Query("specialId") int specialId,
                                      @Query("pageNum") int pageNum,
                                      @Query("pageSize") int pageSize);

    /**
     * @api {POST} /app/api/liveCourse/cancelFavorite
     * @apiDescription 取消收藏
     */
    @FormUrlEncoded
    @POST(ApiPaths.CANCEL_FAVORITE)
    Observable<BaseResponse> cancelFavorite(@Field("liveCourseId") int liveCourseId);

}
