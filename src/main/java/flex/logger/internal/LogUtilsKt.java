package flex.logger.internal;

import flex.logger.FlexLogTag;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.Pair;

public abstract class LogUtilsKt {
    /**
     * Concurrent maps, so threads need no external lock; ConcurrentHashMap rejects null keys and
     * null values.
     */
    public static final ConcurrentHashMap logContextStorage = new ConcurrentHashMap();
    public static final ConcurrentHashMap logContextTags = new ConcurrentHashMap();
    /**
     * Argument 0 takes the default branch and starts with an empty map.
     */
    public static final PendingLogsStorage pendingLogs = new PendingLogsStorage(0);

    /**
     * Lazy computes at most once, on first access to value; concurrent callers
     * wait for that result.
     */
    public static final Lazy logContext(Pair... pairs) {
        return LogContextsKt.logContext(pairs);
    }

    /**
     * One FlexLogTag per name, in input order; duplicates are kept, and no names gives an empty
     * list.
     */
    public static final ArrayList logTags(String... names) {
        ArrayList tags = new ArrayList(names.length);
        for (String name : names) {
            tags.add(new FlexLogTag(name));
        }
        return tags;
    }

    // Lazily combines two lazy log contexts.
    public static final Lazy plus(Lazy first, Lazy second) {
        // Nothing is combined here; the work runs once, when the returned value is first read.
        return LogContextsKt.plus(first, second);
    }

    // Returns a (key, value) pair, or null when the value is null.
    public static final Pair toOrNull(Object value, String key) {
        if (value != null) {
            return new Pair(key, value);
        }
        return null;
    }
}
