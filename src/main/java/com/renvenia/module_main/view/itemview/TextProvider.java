/*
 * Binds a section header's two strings into the item_text row and passes taps on the right-hand
 * text to a click listener set after construction.
 */
package com.renvenia.module_main.view.itemview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.renvenia.module_main.R;

import education.base.ui.BaseViewHolder;
import education.base.ui.adapter.ItemProvider;
import education.main.model.SectionHeader;

public class TextProvider extends ItemProvider<SectionHeader, BaseViewHolder> {
    /**
     * The callback has no arguments, so the receiver cannot tell which header was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }

    public Context context;
    public OnItemClickListener onItemClickListener;

    public TextProvider(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void bindViewHolder(@NonNull BaseViewHolder holder, @NonNull SectionHeader item) {
        holder.setText(R.id.tv_left, item.leftStr);
        holder.setText(R.id.tv_right, item.rightStr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must be called before any tap, because the field starts
                // null.
                onItemClickListener.onItemClick();
            }
        });
    }
}
