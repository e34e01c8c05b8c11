/*
 * RecyclerView adapter for mixed items. Each item's runtime class is looked up in the type pool to
 * get its view type, and that index picks the provider that creates and binds the row.
 */
package education.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import education.base.ui.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiItemAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public ItemTypePool typePool;
    public List<T> items = new ArrayList<>();

    public void setTypePool(ItemTypePool typePool) {
        this.typePool = typePool;
    }

    public void setItems(List<T> items) {
        // The list is used as given, not copied, so later changes to it show after
        // notifyDataSetChanged.
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the exact class, so an unregistered subclass gets -1, and getProvider(-1) then
        // throws IndexOutOfBoundsException.
        return typePool.indexOf(items.get(position).getClass());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return typePool.getProvider(viewType).createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        typePool.getProvider(holder.getItemViewType()).bindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
