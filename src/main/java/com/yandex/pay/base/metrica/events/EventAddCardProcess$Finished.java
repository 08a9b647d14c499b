/*
 * Analytics event for the end of adding a card, sent with classId 1 and carrying whether it
 * succeeded and the elapsed time. Its equals, hashCode and toString use only those two values.
 */
package com.yandex.pay.base.metrica.events;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventAddCardProcess$Finished extends EventCart {
    public final boolean isSuccess;
    public final long timeMillis;

    /**
     * For example, true and 1500 give is_success "true" and time_from_begin "1500"; both values
     * are turned into strings.
     */
    private static Map<String, String> createParams(boolean isSuccess, long timeMillis) {
        Map params = MapsKt.mapOf(new Pair[]{new Pair<>("is_success", String.valueOf(isSuccess)),
                new Pair<>("time_from_begin", String.valueOf(timeMillis))});
        return params;
    }

    public EventAddCardProcess$Finished(boolean isSuccess, long timeMillis) {
        super(1, "add_card_finished", "Завершаем добавление карты", createParams(isSuccess, timeMillis));
        this.isSuccess = isSuccess;
        this.timeMillis = timeMillis;
    }

    /**
     * Compares only isSuccess and timeMillis, not the name or map held by EventCart.
     */
    public final boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof EventAddCardProcess$Finished) {
                EventAddCardProcess$Finished finished = (EventAddCardProcess$Finished)o;
                if (this.isSuccess == finished.isSuccess && this.timeMillis == finished.timeMillis) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // For true and 1500, this gives 1231 * 31 + 1500 = 39661.
        return Boolean.hashCode(this.isSuccess) * 31 + Long.hashCode(this.timeMillis);
    }

    @NotNull
    public final String toString() {
        return "Finished(isSuccess=" + this.isSuccess + ", timeMillis=" + this.timeMillis + ")";
    }
}
