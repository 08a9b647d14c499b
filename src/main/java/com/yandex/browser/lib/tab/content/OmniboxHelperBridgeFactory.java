/*
 * Declares no members; it exists only as an empty final class.
 */
package com.yandex.browser.lib.tab.content;

public final class OmniboxHelperBridgeFactory {
}
