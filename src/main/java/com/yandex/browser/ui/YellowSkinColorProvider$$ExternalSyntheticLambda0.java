/*
 * Adapts a Kotlin no-argument function to the dark theme observer interface, so a dark theme state
 * change runs that function.
 */
package com.yandex.browser.ui;

import com.yandex.browser.theme.dark.DarkTheme$Observer;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class YellowSkinColorProvider$$ExternalSyntheticLambda0 implements DarkTheme$Observer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function0 f$0;

    public /* synthetic */ YellowSkinColorProvider$$ExternalSyntheticLambda0(Function0 updateReference, int i) {
        this.$r8$classId = i;
        this.f$0 = updateReference;
    }

    @Override
    public final void onDarkThemeStateChanged() {
        int i = this.$r8$classId;
        Function0 function0 = this.f$0;

        // Both branches invoke the same function, so the class id passed at construction does not
        // change the behavior.
        switch (i) {
            case 0:
                function0.invoke();
                return;

            default:
                function0.invoke();
                return;
        }
    }
}
