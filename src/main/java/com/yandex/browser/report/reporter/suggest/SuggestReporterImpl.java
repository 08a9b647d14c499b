/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.browser.report.reporter.suggest;

public final class SuggestReporterImpl {
}
