package datastore;

import kotlin.coroutines.CoroutineContext;

/**
 * Chave de contexto para reentrância em atualizações de dados.
 */
public final class DataKey implements CoroutineContext.Key<UpdateGuardContext> {
    /**
     * Every UpdateGuardContext returns this one shared key instance.
     */
    public static final DataKey INSTANCE = new DataKey();
}
