package datastore;

import datastore.s_2;

public final class MigrationContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final s_2 migrator;

    public MigrationContinuation(s_2 migrator, sb.d_2 completion) {
        super(completion);
        this.migrator = migrator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // The resume calls migrator.d with a null first argument, and the sign bit of label marks
        // the resume.
        return migrator.d(null, this);
    }
}
