/*
 * Matches rows whose path equals the path of the delete-queue entry at the stored index, read from
 * Audio_list.delClassArrayList on every test call.
 */
package app.recovery.ui;

import com.synevo.videorecovery.Class.Deldata.Audio_list;
import com.synevo.videorecovery.Class.Deldata.Path_withdate;

import java.util.function.Predicate;

public final class DeletedPathPredicate implements Predicate {
    public final int index;

    public DeletedPathPredicate(int i) {
        this.index = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ((Path_withdate) obj).getPath().equals(Audio_list.delClassArrayList.get(this.index).getObj());
    }
}
