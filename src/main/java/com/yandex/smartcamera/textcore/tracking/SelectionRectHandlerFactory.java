/*
 * Declares one factory method that builds a SelectionRectHandler from a PreviewScrollingController
 * and two CheckSelectionFunctionRef callbacks.
 */
package com.yandex.smartcamera.textcore.tracking;

import com.yandex.smartcamera.text.CheckSelectionFunctionRef;

import com.yandex.smartcamera.bottomsheet.PreviewScrollingController;

public interface SelectionRectHandlerFactory {
    SelectionRectHandler create(PreviewScrollingController registry, CheckSelectionFunctionRef onSelectionUpdate, CheckSelectionFunctionRef onSelectionFinish);
}
