/*
 * One page of live courses as the server answers it, together with the total page count.
 */
package com.renvenia.live.model;

import java.util.List;

public class LivesPage {
    public List<LiveCourse> recordList;
    public int totalPages;

    public List<LiveCourse> getRecordList() {
        return recordList;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
