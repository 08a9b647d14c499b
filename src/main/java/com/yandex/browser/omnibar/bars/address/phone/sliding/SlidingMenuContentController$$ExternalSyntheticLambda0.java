package com.yandex.browser.omnibar.bars.address.phone.sliding;

/**
 * The sliding menu's observer of the dashboard suggest state. It reacts to no state and holds no
 * reference to the controller.
 */
public final class SlidingMenuContentController$$ExternalSyntheticLambda0 {
}
