// Stand-in for Guava's ImmutableList (renamed collect.ItemList): a list that no longer changes.
package collect;

import java.util.Collections;
import java.util.List;

public class ItemList {
    public final List<Object> items;

    public ItemList(List<Object> items) {
        this.items = Collections.unmodifiableList(items);
    }
}
