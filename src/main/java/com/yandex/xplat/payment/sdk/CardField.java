package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.eventus.common.EventusEvent;
import com.yandex.xplat.eventus.common.ValueMapBuilder;

/**
 * A field of the card form (number, expiration date, CVN, email, phone) that the validators check.
 */
public abstract class CardField {

    /** The event for a request sent to the payment backend. */
    public static EventusEvent performRequest(String url, String contentType, String method, String payloadName) {
        ValueMapBuilder builder = new ValueMapBuilder(0);
        builder.setString("url", url);
        builder.setString("content_type", contentType);
        builder.setString("method", method);
        builder.setString("payload_name", payloadName);
        builder.setEventName("perform_request");
        return new EventusEvent("perform_request", builder);
    }

    /** The event for a finished request: its response code (if any), time in ms and failure cause. */
    public static EventusEvent performRequestWithCode(String url, String contentType, String method, Integer code, long time, String cause) {
        ValueMapBuilder builder = new ValueMapBuilder(0);
        builder.setString("url", url);
        builder.setString("content_type", contentType);
        builder.setString("method", method);
        if (code != null) {
            builder.setInt64(code, "code");
        }
        builder.setInt64(time, "response_time");
        if (cause != null) {
            builder.setString("failure_cause", cause);
        }
        builder.setEventName("perform_request_with_code");
        return new EventusEvent("perform_request_with_code", builder);
    }
}
