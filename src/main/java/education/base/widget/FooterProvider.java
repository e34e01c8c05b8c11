/*
 * Binds the list's closing footer row by writing a fixed end-of-list label into its tv_left view;
 * nothing is read from the FooterItem.
 */
package education.base.widget;

import androidx.annotation.NonNull;

import com.renvenia.module_main.R;

import education.base.common.item.FooterItem;
import education.base.ui.BaseViewHolder;
import education.base.ui.adapter.ItemProvider;

public class FooterProvider extends ItemProvider<FooterItem, BaseViewHolder> {
    @Override
    public void bindViewHolder(@NonNull BaseViewHolder holder, @NonNull FooterItem item) {
        holder.setText(R.id.tv_left, "没有更多了");
    }
}
