package education.base.listener;

/**
 * The action of a row, such as its button.
 */
public interface OnActionListener {
    void onAction();
}
