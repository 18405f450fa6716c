package datastore;

/**
 * State of a data store: a holds its version.
 */
public abstract class z0_2 {
    public final int a;

    public z0_2(int a) {
        this.a = a;
    }
}
