/*
 * HashMap subtype with no added members, used as a distinct parameter-map type.
 */
package com.yandex.browser.report;

import java.util.HashMap;

public final class ProtectReportParams extends HashMap {
}
