// Stand-in for a library internal (renamed tasks.ContinuationResult): of(list) gives what a
// continuation returns for the list it built, here the list itself, unchanged.
package tasks;

import java.util.List;

public final class ContinuationResult {
    private ContinuationResult() {
    }

    public static Object of(List<?> list) {
        return list;
    }
}
