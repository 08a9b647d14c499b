/*
 * Operations on the context search bottom sheet: show it, hide it with a reason, reset it, or
 * reveal it if hidden.
 */
package com.yandex.browser.lib.contextsearch;

import kotlin.jvm.functions.Function0;

public interface ContextSearchBottomSheetAccessor {
    void hide(BottomSheetStateChangeReason reason);

    void hideForced();

    void reset(Function0 action);

    void revealIfHidden();

    void show();
}
