/*
 * Declares a final class that has no declared fields or methods.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

public final class ReadabilityIconProvider {
}
