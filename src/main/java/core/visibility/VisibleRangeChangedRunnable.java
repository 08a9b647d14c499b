package core.visibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibleRangeChangedRunnable implements Runnable {

    /**
     * Shared instance. Because equality ignores the callback, it matches any other instance, so it
     * can stand in for one when looking one up or removing it.
     */
    public static final VisibleRangeChangedRunnable dummy = new VisibleRangeChangedRunnable(() -> Unit.INSTANCE);

    public final Function0 notifyVisibleRangeChanged;

    public VisibleRangeChangedRunnable(Function0 notifyVisibleRangeChanged) {
        this.notifyVisibleRangeChanged = notifyVisibleRangeChanged;
    }

    @Override
    public final void run() {
        notifyVisibleRangeChanged.invoke();
    }

    // All instances are equal so that a pending callback can be found and replaced by any other.
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof VisibleRangeChangedRunnable;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals: every instance hashes alike.
        return VisibleRangeChangedRunnable.class.hashCode();
    }
}
