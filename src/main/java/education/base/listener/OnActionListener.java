/*
 * Callback with no arguments, fired when a row's label is tapped.
 */
package education.base.listener;

public interface OnActionListener {
    void onAction();
}
