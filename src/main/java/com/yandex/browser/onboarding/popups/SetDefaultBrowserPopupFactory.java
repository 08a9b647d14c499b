/*
 * Contract for creating the set-default-browser popup around a callback supplied by the caller.
 */
package com.yandex.browser.onboarding.popups;

import com.yandex.onboarding.Popup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SetDefaultBrowserPopupFactory {
    Popup create(Function0<Unit> callback);
}
