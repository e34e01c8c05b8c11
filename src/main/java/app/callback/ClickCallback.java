/*
 * Single-method interface with a no-argument onClick, so a lambda can implement it.
 */
package app.callback;

public interface ClickCallback {
    void onClick();
}
