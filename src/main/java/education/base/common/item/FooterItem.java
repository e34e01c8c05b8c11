package education.base.common.item;

/**
 * The row under a list.
 */
public class FooterItem extends BaseItem {
    public int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
