/*
 * Single-method interface that passes one boolean result to the code that registered it.
 */
package app.callback;

public interface BooleanCallback {
    void onResult(boolean response);
}
