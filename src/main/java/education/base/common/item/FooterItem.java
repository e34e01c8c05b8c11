/*
 * Item model with a settable integer status, extending BaseItem.
 */
package education.base.common.item;

public class FooterItem extends BaseItem {
    public int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
