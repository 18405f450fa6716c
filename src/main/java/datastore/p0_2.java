package datastore;

/**
 * Final state: the store failed or was closed, so no later state follows.
 */
public final class p0_2 extends z0_2 {
    public final Throwable finalException;

    public p0_2(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.finalException = finalException;
    }
}
