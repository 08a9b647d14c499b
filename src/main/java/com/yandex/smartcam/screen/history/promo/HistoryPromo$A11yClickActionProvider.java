package com.yandex.smartcam.screen.history.promo;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

/**
 * Builds the history promo's accessibility click action for its content view (moved, body
 * unchanged, from the merged AnimationExtKtExternalSyntheticLambda6 kind 13).
 */
public final class HistoryPromo$A11yClickActionProvider implements Function0<AccessibilityNodeInfoCompat.AccessibilityActionCompat> {
    private final View view;

    public HistoryPromo$A11yClickActionProvider(View view) {
        this.view = view;
    }

    @Override
    public AccessibilityNodeInfoCompat.AccessibilityActionCompat invoke() {
        String label = view.getResources().getString(R.string.smartcamera_history_promo_android_a11y_click_action);
        // 16 is the click action id.
        return new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, label);
    }
}
