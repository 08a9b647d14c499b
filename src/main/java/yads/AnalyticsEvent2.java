package yads;

/**
 * Base of small values that carry one string and the kind they were made with: viewport blocks
 * read it as their role, image load errors as their message, spotter words as their value.
 */
public class AnalyticsEvent2 {
    public final String mRole;

    public final String value;

    public final int kind;

    public AnalyticsEvent2(String value, int kind) {
        this.mRole = value;
        this.value = value;
        this.kind = kind;
    }

    /** An image load error for a failure to read or decode. */
    public static AnalyticsEvent2 fromException(Exception e) {
        return new AnalyticsEvent2(String.valueOf(e.getMessage()), 5);
    }

    public final String getMessage() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
