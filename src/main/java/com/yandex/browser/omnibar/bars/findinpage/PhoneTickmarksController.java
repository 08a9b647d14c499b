/*
 * Declares an empty final class that holds no state and defines no behavior.
 */
package com.yandex.browser.omnibar.bars.findinpage;

public final class PhoneTickmarksController {
}
