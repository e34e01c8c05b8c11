/*
 * Implemented by MainActivity, which MainFragment receives as its listener.
 */
package education.base.listener;

/**
 * The host of the tabs: 0 is the home page, 2 the live-course list.
 */
public interface OnTabChangeListener {
    void changeTab(int index);
}
