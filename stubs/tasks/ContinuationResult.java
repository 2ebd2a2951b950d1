// Stand-in for a renamed library internal (tasks.ContinuationResult; a member of the obfuscated
// merged class android.support.v4.media.session.b_2): of(list) gives what a continuation returns
// for the list it built, here the list itself, unchanged.
package tasks;

import java.util.List;

public final class ContinuationResult {
    private ContinuationResult() {
    }

    public static Object of(List<?> list) {
        return list;
    }
}
