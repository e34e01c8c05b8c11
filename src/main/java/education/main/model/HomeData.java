/*
 * Holds four lists for a zone's home page: banners, live notices, exam subjects and live
 * playbacks. Each is a public field with a getter, and each stays null until something sets it.
 * HomeTest writes bannerList directly to feed the banner row.
 */
package education.main.model;

import com.renvenia.live.model.LiveCourse;

import education.base.common.item.BaseItem;
import education.live.model.ExamSubject;

import java.util.List;

/**
 * The home page of a zone. As a list item it stands for the banner row.
 */
public class HomeData extends BaseItem {
    public List<Banner> bannerList;
    public List<LiveNotice> liveNoticeList;
    public List<ExamSubject> examSubjectList;
    public List<LiveCourse> livePlaybackList;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public List<LiveNotice> getLiveNoticeList() {
        return liveNoticeList;
    }

    public List<ExamSubject> getExamSubjectList() {
        return examSubjectList;
    }

    public List<LiveCourse> getLivePlaybackList() {
        return livePlaybackList;
    }
}
