package yads;

/**
 * The time window of a one-off background task, as its schedulers fill it in before handing it
 * to TaskInfo$OneOffInfo (field names as OneOffInfo's own).
 */
public final class OneOffTaskWindow {
    public final int $r8$classId;

    public long windowStartTimeMs;

    public boolean hasWindowStartTimeConstraint;

    public long windowEndTimeMs;

    public boolean hasWindowEndTimeConstraint;

    public boolean expiresAfterWindowEndTime;

    public OneOffTaskWindow(int i) {
        this.$r8$classId = i;
    }
}
