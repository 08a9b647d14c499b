/*
 * Interface pairing a back-navigation attempt with a check, both returning booleans.
 */
package com.yandex.browser.books.base;

public interface BooksBackHandler {

    boolean tryGoBack();

    boolean canGoBack();
}
