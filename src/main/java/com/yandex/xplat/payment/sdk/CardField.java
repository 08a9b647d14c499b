package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.eventus.common.EventusEvent;
import com.yandex.xplat.eventus.common.ValueMapBuilder;

/**
 * A field of the card form (number, expiration date, CVN, email, phone) that the validators check.
 */
public abstract class CardField {

    /**
     * The payment system whose prefix range takes the number; where ranges overlap (VISA and VISA
     * Electron, UnionPay and JCB) the longest prefix wins. UNKNOWN when none does.
     */
    public static CardPaymentSystem lookup(String number) {
        CardPaymentSystem found = CardPaymentSystem.UNKNOWN;
        int longest = 0;
        for (CardPaymentSystem system : CardPaymentSystem.values()) {
            for (CardPaymentSystemPattern pattern : CardTypes.cardTypeByPaymentSystem(system, false).patterns) {
                if (pattern.intervalStart.length() > longest && takes(pattern, number)) {
                    found = system;
                    longest = pattern.intervalStart.length();
                }
            }
        }
        return found;
    }

    /** Each bound is compared with the number's prefix of the bound's own length; no end: the prefix equals the start. */
    private static boolean takes(CardPaymentSystemPattern pattern, String number) {
        String start = pattern.intervalStart;
        String end = pattern.intervalEnd == null ? start : pattern.intervalEnd;
        return number.length() >= start.length() && number.length() >= end.length()
                && number.substring(0, start.length()).compareTo(start) >= 0
                && number.substring(0, end.length()).compareTo(end) <= 0;
    }

    /**
     * The error for a response whose URL property doesn't parse, as the polling handlers build it:
     * kind 6, type 3, with the response's status and description in the message.
     */
    public static BillingServiceError invalidUrl(String url, String property, DiehardResponse response) {
        return new BillingServiceError(6, 3, null, response.status,
                "Invalid url \"" + url + "\" for property \"" + property + "\" in response: "
                        + "<DiehardResponse: status - " + response.status + ", desc - " + response.statusDescription + ">");
    }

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
