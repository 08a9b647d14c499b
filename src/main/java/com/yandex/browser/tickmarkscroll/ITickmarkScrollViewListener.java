/*
 * Declares no methods; it serves only as the parameter type of TickmarkScrollView.setListener.
 */
package com.yandex.browser.tickmarkscroll;

public interface ITickmarkScrollViewListener {
}
