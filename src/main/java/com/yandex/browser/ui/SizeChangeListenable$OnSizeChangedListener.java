/*
 * Declares no methods; SingleMatchParentHorizontalLayout casts the listener it receives to
 * TitlePositionChangerListener.
 */
package com.yandex.browser.ui;

public interface SizeChangeListenable$OnSizeChangedListener {

    
}
