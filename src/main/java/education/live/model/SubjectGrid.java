package education.live.model;

import education.base.common.item.BaseItem;

import java.util.List;

/**
 * All the subjects of a zone, shown as one grid.
 */
public class SubjectGrid extends BaseItem {
    public List<ExamSubject> dataList;

    public void setDataList(List<ExamSubject> dataList) {
        this.dataList = dataList;
    }
}
