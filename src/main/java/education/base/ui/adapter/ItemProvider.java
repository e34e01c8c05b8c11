/*
 * Draws one item type: rows inflate the item_text layout unless createViewHolder is overridden,
 * and bindViewHolder fills them. The default cast holds only when VH is BaseViewHolder.
 */
package education.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renvenia.module_main.R;

import education.base.ui.BaseViewHolder;

public abstract class ItemProvider<T, VH extends BaseViewHolder> {
    @SuppressWarnings("unchecked")
    @NonNull
    public VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return (VH) new BaseViewHolder(inflater.inflate(R.layout.item_text, parent, false));
    }

    public abstract void bindViewHolder(@NonNull VH holder, @NonNull T item);
}
