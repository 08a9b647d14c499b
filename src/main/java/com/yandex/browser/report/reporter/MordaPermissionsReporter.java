/*
 * Declares an empty final class holding no state.
 */
package com.yandex.browser.report.reporter;

public final class MordaPermissionsReporter {
}
