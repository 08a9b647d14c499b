/*
 * Offers a single finish call that takes an int argument.
 */
package com.yandex.browser.tutorial;

public interface TutorialFinalizer {
    void finish(int i);
}
