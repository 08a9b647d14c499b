/*
 * An empty final class that declares no fields, constructors or methods.
 */
package com.yandex.browser.report.reporter;

public final class SovetnikReporter {
}
