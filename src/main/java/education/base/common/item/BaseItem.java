package education.base.common.item;

/**
 * An item of a list of rows.
 */
public class BaseItem {
}
