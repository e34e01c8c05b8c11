/*
 * Empty base class for list item models such as LiveCourse.
 */
package education.base.common.item;

public class BaseItem {
}
