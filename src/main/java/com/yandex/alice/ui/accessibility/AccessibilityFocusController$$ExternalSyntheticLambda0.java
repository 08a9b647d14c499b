/*
 * Immutable holder for a lambda's captured object and an int switch value, both fixed at
 * construction.
 */
package com.yandex.alice.ui.accessibility;

public final /* synthetic */ class AccessibilityFocusController$$ExternalSyntheticLambda0 {
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ AccessibilityFocusController$$ExternalSyntheticLambda0(Object obj, int i) {
        this.switching_field = i;
        this.f$0 = obj;
    }
}
