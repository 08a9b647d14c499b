/*
 * Fills an RTErrorDelegate error report with a stack trace, a URL-encoded request id and key/value
 * details about a failed element operation. All values are captured at construction and applied
 * when accept receives the delegate, so one instance describes one failure.
 */
package com.yandex.browser.flexntp.report;

import androidx.core.util.Consumer;

import com.yandex.browser.lib.LibBroHost;
import com.yandex.browser.report.realtime.RTAdditionalInfo;
import com.yandex.browser.report.realtime.RTErrorDelegate;

import java.net.URLEncoder;

public final class FlexNtpHealthFacade$$ExternalSyntheticLambda0
implements Consumer {
    public final Throwable error;
    public final String requestId;
    public final LibBroHost host;
    public final String element;
    public final String queryPath;
    public final String elementType;
    public final String elementId;
    public final String operation;
    public final Integer responseCode;

    public FlexNtpHealthFacade$$ExternalSyntheticLambda0(Throwable error, String requestId, LibBroHost host,
            String element, String queryPath, String elementType, String elementId, String operation,
            Integer responseCode) {
        this.error = error;
        this.requestId = requestId;
        this.host = host;
        this.element = element;
        this.queryPath = queryPath;
        this.elementType = elementType;
        this.elementId = elementId;
        this.operation = operation;
        this.responseCode = responseCode;
    }

    /**
     * Expects an RTErrorDelegate; any other argument fails the cast with ClassCastException, which
     * the catch rethrows unchanged.
     */
    @Override
    public final void accept(Object object) {
        try {
            RTErrorDelegate rTErrorDelegate = (RTErrorDelegate) object;
            rTErrorDelegate.setStacktrace(this.error);
            RTAdditionalInfo statusLine = rTErrorDelegate.additional;
            String encodedRequestId;
            if (this.requestId != null) {
                // Calling getClass on host throws NullPointerException when host is null, but only
                // when a requestId is present.
                this.host.getClass();
                // Encoding makes the id safe for a query string, e.g. "a b/c" becomes "a+b%2Fc"; a
                // null requestId stays null on the delegate.
                encodedRequestId = URLEncoder.encode(this.requestId, "UTF-8");
            } else {
                encodedRequestId = null;
            }
            rTErrorDelegate.requestId = encodedRequestId;
            // element is always put, even when null, while the fields below are added only when
            // non-null, so an absent value produces no key at all.
            statusLine.put(this.element, 0, "element");
            if (this.queryPath != null) {
                statusLine.put(this.queryPath, 0, "queryPath");
            }
            if (this.elementType != null) {
                statusLine.put(this.elementType, 0, "elementType");
            }
            if (this.elementId != null) {
                statusLine.put(this.elementId, 0, "elementId");
            }
            if (this.operation != null) {
                statusLine.put(this.operation, 0, "operation");
            }
            Number number = this.responseCode;
            if (number != null) {
                // responseCode is put through the int overload rather than the string one used for
                // the other fields.
                statusLine.put(number.intValue(), "responseCode");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from URLEncoder) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
