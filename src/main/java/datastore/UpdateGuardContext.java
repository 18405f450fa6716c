package datastore;

import datastore.o0_2;

/**
* Elemento de contexto que detecta e lança IllegalStateException se updateData
* for chamado de dentro de um transform de updateData na mesma instância do DataStore.
*/
public final class UpdateGuardContext implements sb.g_2 {
public final UpdateGuardContext parent;
public final o0_2 dataStore;

public UpdateGuardContext(UpdateGuardContext parent, o0_2 dataStore) {
this.parent = parent;
this.dataStore = dataStore;
}

/**
 * Walks the parent chain and throws if otherStore, compared by identity, is any enclosing update's
 * store. A null parent ends the walk.
 */
public final void checkNestedUpdate(o0_2 otherStore) {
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
if (parent != null) {
parent.checkNestedUpdate(otherStore);
}
}

@Override
public final Object fold(Object initial, bc.p operation) {
// The fold visits only this element.
return operation.invoke(initial, this);
}

@Override
public final sb.g_2 get(sb.h_2 key) {
return k5.f_2.C(this, key);
}

@Override
public final sb.h_2 getKey() {
// The key is always DataKey.INSTANCE, whatever dataStore is.
return DataKey.INSTANCE;
}

@Override
public final sb.i plus(sb.i context) {
return k5.f_2.W(this, context);
}

@Override
public final sb.i minusKey(sb.h_2 key) {
return k5.f_2.O(this, key);
}
}
