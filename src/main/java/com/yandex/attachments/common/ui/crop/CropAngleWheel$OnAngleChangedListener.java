/*
 * Declares an empty callback type, with no methods, that CropAngleWheel keeps through
 * setOnAngleChangedListener.
 */
package com.yandex.attachments.common.ui.crop;

public interface CropAngleWheel$OnAngleChangedListener {
}
