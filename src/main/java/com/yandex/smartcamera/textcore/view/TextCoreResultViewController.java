/*
 * Turns text recognition results into bottom-sheet states for a subclass that supplies the
 * reporting hooks and the load payload. setDetectionResult hands each result to the tracking
 * controller, applies the selection strategy's initial selection and tells onResultAvailable
 * whether any objects were found. setSelectedNode turns the chosen block group into a search
 * request and passes it, with this controller, to the detection result loader. onLoaded, onError,
 * showProgress and onEmptyRecognition switch the bottom sheet between progress, result and error
 * views. Closing the sheet or calling hide() aborts the recognizer's worker and the loader.
 */
package com.yandex.smartcamera.textcore.view;

import android.content.Context;

import androidx.core.os.OutcomeReceiverKtApp;
import io.noties.markwon.LinkResolverDefApp;

import com.yandex.smartcam.ApplicationInfoProviderImpl;
import com.yandex.smartcam.ShareController;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.camera.FpsLogger;
import com.yandex.smartcam.detection.DetectionResult;
import com.yandex.smartcam.tracking.view.TrackingResultsView;
import com.yandex.smartcamera.bottomsheet.BaseBottomSheetResultsViewHolder;
import com.yandex.smartcamera.bottomsheet.BottomSheetCallback;
import com.yandex.smartcamera.textcore.TextCoreDetectionResultLoader;
import com.yandex.smartcamera.textcore.serp.SerpRequest;
import com.yandex.smartcamera.textcore.serp.SerpRequestFactory;
import com.yandex.smartcamera.textcore.text.ocr.BlocksGroup;
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingResultsController;
import com.yandex.smartcamera.textcore.view.crop.ResultStringsProvider;
import com.yandex.xplat.common.DefaultNetwork$$ExternalSyntheticLambda0;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pushclient.util.SharedStateHolder;
import ru.yandex.mt.async.TinyWorker;
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;

public abstract class TextCoreResultViewController {
    public final Context context;
    /**
     * Only used by abort(), which reads a worker from it and aborts that worker when one is
     * present.
     */
    public final SharedStateHolder textRecognizer;
    public final BaseBottomSheetResultsViewHolder bottomSheetResultsViewHolder;
    public final TrackingResultsView trackingResultsView;
    public final TextCoreTrackingResultsController trackingResultsController;
    public final TextCoreDetectionResultLoader detectionResultLoader;
    /**
     * Receives Boolean.FALSE when a detection result is null or has no objects, and Boolean.TRUE
     * once an initial selection has been applied and drawn.
     */
    public final Function1 onResultAvailable;
    public final ShareController shareController;
    public final UserInfoProviderImpl userInfoProvider;
    public final ApplicationInfoProviderImpl appInfoProvider;
    public final ResultStringsProvider resultStringsProvider;
    public final FpsLogger cropTextExtractor;
    public final LogsProviderImpl logsProvider;
    public final SerpRequestFactory serpRequestFactory;

    public abstract void reportProgressShown();

    public abstract void reportBottomSheetShown(int i);

    public abstract void reportBottomSheetContentLoaded(int i);

    /**
     * The subclass builds the object handed to the loader from the selected text, the block
     * group's size and the search request created for it.
     */
    public abstract Object buildDetectionResultData(String str, int i, SerpRequest serpRequest);

