// Stand-in for an obfuscated Room internal (an invalidation tracker's observer wrapper; renamed
// androidx.room.ObserverWrapper): notifyByTableInvalidStatus(ids) is told which table ids changed
// and runs its callback when one of its own tables is among them.
package androidx.room;

import java.util.Set;

public class ObserverWrapper {
    public final Set<Integer> tableIds;
    public final Runnable onInvalidated;

    public ObserverWrapper(Set<Integer> tableIds, Runnable onInvalidated) {
        this.tableIds = tableIds;
        this.onInvalidated = onInvalidated;
    }

    public void notifyByTableInvalidStatus(Set<Integer> invalidatedTableIds) {
        for (Integer id : tableIds) {
            if (invalidatedTableIds.contains(id)) {
                onInvalidated.run();
                return;
            }
        }
    }
}
