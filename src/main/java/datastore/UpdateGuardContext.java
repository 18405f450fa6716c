/*
 * Coroutine context element keyed by DataKey.INSTANCE. Each element records one DataStore and
 * links to the element it replaced, forming a chain of stores with updates in progress.
 * checkNestedUpdate walks this chain by reference and throws IllegalStateException on the first
 * match. Because every element shares the same key, adding a new one replaces the old in the
 * context, and only the parent link keeps older stores reachable.
 */
package datastore;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
* Elemento de contexto que detecta e lança IllegalStateException se updateData
* for chamado de dentro de um transform de updateData na mesma instância do DataStore.
*/
public final class UpdateGuardContext implements CoroutineContext.Element {
public final UpdateGuardContext parent;
public final DataStoreApi dataStore;

public UpdateGuardContext(UpdateGuardContext parent, DataStoreApi dataStore) {
this.parent = parent;
this.dataStore = dataStore;
}

public final void checkNestedUpdate(DataStoreApi otherStore) {
// Compares by reference, so two distinct instances of the same store type do not trigger the
// exception.
if (this.dataStore == otherStore) {
throw new IllegalStateException(
"Calling updateData inside updateData on the same DataStore instance is not " +
"supported\n" +
"since updates made in the parent updateData call will not be visible to " +
"the nested\n" +
"updateData call. See https://issuetracker.google.com/issues/241760537 for " +
"details."
);
}
// Recursion stops at a null parent, so the depth equals the number of nested update levels.
if (parent != null) {
parent.checkNestedUpdate(otherStore);
}
}

@Override
public final Object fold(Object initial, Function2 operation) {
// A single element folds by applying the operation exactly once to the initial value and this
// element.
return operation.invoke(initial, this);
}

@Override
public final CoroutineContext.Element get(CoroutineContext.Key key) {
return CoroutineContext.Element.DefaultImpls.get(this, key);
}

@Override
public final CoroutineContext.Key getKey() {
// Context lookups with DataKey.INSTANCE find this element, which is how the current chain is
// retrieved.
return DataKey.INSTANCE;
}

@Override
public final CoroutineContext plus(CoroutineContext context) {
return CoroutineContext.Element.DefaultImpls.plus(this, context);
}

@Override
public final CoroutineContext minusKey(CoroutineContext.Key key) {
return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
}
}
