/*
 * List row model for a live course, with an id and a title.
 */
package com.renvenia.live.model;

import education.base.common.item.BaseItem;

public class LiveCourse extends BaseItem {
    public int id;
    public String title;
}
