/*
 * Chooses which OCR objects count as selected on the homework screen. initialSelection copies and
 * sorts the detected objects and selects the first one with all its words. fillRectSelection keeps
 * the superclass result for drag selections. For tap selections, when no selected object passes
 * the injected checker, it narrows the result to the first selected object's whole line, or falls
 * back to every detected object overlapping the tap rectangle.
 */
package com.yandex.smartcamera.homework.tracking;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.yandex.datasync.internal.util.diff.DiffUtil$1;
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject;
import com.yandex.smartcamera.textcore.tracking.ObjectsSelectionStrategy;
import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject;
import com.yandex.smartcamera.textcore.tracking.Selection;
import com.yandex.smartcamera.textcore.tracking.TextCoreSelectionStrategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class HomeworkV2SelectionStrategy extends ObjectsSelectionStrategy {

    /**
     * Returns a checked OcrSelectedObject for a detected object, or null when the object fails the
     * check; the constructor types it, but the field keeps it raw.
     */
    public final Function1 selectionChecker;

    public HomeworkV2SelectionStrategy(Function1<? super OcrDetectedObject, OcrSelectedObject> selectionChecker) {
        super();
        this.selectionChecker = selectionChecker;
    }

    @Override
    public void initialSelection(Collection detectedObjects, RectF imageRect, Matrix imageToView, ArrayList selectedObjects) {
        ArrayList sortedObjects = new ArrayList<>();
        for (Object detectedObject : (Iterable) detectedObjects) {
            sortedObjects.add(detectedObject);
        }
        // Only the copy is sorted, with a DiffUtil$1 comparator built with 20, so the caller's
        // collection keeps its original order.
        CollectionsKt.sortWith(sortedObjects, new DiffUtil$1(20));

        // The first object in sorted order is selected whole
        Iterator iterator = sortedObjects.iterator();
        OcrDetectedObject bestObj = (OcrDetectedObject) (iterator.hasNext() ? iterator.next() : null);
        // Empty input selects nothing; selectedObjects is only appended to here, never cleared.
        if (bestObj != null) {
            selectedObjects.add(new OcrSelectedObject(bestObj, 0, CollectionsKt.getLastIndex(bestObj.getWords())));
        }
    }

    @Override
    public void fillRectSelection(Collection detectedObjects, Selection screenSelection, Matrix imageToView, ArrayList selectedObjects) {
        super.fillRectSelection(detectedObjects, screenSelection, imageToView, selectedObjects);

        // Type 1 is the type HomeworkSelectionRectHandler gives single-tap squares; type 2 drag
        // selections keep the superclass result as it is.
        if (screenSelection.selectionType == 1) {
            ArrayList checkedObjects = new ArrayList();
            int i = 0;
            int size = selectedObjects.size();

            for (; i < size; ++i) {
                Object item = selectedObjects.get(i);
                OcrSelectedObject it = (OcrSelectedObject) item;
                OcrDetectedObject objectToApply = it.detectedObject;
                // Checker results are only used to test whether any selected object passes; when
                // one does, selectedObjects keeps what the superclass put in it.
                OcrSelectedObject obj = (OcrSelectedObject) this.selectionChecker.invoke(objectToApply);
                if (obj != null) {
                    checkedObjects.add(obj);
                }
            }

            if (checkedObjects.isEmpty()) {
                ArrayList lineSelectionBeginObject = new ArrayList();
                // Fallback: the selection rectangle is transformed by imageToView and tested for
                // overlap against each object's imageBox, and every overlapping object is taken
                // with all its words.
                RectF mappedSelectionRect = TextCoreSelectionStrategy.getRectFromPoints(screenSelection.beginPt, screenSelection.endPt);
                imageToView.mapRect(mappedSelectionRect);

                RectF mappedObjectRect;

                for (OcrDetectedObject obj : (Collection<OcrDetectedObject>) detectedObjects) {
                    mappedObjectRect = obj.imageBox.toRectF();
                    if (mappedObjectRect.intersects(mappedSelectionRect.left, mappedSelectionRect.top, mappedSelectionRect.right, mappedSelectionRect.bottom)) {
                        lineSelectionBeginObject.add(new OcrSelectedObject(obj, 0, CollectionsKt.getLastIndex(obj.getWords())));
                    }
                }

                ArrayList processedLineObjects = new ArrayList();
                // When the superclass selected anything, only its first object is kept, widened to
                // all its words: A with words 2..3 plus B becomes A with words 0..last; otherwise
                // the overlapping objects are used.
                if (!selectedObjects.isEmpty()) {
                    OcrSelectedObject firstLineObject = (OcrSelectedObject) CollectionsKt.first(selectedObjects);
                    OcrSelectedObject lineObjectToAdd = new OcrSelectedObject(firstLineObject.detectedObject, 0, CollectionsKt.getLastIndex(firstLineObject.detectedObject.getWords()));
                    processedLineObjects.add(lineObjectToAdd);
                } else {
                    processedLineObjects.addAll(lineSelectionBeginObject);
                }

                // If both lists are empty, selectedObjects is left untouched.
                if (!processedLineObjects.isEmpty()) {
                    selectedObjects.clear();
                    selectedObjects.addAll(processedLineObjects);
                }
            }
        }
    }
}
