package datastore;

/**
 * Chave de contexto para reentrância em atualizações de dados.
 */
public final class DataKey implements sb.h_2 {
    /**
     * Every UpdateGuardContext returns this one shared key instance.
     */
    public static final DataKey INSTANCE = new DataKey();
}
