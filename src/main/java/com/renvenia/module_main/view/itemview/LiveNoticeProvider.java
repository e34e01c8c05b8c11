/*
 * Binds a live notice into the item_text row, with its title and start time on the left and a
 * fixed label on the right whose tap goes to the listener.
 */
package com.renvenia.module_main.view.itemview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.renvenia.module_main.R;

import education.base.listener.OnActionListener;
import education.base.ui.BaseViewHolder;
import education.base.ui.adapter.ItemProvider;
import education.main.model.LiveNotice;

public class LiveNoticeProvider extends ItemProvider<LiveNotice, BaseViewHolder> {
    public Context context;
    public OnActionListener listener;

    public LiveNoticeProvider(Context context, OnActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(@NonNull BaseViewHolder holder, @NonNull LiveNotice item) {
        // Two spaces separate the title and the start time; string concatenation prints a null
        // field as "null".
        holder.setText(R.id.tv_left, item.title + "  " + item.startTime);
        holder.setText(R.id.tv_right, "查看").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction();
            }
        });
    }
}
