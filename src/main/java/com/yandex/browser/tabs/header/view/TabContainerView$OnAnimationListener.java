/*
 * An interface with no methods, used as the type of the animation listener that TabContainerView
 * keeps.
 */
package com.yandex.browser.tabs.header.view;

public interface TabContainerView$OnAnimationListener {
}