    public TextCoreResultViewController(Context context, SharedStateHolder recognizerFactory, BaseBottomSheetResultsViewHolder bottomSheetResultsViewHolder, TrackingResultsView trackingResultsView, TextCoreTrackingResultsController trackingResultsController, TextCoreDetectionResultLoader detectionResultLoader, Function1 onResultAvailable, FpsLogger cropTextExtractor, ShareController shareController, UserInfoProviderImpl userInfoProvider, ApplicationInfoProviderImpl appInfoProvider, LogsProviderImpl logsProviderImpl, ResultStringsProvider resultStringsProvider, SerpRequestFactory serpRequestFactory) {
        this.context = context;
        this.textRecognizer = recognizerFactory;
        this.bottomSheetResultsViewHolder = bottomSheetResultsViewHolder;
        this.trackingResultsView = trackingResultsView;
        this.trackingResultsController = trackingResultsController;
        this.detectionResultLoader = detectionResultLoader;
        this.onResultAvailable = onResultAvailable;
        this.cropTextExtractor = cropTextExtractor;
        this.shareController = shareController;
        this.userInfoProvider = userInfoProvider;
        this.appInfoProvider = appInfoProvider;
        this.logsProvider = logsProviderImpl;
        this.resultStringsProvider = resultStringsProvider;
        this.serpRequestFactory = serpRequestFactory;
        // Registered here so that closing the sheet stops recognition and loading. The holder
        // keeps this anonymous callback, and with it this controller, for as long as its list
        // holds it.
        bottomSheetResultsViewHolder.callbacks.add(new BottomSheetCallback() {
            @Override
            public void onClose() {
                abort();
            }
        });
    }

    /**
     * Not final, so subclasses may override it; setSelectedNode treats a null or empty result as
     * "nothing selected".
     */
    public String getSelectionText(BlocksGroup blocksGroup) {
        return blocksGroup.getText(new LinkResolverDefApp(9));
    }

    /**
     * Aborting comes first, so pending work is stopped before the sheet goes away; the sheet is
     * hidden only if it is currently visible.
     */
    public final void hide() {
        abort();
        BaseBottomSheetResultsViewHolder viewHolder = bottomSheetResultsViewHolder;
        if (viewHolder.isVisible()) {
            viewHolder.hide();
        }
    }

    /**
     * The worker may be null when nothing has been started, but the loader is always aborted.
     */
    public final void abort() {
        TinyWorker delegate = (TinyWorker) textRecognizer.c;
        if (delegate != null) {
            delegate.abort();
        }
        TextCoreDetectionResultLoader textCoreDetectionResultLoader = detectionResultLoader;
        textCoreDetectionResultLoader.abort();
    }

    /**
     * The tracking controller receives the result even when it is null or empty, so it always
     * holds the latest state before anything else is decided.
     */
    public final void setDetectionResult(DetectionResult detectionResult, int i) {
        TextCoreTrackingResultsController textCoreTrackingResultsController = trackingResultsController;
        textCoreTrackingResultsController.setDetectionResult(detectionResult, i);
        Collection collection = detectionResult != null ? detectionResult.objects : null;
        // A null result and an empty object collection are handled the same way: report false and
        // show the no-text error with its button.
        if (collection == null || collection.isEmpty()) {
            onResultAvailable.invoke(Boolean.FALSE);
            onEmptyRecognition(true);
            return;
        }
        // Reset any previous selection and apply the strategy's initial selection
        textCoreTrackingResultsController.selectionState = 0;
        textCoreTrackingResultsController.pendingSelection.clear();
        ArrayList selection = textCoreTrackingResultsController.selection;
        selection.clear();
        // The strategy writes into the list that was just cleared. It is given the source nodes,
        // the viewfinder frame and the inverse of the controller's matrix.
        textCoreTrackingResultsController.selectionStrategy.initialSelection(
                (Collection) textCoreTrackingResultsController.nodesHolder.getSrcNodes(),
                textCoreTrackingResultsController.viewfinderController.getFrameRect(),
                OutcomeReceiverKtApp.inverted(textCoreTrackingResultsController.matrix()), selection);
        textCoreTrackingResultsController.processFinalSelection(3, selection);
        // Both the controller's own view and the tracking results view are invalidated, so the new
        // selection gets redrawn.
        textCoreTrackingResultsController.invalidateView();
        trackingResultsView.invalidate();
        onResultAvailable.invoke(Boolean.TRUE);
    }

