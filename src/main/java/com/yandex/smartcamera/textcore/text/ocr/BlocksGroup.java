/*
 * A group of OCR blocks with a size and one detected object, whose text is built by a visitor.
 */
package com.yandex.smartcamera.textcore.text.ocr;

public interface BlocksGroup {
    String getText(OcrBlockGroupTextVisitor visitor);

    int getSize();

    OcrDetectedObject get();
}
