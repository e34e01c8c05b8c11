/*
 * A text view standing in for a list's empty or error state; the state code sets both its text and
 * its visibility.
 */
package com.renvenia.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Covers a list with its state: 1 no network, 2 loading, 3 no content, 4 hidden, 7 failed.
 */
public class EmptyLayout extends TextView {
    public int errorType = 4;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
        setVisibility(errorType == 4 ? GONE : VISIBLE);
        // Codes other than 1, 2 and 3, including 7, fall through to the failure text, and 4 hides
        // the view whatever its text.
        setText(errorType == 1 ? "网络不可用，点击重试" : errorType == 2 ? "加载中…"
                : errorType == 3 ? "暂无内容，点击刷新" : "加载失败，点击重试");
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
