/*
 * Draws a SubjectGrid as one list row: a three-column GridLayout built in code and filled with one
 * text cell per exam subject.
 */
package com.renvenia.module_live.view.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import education.base.ui.BaseViewHolder;
import education.base.ui.adapter.ItemProvider;
import education.live.model.ExamSubject;
import education.live.model.SubjectGrid;

public class SubjectGridProvider extends ItemProvider<SubjectGrid, BaseViewHolder> {
    public Activity activity;
    public View rootView;

    public SubjectGridProvider(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // No layout is inflated here; this replaces the default item_text holder with the grid
        // itself.
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(3);
        return new BaseViewHolder(grid);
    }

    @Override
    public void bindViewHolder(@NonNull BaseViewHolder holder, @NonNull SubjectGrid item) {
        GridLayout grid = (GridLayout) holder.itemView;
        // A recycled holder still has the previous item's cells, so they are removed before
        // refilling; for example, 5 subjects fill two rows of 3 and 2.
        grid.removeAllViews();
        for (ExamSubject subject : item.dataList) {
            TextView name = new TextView(activity);
            name.setText(subject.name);
            // setPadding takes pixels, not dp.
            name.setPadding(32, 24, 32, 24);
            grid.addView(name);
        }
    }
}
