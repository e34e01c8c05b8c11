package com.renvenia.live.model;

import education.base.common.item.BaseItem;

/**
 * A live course, or the playback of one.
 */
public class LiveCourse extends BaseItem {
    public int id;
    public String title;
}
