/*
 * Contract for giving a homework tracking screen its selection strategy, crop permission and
 * factories for rect handlers, selection delegates and detection layers, plus hooks for
 * bootstrapping a HomeworkTrackingResultsController and for data changes.
 */
package com.yandex.smartcamera.homework.tracking;

import com.yandex.smartcamera.homework.view.HomeworkResultViewController;
import com.yandex.smartcamera.textcore.TextCoreDetectionsLayerFactory;
import com.yandex.smartcamera.textcore.tracking.SelectionRectHandlerFactory;
import com.yandex.smartcamera.textcore.tracking.TextCoreSelectionStrategy;
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingResultsController;

public interface SelectionBootstrapper {
    boolean getAllowCrop();

    TextCoreSelectionStrategy getSelectionStrategy();

    SelectionRectHandlerFactory createSelectionRectHandlerFactory();

    TextCoreTrackingResultsController.SelectionDelegate createSelectionDelegate(HomeworkResultViewController homeworkResultViewController);

    TextCoreDetectionsLayerFactory createDetectionsLayerFactory();

    /**
     * Receives the homework controller itself, so an implementation may act on it;
     * BlockSelectionBootstrapper leaves it untouched.
     */
    void bootstrap(HomeworkTrackingResultsController homeworkTrackingResultsController);

    void onDataChanged();
}
