package datastore;

import datastore.z0_2;

/**
 * Estado de dados com valor e versão.
 */
public final class DataValueState extends z0_2 {
    public final Object value;
    public final int version;

    /**
     * The argument order differs from the field order: stateVersion goes to the superclass and
     * version is stored here.
     */
    public DataValueState(int version, int stateVersion, Object value) {
        super(stateVersion);
        this.value = value;
        this.version = version;
    }
}
