package datastore;

/**
 * Interface pública do DataStore.
 */
public interface DataStoreApi {
    /**
     * updateData takes a two-argument transform plus a completion, and getData takes no arguments.
     */
    Object updateData(bc.p transform, ub.i completion);
    nc.f_2 getData();
}
