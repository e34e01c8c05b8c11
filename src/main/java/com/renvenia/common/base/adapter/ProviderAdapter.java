/*
 * Adapter for mixed rows that starts with an empty type pool, then maps each item class to the
 * provider that draws it.
 */
package com.renvenia.common.base.adapter;

import education.base.ui.adapter.ItemProvider;
import education.base.ui.adapter.ItemTypePool;
import education.base.ui.adapter.MultiItemAdapter;

public class ProviderAdapter extends MultiItemAdapter<Object> {
    public ProviderAdapter() {
        setTypePool(new ItemTypePool());
    }

    public void register(Class<?> itemClass, ItemProvider provider) {
        typePool.register(itemClass, provider);
    }
}
