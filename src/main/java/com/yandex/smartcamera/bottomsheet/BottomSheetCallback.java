/*
 * Callback for bottom sheet events; every method has an empty default, so implementers override
 * only the events they need.
 */
package com.yandex.smartcamera.bottomsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BottomSheetCallback {
    default void onShow() {}
    default void onHalfSize() {}
    default void onExpanded() {}
    default void onClose() {}
    default void onShare(Function0<Unit> callback) {}
}
