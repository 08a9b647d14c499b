/*
 * Holds one raw LinkedHashMap of request info, which iterates its keys in insertion order.
 */
package com.yandex.browser.sentry.panels.field.attachments;

import java.util.LinkedHashMap;

public final class AliceFileAttachmentRequestInfoHolder {
    public final LinkedHashMap requestsInfo = new LinkedHashMap();
}
