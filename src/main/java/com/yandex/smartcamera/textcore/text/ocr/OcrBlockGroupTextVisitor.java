/*
 * Visitor that turns either a selected list or a list of blocks into one string.
 */
package com.yandex.smartcamera.textcore.text.ocr;

import java.util.List;

public interface OcrBlockGroupTextVisitor {
    String visitSelected(List selected);

    String visitBlocks(List blocks);
}
