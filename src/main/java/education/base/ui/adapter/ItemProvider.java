package education.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renvenia.module_main.R;

import education.base.ui.BaseViewHolder;

/**
 * Makes and fills the rows of one item class.
 */
public abstract class ItemProvider<T, VH extends BaseViewHolder> {
    /**
     * Unless overridden, a row is the layout item_text: a text, and an action text on its right.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return (VH) new BaseViewHolder(inflater.inflate(R.layout.item_text, parent, false));
    }

    public abstract void bindViewHolder(@NonNull VH holder, @NonNull T item);
}
