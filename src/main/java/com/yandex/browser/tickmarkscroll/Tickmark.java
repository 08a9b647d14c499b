/*
 * Memberless abstract base, used as the element type of the list that TickmarkScrollView holds.
 */
package com.yandex.browser.tickmarkscroll;

public abstract class Tickmark {
}
