/*
 * Marker subtype of QuarkDirectiveManager that adds no members.
 */
package com.yandex.browser.alice.tab.quark;

import com.yandex.alice.quark.QuarkDirectiveManager;

public interface WebTabDirectiveManager extends QuarkDirectiveManager {
}
