/*
 * Accessibility delegate that rebuilds a view's node info each time it is initialized. Text,
 * active state and click label come from Function0 suppliers called at that moment, so the node
 * follows current state rather than values fixed at construction. The boolean flag and the
 * fallback class name stay fixed.
 */
package com.yandex.smartcam.screen.mode.switcher;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import kotlin.jvm.functions.Function0;

public final class SmartCameraModeSwitcherAdapterV1Kt$modeAccessibilityDelegate$1 extends View.AccessibilityDelegate {
    public final Function0 $text;
    public final boolean $alwaysEnableModeAccessibilityDescriptions;
    public final Function0 $isActive;
    public final Function0 $clickActionDescription;
    public final String $className;

    public SmartCameraModeSwitcherAdapterV1Kt$modeAccessibilityDelegate$1(Function0 text, boolean alwaysEnableModeAccessibilityDescriptions, Function0 isActive, Function0 clickActionDescription, String className) {
        super();
        this.$text = text;
        this.$alwaysEnableModeAccessibilityDescriptions = alwaysEnableModeAccessibilityDescriptions;
        this.$isActive = isActive;
        this.$clickActionDescription = clickActionDescription;
        this.$className = className;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setText((CharSequence) this.$text.invoke());
        // The node becomes a button with a labeled click action (id 16 is the standard click
        // action) when the flag forces it, or when the mode is active and a label exists. The flag
        // wins even if the label supplier returns null.
        if (this.$alwaysEnableModeAccessibilityDescriptions || (((Boolean) this.$isActive.invoke()).booleanValue() && this.$clickActionDescription.invoke() != null)) {
            info.setClassName("android.widget.Button");
            info.addAction(new AccessibilityNodeInfo.AccessibilityAction(16, (CharSequence) this.$clickActionDescription.invoke()));
            return;
        }
        // Returning early from the button branch keeps this path separate: the node keeps the
        // given class name and loses its click action.
        info.setClassName(this.$className);
        info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
    }
}
