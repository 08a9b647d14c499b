/*
 * Wraps one of two deferred actions on a suggestions container as a no-argument function, chosen
 * by the int given at construction. Id 0 replays the container's click handler on the stored view.
 * Any other id asks the container's window to show the soft keyboard for that view. Both paths
 * return Unit.
 */
package com.yandex.browser.autofill;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommonSuggestionsContainerAction implements Function0 {
    public final int $r8$classId;
    public final CommonSuggestionsContainer f$0;
    public final View f$1;

    public CommonSuggestionsContainerAction(CommonSuggestionsContainer container, View view, int i) {
        this.$r8$classId = i;
        this.f$0 = container;
        this.f$1 = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any non-zero id takes the keyboard path, not only 1.
        if (this.$r8$classId != 0) {
            View view = this.f$1;
            CommonSuggestionsContainer container = this.f$0;
            Window window = container.mWindowAndroid.getWindow();
            // With no window there is nothing to show the keyboard in, so the action ends without
            // effect.
            if (window == null) {
                return Unit.INSTANCE;
            }
            // The compat controller picks the implementation that matches the platform version;
            // the view's soft keyboard (IME) is the inset it shows.
            new WindowInsetsControllerCompat(window, view).show(WindowInsetsCompat.Type.ime());
            return Unit.INSTANCE;
        }
        this.f$0.onClick(this.f$1);
        return Unit.INSTANCE;
    }
}
