/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.browser.contextsearch.crutch;

public final class CrutchResetOnActivity {
}
