/*
 * Declares no fields or methods and has no state or behavior beyond Object's.
 */
package com.yandex.favorites.report;

public final class BookmarksReporter {
}
