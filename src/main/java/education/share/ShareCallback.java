/*
 * Result hooks for a share; QqShare calls the method matching success, error or cancel.
 */
package education.share;

public interface ShareCallback {
    void onSuccess();
    void onError();
    void onCancel();
}
