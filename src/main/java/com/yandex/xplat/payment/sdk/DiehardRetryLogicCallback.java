/*
 * Adapts one callback object to three jobs, picked by the variant fixed at construction: turning a
 * polling Result into a PollingStep outcome, serializing a JSONItem to a string, or parsing a
 * string back into a JSONItem. Each failure path builds an analytics event with a reason or
 * message plus a description, stamps it with an eventus_id and reports it through the stored
 * reporter. The id draws on the static counter in EventusRegistry.eventIdProvider, so it is state
 * shared with every other reporter that uses that registry.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.TypeSupport;

import com.evraro.cookies.PropertyKt;
import com.yandex.quark.card.CardOrigin$EnumUnboxingLocalUtility;
import com.yandex.xplat.common.DefaultJSONSerializer;
import com.yandex.xplat.common.JSONItem;
import com.yandex.xplat.common.PollingStep;
import com.yandex.xplat.common.Result;
import com.yandex.xplat.common.StringJSONItem;
import com.yandex.xplat.common.YSDate;
import com.yandex.xplat.common.YSError;
import com.yandex.xplat.eventus.common.EventusEvent;
import com.yandex.xplat.eventus.common.EventusRegistry;
import com.yandex.xplat.eventus.common.ValueMapBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.chromium.base.MultiFunctionAdapter;

/**
 * Every failure path casts eventReporter to Analytics, so a reporter of another type raises
 * ClassCastException only when a failure is reported.
 */
public final class DiehardRetryLogicCallback implements Function1 {
    /**
     * 0 selects polling, 1 selects serialization, and any other value selects deserialization.
     */
    public final int variant;
    public final ExtendedEventReporter eventReporter;

    public DiehardRetryLogicCallback(ExtendedEventReporter eventReporter, int variant) {
        this.variant = variant;
        this.eventReporter = eventReporter;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.variant) {
            case 0: {
                // Reports polling errors and decides whether polling is done, retried or failed
                Result result = (Result) value;
                // Read before the branch, so it is null for a value result and only dereferenced
                // on error paths.
                YSError error = result.error;
                if (result.isError()) {
                    TypeSupport.nullthrows(error);
                    String message = error.getMessage();
                    String description = "Ошибка при поллинге дайхарда: ".concat(message);
                    Map<String, JSONItem> eventData = new LinkedHashMap<String, JSONItem>();
                    eventData.put("message", new StringJSONItem(message));
                    eventData.put("description", new StringJSONItem(description));
                    ValueMapBuilder builder = new ValueMapBuilder(eventData);
                    YSDate eventIdProvider = EventusRegistry.eventIdProvider;
                    // The shared counter is advanced through addInt64State before use, and
                    // eventus_id is the current time in milliseconds plus that counter.
                    eventIdProvider.value = CardOrigin$EnumUnboxingLocalUtility.addInt64State(1, eventIdProvider.value);
                    builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id");
                    builder.setEventName("error_while_polling");
                    EventusEvent event = new EventusEvent("error_while_polling", builder);
                    ((Analytics) this.eventReporter).reportEvent(event);
                }
                Result stepResult;
                // A value gives done. A retryable NetworkServiceError gives retry, so polling
                // continues even though the error was already reported above. Any other error,
                // including a non-retryable network error, is passed on as an error result.
                if (result.isValue()) {
                    stepResult = PropertyKt.resultValue(PollingStep.done);
                } else {
                    TypeSupport.nullthrows(error);
                    stepResult = error instanceof NetworkServiceError && ((NetworkServiceError) error).isRetryable()
                            ? PropertyKt.resultValue(PollingStep.retry) : PropertyKt.resultError(error);
                }
                return stepResult;
            }
            case 1: {
                JSONItem json = (JSONItem) value;
                // Serialization failures come back as an error Result rather than an exception, so
                // they are handled by branching, not by try/catch.
                Result result = new DefaultJSONSerializer().serialize(json);
                String payloadString;
                if (result.isValue()) {
                    payloadString = (String) result.getValue();
                } else {
                    if (result.isError()) {
                        YSError error = result.error;
                        TypeSupport.nullthrows(error);
                        String message = error.getMessage();
                        Map<String, JSONItem> eventData = new LinkedHashMap<String, JSONItem>();
                        eventData.put("reason", new StringJSONItem(message));
                        eventData.put("description", new StringJSONItem("Не получилось преобразовать пейлоад в json"));
                        ValueMapBuilder builder = new ValueMapBuilder(eventData);
                        YSDate eventIdProvider = EventusRegistry.eventIdProvider;
                        eventIdProvider.value = CardOrigin$EnumUnboxingLocalUtility.addInt64State(1, eventIdProvider.value);
                        builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id");
                        builder.setEventName("serialize_error");
                        EventusEvent event = new EventusEvent("serialize_error", builder);
                        ((Analytics) this.eventReporter).reportEvent(event);
                    }
                    // A null payload tells the caller that serialization failed. A result that is
                    // neither a value nor an error also ends here, but no event is reported for
                    // it.
                    payloadString = null;
                }
                return payloadString;
            }
            default: {
                String payloadString = (String) value;
                JSONItem json;
                try {
                    // Anything thrown while deserializing or while unwrapping the Result with
                    // tryGetValue lands in the catch below.
                    json = (JSONItem) new DefaultJSONSerializer().deserialize(payloadString).tryGetValue();
                } catch (Exception e) {
                    String message = e.getMessage();
                    // getMessage may return null, and falling back to toString keeps the reported
                    // reason non-null.
                    String reason = message == null ? e.toString() : message;
                    Map<String, JSONItem> eventData = new LinkedHashMap<String, JSONItem>();
                    eventData.put("reason", new StringJSONItem(reason));
                    eventData.put("description", new StringJSONItem("Не получилось распарсить пейлоад из json"));
                    ValueMapBuilder builder = new ValueMapBuilder(eventData);
                    YSDate eventIdProvider = EventusRegistry.eventIdProvider;
                    eventIdProvider.value = CardOrigin$EnumUnboxingLocalUtility.addInt64State(1, eventIdProvider.value);
                    builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id");
                    builder.setEventName("deserialize_error");
                    EventusEvent event = new EventusEvent("deserialize_error", builder);
                    ((Analytics) this.eventReporter).reportEvent(event);
                    // Returning null after the report signals the parse failure to the caller
                    // instead of rethrowing.
                    json = null;
                }
                return json;
            }
        }
    }
}
