/*
 * Supplies the homework tracking pipeline with block-level selection pieces. An
 * ObjectsSelectionStrategy is built once in the constructor and returned on every request, and
 * cropping is always allowed. Each create call builds something new: the rect-handler factory from
 * the stored Activity context, the detections layer factory from the theme provider in the common
 * dependencies, and the selection delegate from this bootstrapper plus the given result view
 * controller.
 */
package com.yandex.smartcamera.homework.tracking;

import android.app.Activity;
import android.content.Context;

import com.yandex.smartcam.RealtimeDetectionModeController;
import com.yandex.smartcamera.homework.view.HomeworkResultViewController;
import com.yandex.smartcamera.textcore.TextCoreDetectionsLayerFactory;
import com.yandex.smartcamera.textcore.tracking.SelectionRectHandlerFactory;
import com.yandex.smartcamera.textcore.tracking.TextCoreSelectionStrategy;
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingResultsController;
import com.yandex.smartcamera.textcore.tracking.ObjectsSelectionStrategy;

import com.yandex.smartcam.tracking.view.TrackingNodesHolder;

import ru.rustore.sdk.appupdate.SharedCallbackHolder;
import ru.yandex.common.clid.ClidChanger;

public final class BlockSelectionBootstrapper implements SelectionBootstrapper {
    /**
     * Created once in the constructor and returned by every getSelectionStrategy call, so all
     * callers share the same ObjectsSelectionStrategy instance.
     */
    public final ObjectsSelectionStrategy selectionStrategy;
    public final Context context;
    public final TrackingNodesHolder nodesHolder;
    public final RealtimeDetectionModeController.CommonDependenciesImpl commonDependencies;

    public BlockSelectionBootstrapper(Activity context, TrackingNodesHolder nodesHolder, RealtimeDetectionModeController.CommonDependenciesImpl commonDependencies) {
        this.context = context;
        this.nodesHolder = nodesHolder;
        this.commonDependencies = commonDependencies;
        selectionStrategy = new ObjectsSelectionStrategy();
    }

    @Override
    public boolean getAllowCrop() {
        // Constant: cropping is permitted for every selection made through this bootstrapper.
        return true;
    }

    @Override
    public TextCoreSelectionStrategy getSelectionStrategy() {
        return selectionStrategy;
    }

    @Override
    public SelectionRectHandlerFactory createSelectionRectHandlerFactory() {
        // Each call builds a new ClidChanger from the stored Activity context, with false passed
        // as its second argument.
        return new ClidChanger(context, false);
    }

    @Override
    public TextCoreTrackingResultsController.SelectionDelegate createSelectionDelegate(HomeworkResultViewController homeworkResultViewController) {
        // Each call returns a new SharedCallbackHolder that holds this bootstrapper itself
        // together with the given result view controller.
        return new SharedCallbackHolder(this, homeworkResultViewController);
    }

    @Override
    public TextCoreDetectionsLayerFactory createDetectionsLayerFactory() {
        // The theme provider is fetched from the common dependencies each time a layer factory is
        // created, not cached in a field.
        return new BlockSelectionBootstrapper$DetectionsLayerFactory(commonDependencies.getThemeProvider());
    }

    @Override
    public void bootstrap(HomeworkTrackingResultsController homeworkTrackingResultsController) {

    }

    @Override
    public void onDataChanged() {

    }
}
