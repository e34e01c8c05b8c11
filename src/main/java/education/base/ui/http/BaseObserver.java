/*
 * Observer that can show the view's loading state when the subscription starts, and otherwise
 * leaves result handling to subclasses.
 */
package education.base.ui.http;

import com.renvenia.common.base.BaseView;
import com.renvenia.common.base.http.ApiObserver;

/**
 * Reports a failed request to the view's handError. Subclasses read the answer in onNext.
 */
public class BaseObserver<T> extends ApiObserver<T> {
    public BaseView baseView;
    public boolean showLoading;

    public BaseObserver(BaseView view, boolean showLoading) {
        this.baseView = view;
        this.showLoading = showLoading;
    }

    @Override
    protected void onStart() {
        // onStart runs once when the subscription begins, before the first onNext.
        if (showLoading) {
            baseView.showLoading();
        }
    }

    @Override
    public void onNext(T result) {
    }

    @Override
    public void onError(Throwable e) {
        baseView.handError(e.getMessage());
    }
}
