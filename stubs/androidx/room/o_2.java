// Stand-in for an obfuscated Room internal (androidx.room.o_2, an invalidation observer): a(ids) is
// told which table ids changed and runs its callback when one of its own tables is among them.
package androidx.room;

import java.util.Set;

public class o_2 {
    public final Set<Integer> tableIds;
    public final Runnable onInvalidated;

    public o_2(Set<Integer> tableIds, Runnable onInvalidated) {
        this.tableIds = tableIds;
        this.onInvalidated = onInvalidated;
    }

    public void a(Set<Integer> invalidatedTableIds) {
        for (Integer id : tableIds) {
            if (invalidatedTableIds.contains(id)) {
                onInvalidated.run();
                return;
            }
        }
    }
}
