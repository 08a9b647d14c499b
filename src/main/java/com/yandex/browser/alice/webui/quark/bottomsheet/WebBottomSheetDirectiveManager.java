/*
 * Marker subtype of QuarkDirectiveManager that adds no members of its own.
 */
package com.yandex.browser.alice.webui.quark.bottomsheet;

import com.yandex.alice.quark.QuarkDirectiveManager;

public interface WebBottomSheetDirectiveManager extends QuarkDirectiveManager {
}
