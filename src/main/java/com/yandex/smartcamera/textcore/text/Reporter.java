/*
 * Callbacks for reporting OCR events. They cover the start, finish and error of online recognition
 * for the whole image and for crops, the blocks shown, and a selection that finishes or resets
 * over a from-to range of blocks.
 */
package com.yandex.smartcamera.textcore.text;

import java.util.ArrayList;
import java.util.List;

public interface Reporter {
    void reportBlocksShown(int count, List blocks);

    void reportOnlineCropOcrError(Throwable error);

    void reportOnlineCropOcrFinish();

    void reportOnlineCropOcrStart();

    void reportOnlineOcrError(Throwable error);

    void reportOnlineOcrFinish(int count);

    void reportOnlineOcrStart(int count);

    void reportSelectionFinished(ArrayList blocks, int from, int to);

    void reportSelectionReset(ArrayList blocks, int from, int to);
}
