package datastore;

import androidx.datastore.preferences.protobuf.q1_2;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Continuação de corrotina para q1_2.b.
 */
public final class ReadAllContinuation extends ub.c_2 {
    /**
     * source and iterator keep the iteration position across suspensions.
     */
    public Serializable source;
    public Iterator iterator;
    public Object result;
    public int label;

    public ReadAllContinuation(sb.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // The resume passes null for both leading arguments of q1_2.b.
        return q1_2.b(null, null, this);
    }
}
