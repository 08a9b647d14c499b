/*
 * Member-less type implemented by the Bitmap and Uri image attachment holders.
 */
package com.yandex.smartcamera.multimodal.arch;

public interface MultimodalInputAttachment {
}
