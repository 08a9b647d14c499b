/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.browser.report;

public final class OmnibarButtonReportManager {
}
