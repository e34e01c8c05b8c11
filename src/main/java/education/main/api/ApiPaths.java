/*
 * Relative endpoint paths used as Retrofit annotation values in MainApi, so they must stay
 * compile-time constants; RetrofitFactory joins them to the base address.
 */
package education.main.api;

public class ApiPaths {

    //首页
    public static final String HOME_INDEX = "/app/api/home/index";
    //课程列表
    public static final String COURSE_LIST = "/app/api/home/getCourseList";
    //热搜
    public static final String HOT_SEARCH = "/app/api/encyclopedia/hotSearch";
    //百科搜索
    public static final String SEARCH_ENCYCLOPEDIA = "/app/api/encyclopedia/searchEncyclopedia";
    //百科查看
    public static final String GET_ENCYCLOPEDIA = "/app/api/encyclopedia/getEncyclopedia";
    //我的收藏
    public static final String MY_FAVORITE = "/app/api/liveCourse/myFavorite";
    //取消收藏
    public static final String CANCEL_FAVORITE = "/app/api/liveCourse/cancelFavorite";
}
