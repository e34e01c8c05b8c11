/*
 * A list row carrying one grid's subjects; setDataList keeps the caller's own list rather than a
 * copy.
 */
package education.live.model;

import education.base.common.item.BaseItem;

import java.util.List;

public class SubjectGrid extends BaseItem {
    public List<ExamSubject> dataList;

    public void setDataList(List<ExamSubject> dataList) {
        this.dataList = dataList;
    }
}
