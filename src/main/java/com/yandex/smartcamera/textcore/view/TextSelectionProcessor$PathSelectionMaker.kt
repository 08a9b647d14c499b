package com.yandex.smartcamera.textcore.view

import android.graphics.Path
import android.graphics.PointF
import com.yandex.lib.the.feed.extension.blur.RenderEffectProvider
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject.Line
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject.Word
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedTextElement
import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject
import com.yandex.smartcamera.textcore.view.selection.SelectionMaker

/**
 * Builds the outlines of recognized text and of its selected run, and moves the selection handles
 * (kind 11 of the merged org.chromium.base.MultiFunctionAdapter, the SelectionMaker role, moved
 * here with its body unchanged).
 */
class `TextSelectionProcessor$PathSelectionMaker` : SelectionMaker {

    companion object {
        @JvmStatic
        fun makePartialPath(
            path: Path,
            handleLeftTop: PointF,
            handleLeftBottom: PointF,
            handleRightTop: PointF,
            handleRightBottom: PointF,
            handleBeginPt: PointF,
            handleEndPt: PointF,
            line: Line
        ) {
            // Traces the top edge, both right corners, the bottom edge, then returns to the start.
            // Only line points strictly between handleBeginPt and handleEndPt are kept.
            path.moveTo(handleLeftTop.x, handleLeftTop.y)
            line.topPoints.filter { line.pointLineDiff(handleBeginPt, it) > 0f && line.pointLineDiff(it, handleEndPt) > 0f }.forEach { path.lineTo(it.x, it.y) }
            path.lineTo(handleRightTop.x, handleRightTop.y)
            path.lineTo(handleRightBottom.x, handleRightBottom.y)
            line.bottomPoints.filter { line.pointLineDiff(handleBeginPt, it) > 0f && line.pointLineDiff(it, handleEndPt) > 0f }.forEach { path.lineTo(it.x, it.y) }
            path.lineTo(handleLeftBottom.x, handleLeftBottom.y)
            // Ends at the starting corner, which closes the outline without close().
            path.lineTo(handleLeftTop.x, handleLeftTop.y)
        }

        @JvmStatic
        fun updateHandlesPositions(
            selectedObject: OcrDetectedObject,
            renderEffectProvider: RenderEffectProvider,
            firstWord: Word?,
            lastWord: Word?
        ) {
            val angle = selectedObject.angle
            // The provider's fields are cast to PointF and mutated in place. Each is dereferenced
            // only when its word is non-null.
            val size: PointF? = renderEffectProvider.currentRenderEffect as PointF?
            val size2: PointF? = renderEffectProvider.currentColorFilter as PointF?
            if (firstWord != null) {
                // The start handle takes the first word's left-bottom corner, the end handle the
                // last word's right-bottom corner; both take the object's angle.
                size2!!.x = firstWord.box.leftBottom.x
                size2.y = firstWord.box.leftBottom.y
                renderEffectProvider.currentBlurRadius = angle
            }
            if (lastWord != null) {
                size!!.x = lastWord.box.rightBottom.x
                size.y = lastWord.box.rightBottom.y
                renderEffectProvider.currentGradientHeight = angle
            }
        }
    }