    /**
     * If the sheet is already visible, it was showing progress, so only the progress is hidden.
     * Otherwise the sheet appears now for the first time and that is reported. In both cases the
     * result view is shown and content-loaded is reported with the same value.
     */
    public void onLoaded(int i) {
        BaseBottomSheetResultsViewHolder viewHolder = bottomSheetResultsViewHolder;
        boolean isVisible = viewHolder.isVisible();
        if (isVisible) {
            viewHolder.hideProgress();
        } else {
            reportBottomSheetShown(i);
        }
        viewHolder.showResultView();
        reportBottomSheetContentLoaded(i);
    }

    /**
     * An InterruptedException shows nothing. UnknownHostException is a subclass of IOException, so
     * every IOException gets the network error; for example, a SocketTimeoutException shows the
     * network texts, while an IllegalStateException shows the unknown-error texts.
     */
    public final void onError(Throwable th) {
        if (!(th instanceof InterruptedException)) {
            boolean z = th instanceof UnknownHostException;
            BaseBottomSheetResultsViewHolder viewHolder = bottomSheetResultsViewHolder;
            ResultStringsProvider stringsProvider = resultStringsProvider;
            if (z || (th instanceof IOException)) {
                viewHolder.showError(stringsProvider.getErrorNetworkTitle(), stringsProvider.getErrorNetworkDescription(), null, null);
            } else {
                viewHolder.showError(stringsProvider.getErrorUnknownTitle(), stringsProvider.getErrorUnknownDescription(), null, null);
            }
        }
    }

    /**
     * Mirrors onLoaded: progress is reported only when the sheet was not yet visible, and the
     * progress view is shown either way.
     */
    public void showProgress() {
        BaseBottomSheetResultsViewHolder viewHolder = bottomSheetResultsViewHolder;
        boolean isVisible = viewHolder.isVisible();
        if (!isVisible) {
            reportProgressShown();
        }
        viewHolder.showProgress();
    }

    /**
     * With true, both the button text and its action are set. With false, both are null, so the
     * error is shown without a button. setDetectionResult passes true.
     */
    public final void onEmptyRecognition(boolean hasErrorButton) {
        String errorNoTextButtonText;
        DefaultNetwork$$ExternalSyntheticLambda0 buttonAction;
        ResultStringsProvider stringsProvider = resultStringsProvider;
        if (hasErrorButton) {
            errorNoTextButtonText = stringsProvider.getErrorNoTextButtonText();
        } else {
            errorNoTextButtonText = null;
        }
        if (hasErrorButton) {
            buttonAction = new DefaultNetwork$$ExternalSyntheticLambda0(this, 26);
        } else {
            buttonAction = null;
        }
        BaseBottomSheetResultsViewHolder viewHolder = bottomSheetResultsViewHolder;
        viewHolder.showError(stringsProvider.getErrorNoTextTitle(), stringsProvider.getErrorNoTextDescription(), errorNoTextButtonText, buttonAction);
    }

    public final void setSelectedNode(BlocksGroup blocksGroup) {
        String selectionText = getSelectionText(blocksGroup);
        TextCoreDetectionResultLoader textCoreDetectionResultLoader = detectionResultLoader;
        // An empty or null selection shows the no-selection error, unless either of the holder's
        // state fields is 1. The loader is told about the empty selection in both cases.
        if (selectionText == null || selectionText.length() == 0) {
            BaseBottomSheetResultsViewHolder viewHolder = bottomSheetResultsViewHolder;
            if (!(viewHolder.state == 1 || viewHolder.pendingState == 1)) {
                ResultStringsProvider stringsProvider = resultStringsProvider;
                viewHolder.showError(stringsProvider.getErrorNoSelectionTitle(), stringsProvider.getErrorNoSelectionDescription(), null, null);
            }
            textCoreDetectionResultLoader.onEmptySelection();
            return;
        }
        SerpRequest request = serpRequestFactory.create(context, blocksGroup, userInfoProvider, appInfoProvider);
        // Progress is shown only when load returns false. A true return leaves the sheet as it is.
        if (!textCoreDetectionResultLoader.load(buildDetectionResultData(selectionText, blocksGroup.getSize(), request), this)) {
            showProgress();
        }
    }
}
