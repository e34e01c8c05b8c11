/*
 * Heads a section of a list with a left and a right text, each set through its own setter.
 */
package education.main.model;

import education.base.common.item.BaseItem;

public class SectionHeader extends BaseItem {
    public String leftStr;
    public String rightStr;

    public void setLeftStr(String leftStr) {
        this.leftStr = leftStr;
    }

    public void setRightStr(String rightStr) {
        this.rightStr = rightStr;
    }
}
