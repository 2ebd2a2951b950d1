// Stand-in for a renamed DataStore internal (datastore.PreferenceStore): a store whose data is a
// flow and is changed by a suspending transform.
package datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface PreferenceStore {
    Object transformData(Function2<?, ?, ?> transform, Continuation<?> continuation);

    Flow<?> getData();
}
