/*
 * A pair of time-of-day bounds that converts to and from JSON under the keys max_time_of_day and
 * min_time_of_day, and fromJson reads back exactly what writeToJSON writes.
 * ConditionsChecker.isActual accepts a moment when minTimeOfDay <= time < maxTimeOfDay, so the
 * lower bound is inclusive and the upper one exclusive.
 */
package com.yandex.divpro.model;

import com.yandex.div.internal.parser.JsonParsers;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.ParsingEnvironment;

import org.json.JSONException;
import org.json.JSONObject;

public final class AllowedTimeInterval implements JSONSerializable {

    public final long maxTimeOfDay;

    public final long minTimeOfDay;

    /**
     * Arguments come upper bound first, the same order fromJson passes them.
     */
    public AllowedTimeInterval(long maxTimeOfDay, long minTimeOfDay) {
        this.maxTimeOfDay = maxTimeOfDay;
        this.minTimeOfDay = minTimeOfDay;
    }

    @Override
    public JSONObject writeToJSON() {
        try {
            final JSONObject json = new JSONObject();

            json.put("max_time_of_day", maxTimeOfDay);

            json.put("min_time_of_day", minTimeOfDay);

            return json;
        } catch (JSONException e) {
            // rethrow never returns, so this throw only satisfies the compiler, and the original
            // JSONException propagates.
            throw rethrow(e);
        }
    }

    // Rethrows the checked JSON error unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Reads an interval written as by {@link #writeToJSON()}; both bounds are required. */
    public static AllowedTimeInterval fromJson(ParsingEnvironment env, JSONObject json) {
        // Each value is cast to Number and truncated by longValue, so 3.7 becomes 3 and a string
        // value fails the cast.
        return new AllowedTimeInterval(
                ((Number) JsonParsers.read(json, "max_time_of_day")).longValue(),
                ((Number) JsonParsers.read(json, "min_time_of_day")).longValue());
    }
}
