/*
 * Declares an empty final class with no declared members.
 */
package com.yandex.browser.tutorial.reporter;

public final class YazekaTutorialReporter {
}
