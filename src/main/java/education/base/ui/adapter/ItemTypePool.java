/*
 * Keeps item classes and their providers in two parallel lists, so a class's index serves as its
 * view type and picks its provider.
 */
package education.base.ui.adapter;

import java.util.ArrayList;
import java.util.List;

public class ItemTypePool {
    public List<Class<?>> classes = new ArrayList<>();
    public List<ItemProvider> providers = new ArrayList<>();

    public void register(Class<?> itemClass, ItemProvider provider) {
        classes.add(itemClass);
        providers.add(provider);
    }

    public int indexOf(Class<?> itemClass) {
        return classes.indexOf(itemClass);
    }

    public ItemProvider getProvider(int viewType) {
        return providers.get(viewType);
    }
}
