package com.yandex.smartcamera.textcore.text.ocr;

import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject;

import java.util.List;

/**
 * The blocks the user selected, each with its word range. get() gives the first block's detected
 * object (the serp request reads it when the group holds one block).
 */
public final class SelectedBlocksGroup implements BlocksGroup {
    public final List<OcrSelectedObject> selected;

    public SelectedBlocksGroup(List<OcrSelectedObject> selected) {
        this.selected = selected;
    }

    @Override
    public String getText(OcrBlockGroupTextVisitor visitor) {
        return visitor.visitSelected(selected);
    }

    @Override
    public int getSize() {
        return selected.size();
    }

    @Override
    public OcrDetectedObject get() {
        return selected.get(0).detectedObject;
    }
}
