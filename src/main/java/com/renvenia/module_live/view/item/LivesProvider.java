/*
 * Binds a live course into the item_text row: its title on the left, and a fixed label on the
 * right whose tap is reported to the listener.
 */
package com.renvenia.module_live.view.item;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.renvenia.live.model.LiveCourse;
import com.renvenia.module_main.R;

import education.base.listener.OnActionListener;
import education.base.ui.BaseViewHolder;
import education.base.ui.adapter.ItemProvider;

public class LivesProvider extends ItemProvider<LiveCourse, BaseViewHolder> {
    public Activity activity;
    public OnActionListener listener;

    public LivesProvider(Activity activity, OnActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(@NonNull BaseViewHolder holder, @NonNull LiveCourse item) {
        holder.setText(R.id.tv_left, item.title);
        // setText returns the right-hand TextView, so the click listener goes on that label, not
        // on the whole row.
        holder.setText(R.id.tv_right, "观看").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onAction carries no argument, so the listener cannot tell which course was
                // tapped.
                listener.onAction();
            }
        });
    }
}
