package androidx.core.app;

import android.content.Context;
import android.content.Intent;

/**
 * A {@link JobIntentService} that outlives the SecurityException some devices throw when a
 * job's work is taken from or given back to the job scheduler: that work is dropped instead.
 */
public abstract class SafeJobIntentService extends JobIntentService {

    /** The merged build's selector of the subclass; it changes nothing here. */
    public final int classId;

    public SafeJobIntentService() {
        this(0);
    }

    public SafeJobIntentService(int classId) {
        this.classId = classId;
    }

    public static void enqueueWork(Context context, Class<?> cls, int jobId, Intent work) {
        JobIntentService.enqueueWork(context, cls, jobId, work);
    }

    @Override
    GenericWorkItem dequeueWork() {
        final GenericWorkItem item;
        try {
            item = super.dequeueWork();
        } catch (SecurityException e) {
            return null;
        }
        if (item == null) {
            return null;
        }
        return new GenericWorkItem() {
            @Override
            public Intent getIntent() {
                return item.getIntent();
            }

            @Override
            public void complete() {
                try {
                    item.complete();
                } catch (SecurityException | IllegalArgumentException e) {
                    // The job is already gone: nothing is left to complete.
                }
            }
        };
    }
}