    /**
     * Splits each line's outline between the two paths: the selected run goes to selectedPath, and
     * unselected parts of each line go to textFramePath.
     */
    fun makePathInternal(
        selectedObject: OcrDetectedObject,
        selection: OcrSelectedObject?,
        textFramePath: Path,
        selectedPath: Path,
        renderEffectProvider: RenderEffectProvider
    ) {
        val words = selectedObject.words
        val lines = selectedObject.lines
        // With no lines nothing is drawn and the handles are left untouched.
        if (lines.isEmpty()) return

        var middleLine = false

        val firstWord: Word? = words.getOrNull(0)
        val lastWord: Word? = words.lastOrNull()


        // With no selection the index is -1, so getOrNull yields null and no word counts as
        // selected.
        val firstWordIdxTemp = if (selection != null) selection.firstWordIdx else -1
        val lastWordIdx = if (selection != null) selection.lastWordIdx else -1
        val firstSelectedWord = words.getOrNull(firstWordIdxTemp)

        val lastSelectedWord = words.getOrNull(lastWordIdx)

        // firstWordIdx -1 starts in selected mode, so whole lines go to selectedPath until the
        // last selected word's line.
        if (selection != null && selection.firstWordIdx == -1) {
            middleLine = true
        }


        lines.forEach { line ->
            var first: OcrDetectedTextElement = line
            var last: OcrDetectedTextElement = line
            // first and last default to the whole line; only the object's own first and last words
            // narrow them, matched by identity.
            if (firstWord?.line === line) {
                first = firstWord!!
            }

            if (lastWord?.line === line) {
                last = lastWord!!
            }

            if (firstSelectedWord?.line == line) {
                // A frame segment before the selection is drawn only if the preceding word is on
                // the same line.
                val prevWord = words.getOrNull(firstWordIdxTemp - 1)
                if (prevWord?.line == line) {
                    makePartialPath(
                        textFramePath,
                        first.box.leftTop,
                        first.box.leftBottom,
                        firstSelectedWord!!.box.leftTop,
                        firstSelectedWord.box.leftBottom,
                        first.beginPt,
                        firstSelectedWord.beginPt,
                        line = line
                    )
                }

                // The selection starts and ends on this line.
                if (lastSelectedWord?.line == line) {
                    makePartialPath(
                        selectedPath,
                        firstSelectedWord!!.box.leftTop,
                        firstSelectedWord.box.leftBottom,
                        lastSelectedWord!!.box.rightTop,
                        lastSelectedWord.box.rightBottom,
                        firstSelectedWord.beginPt,
                        lastSelectedWord.endPt,
                        line = line
                    )

                    val nextWord = words.getOrNull(lastWordIdx + 1)
                    if (nextWord?.line == line) {
                        makePartialPath(
                            textFramePath,
                            lastSelectedWord.box.rightTop,
                            lastSelectedWord.box.rightBottom,
                            last.box.rightTop,
                            last.box.rightBottom,
                            lastSelectedWord.endPt,
                            last.endPt,
                            line = line
                        )
                    }
                } else {
                    // The selection runs past this line, so the following whole lines go to
                    // selectedPath until the last selected line resets this.
                    middleLine = true
                    makePartialPath(
                        selectedPath,
                        firstSelectedWord!!.box.leftTop,
                        firstSelectedWord.box.leftBottom,
                        last.box.rightTop,
                        last.box.rightBottom,
                        firstSelectedWord.beginPt,
                        last.endPt,
                        line = line
                    )
                }
            } else if (lastSelectedWord?.line == line) {
                middleLine = false
                // This is the word after the last selected one; a trailing frame segment is drawn
                // only if it is on this line.
                val prevWord = words.getOrNull(lastWordIdx + 1)
                makePartialPath(
                    selectedPath,
                    first.box.leftTop,
                    first.box.leftBottom,
                    lastSelectedWord!!.box.rightTop,
                    lastSelectedWord.box.rightBottom,
                    first.beginPt,
                    lastSelectedWord.endPt,
                    line = line
                )
                if (prevWord?.line == line) {
                    makePartialPath(
                        textFramePath,
                        lastSelectedWord.box.rightTop,
                        lastSelectedWord.box.rightBottom,
                        last.box.rightTop,
                        last.box.rightBottom,
                        lastSelectedWord.endPt,
                        last.endPt,
                        line = line
                    )
                }
            } else {
                // Lines holding no selection endpoint go wholly to one path, chosen by middleLine.
                makePartialPath(
                    if (middleLine) selectedPath else textFramePath,
                    first.box.leftTop,
                    first.box.leftBottom,
                    last.box.rightTop,
                    last.box.rightBottom,
                    first.beginPt,
                    last.endPt,
                    line = line
                )
            }
        }

        // Handles follow the selected words, not the object's first and last words; a null word
        // leaves its handle unchanged.
        updateHandlesPositions(
            selectedObject,
            renderEffectProvider,
            firstSelectedWord,
            lastSelectedWord
        )
    }
}
