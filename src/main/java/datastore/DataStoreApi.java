/*
 * Extends DataStore by declaring updateData with a raw transform and continuation, and getData
 * returning a raw Flow.
 */
package datastore;

import androidx.datastore.core.DataStore;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * Interface pública do DataStore.
 */
public interface DataStoreApi extends DataStore {
    Object updateData(Function2 transform, Continuation completion);
    Flow getData();
}
