/*
 * A list item for a live notice, with an id, a title and a start time held as text.
 */
package education.main.model;

import education.base.common.item.BaseItem;

public class LiveNotice extends BaseItem {
    public int id;
    public String title;
    public String startTime;
}
