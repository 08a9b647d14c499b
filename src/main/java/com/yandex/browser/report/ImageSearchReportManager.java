/*
 * Declares an empty final class with no members or behaviour.
 */
package com.yandex.browser.report;

public final class ImageSearchReportManager {
}
