/*
 * Adapts the host's CameraModeFacade calls to the search mode's action store. Lifecycle events,
 * back and close presses, shutter taps, camera switches, incoming images and mode actions are each
 * turned into a SearchV2Mode action sent to modeStore, and the store decides what happens next.
 * The Dagger components supply the camera listener and the tracker feature on request. destroy
 * tears things down in a set order: the QR scanner first, then the tracking session, then a final
 * Destroy action and cancellation of the mode scope, but only while that scope is still active.
 */
package com.yandex.smartcamera.search2;

import com.yandex.smartcam.CloseResults;
import com.yandex.smartcam.ModeAction;
import com.yandex.smartcam.SearchByBitmapAction;
import com.yandex.smartcam.ShowMultimodalDialogAction;
import com.yandex.smartcam.core.CameraModeFacade;
import com.yandex.smartcam.core.SearchImage;
import com.yandex.smartcam.focus.FocusControllerImpl;
import com.yandex.smartcam.focus.FocusPoint;
import com.yandex.smartcam.qr.SmartCameraQrScannerFacade;
import com.yandex.smartcam.tracking.BaseSmartCameraTrackerSession;
import com.yandex.smartcamera.camera.CameraListener;
import com.yandex.smartcamera.camera.tracking.TrackerFeature;
import com.yandex.smartcamera.camera.tracking.TrackingSession;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.search2.arch.SearchV2Mode;
import com.yandex.smartcamera.search2.arch.UiFeature;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$CameraComponentImpl;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$TrackerComponentImpl;
import com.yandex.smartcamera.search2.view.SearchV2ViewController;

import dagger.Lazy;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import ru.yandex.mt.translate.camera.CameraViewListener;

import yads.ExhaustiveBranchHelper;

public final class SearchV2ModeFacade implements CameraModeFacade {

    public final DaggerSearchV2ModeComponent$CameraComponentImpl cameraComponent;
    public final DaggerSearchV2ModeComponent$TrackerComponentImpl trackerComponent;
    public final Store modeStore;
    public final CoroutineScope modeScope;
    /**
     * Dagger Lazy returns the same instance on every get, so the controller built in the
     * constructor is the one that registerFocusOnTouch later configures.
     */
    public final Lazy modeViewController;
    public final SmartCameraQrScannerFacade qrScannerFacade;

    public SearchV2ModeFacade(
        DaggerSearchV2ModeComponent$CameraComponentImpl cameraComponent,
        DaggerSearchV2ModeComponent$TrackerComponentImpl trackerComponent,
        Store modeStore,
        CoroutineScope modeScope,
        Lazy modeViewController,
        SmartCameraQrScannerFacade qrScannerFacade
    ) {
        this.cameraComponent = cameraComponent;
        this.trackerComponent = trackerComponent;
        this.modeStore = modeStore;
        this.modeScope = modeScope;
        this.modeViewController = modeViewController;
        this.qrScannerFacade = qrScannerFacade;
        // Eagerly create the view controller
        modeViewController.get();
    }

    @Override // com.yandex.smartcam.core.CameraModeFacade
    public boolean shouldResumePreviewOnResume() {
        return false;
    }

    @Override // com.yandex.smartcam.core.CameraModeFacade
    public CameraViewListener getCameraListener() {
        // The provider result is cast to CameraListener, which must be a subtype of
        // CameraViewListener for this return to compile. Any other runtime type fails here with a
        // ClassCastException.
        Object obj = cameraComponent.cameraListenerProvider.get();
        return (CameraListener) obj;
    }

    @Override // com.yandex.smartcam.core.CameraModeFacade
    public boolean onBackPressed() {
        // Back is always reported as handled. Whether anything actually closes or navigates
        // depends on how the store reacts to BackPressed.
        modeStore.send(SearchV2Mode.Action.BackPressed.INSTANCE);
        return true;
    }

    /**
     * start and stop do nothing. The store learns of lifecycle changes only through resume, pause
     * and destroy.
     */
    @Override // com.yandex.smartcam.core.CameraModeFacade
    public void start() {
    }

    @Override // com.yandex.smartcam.core.CameraModeFacade
    public void stop() {
    }

    @Override // com.yandex.smartcam.core.CameraModeFacade
    public void destroy() {
        qrScannerFacade.destroy();
        // The session reference is swapped to null before finish is called, so a second destroy
        // finds null and does not finish the same session twice.
        Object obj = trackerComponent.trackerFeatureProvider.get();
        TrackerFeature trackerFeature = (TrackerFeature) obj;
        // Take the current tracking session out and finish it
        BaseSmartCameraTrackerSession session = (TrackingSession) trackerFeature.trackerSessionWrapper.sessionRef.getAndSet(null);
        if (session != null) {
            session.finish();
        }
        CoroutineScope modeScope = this.modeScope;
        // Once the scope is cancelled below, it is no longer active. A repeated destroy therefore
        // returns here, and Destroy reaches the store at most once, though the QR scanner step
        // still runs on every call.
        if (!CoroutineScopeKt.isActive(modeScope)) {
            return;
        }
        modeStore.send(SearchV2Mode.Action.Destroy.INSTANCE);
        CoroutineScopeKt.cancel(modeScope, null);
    }

    @Override // com.yandex.smartcam.core.CameraModeFacade
    public void searchForImage(SearchImage image) {
        Store modeStore = this.modeStore;
        // The image is wrapped in a UI ImageReceived action and passed on as is, with no null
        // check.
        SearchV2Mode.Action.Ui ui = new SearchV2Mode.Action.Ui(new UiFeature.Action.ImageReceived(image));
        modeStore.send(ui);
    }

    @Override // com.yandex.smartcam.core.CameraModeFacade
    public void resume() {
        Store modeStore = this.modeStore;
        SearchV2Mode.Action.OnResume onResume = SearchV2Mode.Action.OnResume.INSTANCE;
        modeStore.send(onResume);
    }

    @Override // com.yandex.smartcam.core.CameraModeFacade
    public void pause() {
        Store modeStore = this.modeStore;
        SearchV2Mode.Action.OnPause onPause = SearchV2Mode.Action.OnPause.INSTANCE;
        modeStore.send(onPause);
    }

    @Override // com.yandex.smartcam.core.CameraModeFacade
    public void onZoomFinished() {
    }

    @Override // com.yandex.smartcam.core.CameraModeFacade
    public boolean takePicture() {
        Store modeStore = this.modeStore;
        // True is returned unconditionally once ShutterClicked is sent, so the return value does
        // not show whether a picture is taken.
        SearchV2Mode.Action.Ui ui = new SearchV2Mode.Action.Ui(UiFeature.Action.ShutterClicked.INSTANCE);
        modeStore.send(ui);
        return true;
    }

    @Override // com.yandex.smartcam.core.CameraModeFacade
    public boolean onClose() {
        Store modeStore = this.modeStore;
        SearchV2Mode.Action.ClosePressed closePressed = SearchV2Mode.Action.ClosePressed.INSTANCE;
        modeStore.send(closePressed);
        return true;
    }

    @Override // com.yandex.smartcam.core.CameraModeFacade
    public void registerFocusOnTouch(FocusControllerImpl mainFocusRequestListener) {
        // The listener is set on the view controller's field and replaces any earlier one. Nothing
        // is sent to the store.
        SearchV2ViewController view = (SearchV2ViewController) modeViewController.get();
        ((SearchV2ViewController) view).mainFocusRequestListener = mainFocusRequestListener;
    }

    @Override // com.yandex.smartcam.core.CameraModeFacade
    public void onCameraChanged(boolean isFront) {
        // isFront is not forwarded. CameraChanged is a singleton that carries no side, so the
        // store sees only that the camera switched.
        SearchV2Mode.Action.Ui ui = new SearchV2Mode.Action.Ui(UiFeature.Action.CameraChanged.INSTANCE);
        modeStore.send(ui);
    }

    @Override // com.yandex.smartcam.core.CameraModeFacade
    public void onCameraFocus(FocusPoint focusPoint) {
    }

    @Override // com.yandex.smartcam.core.CameraModeFacade
    public void onModeAction(ModeAction action, boolean fromUser) {
        // The bitmap case is checked with instanceof because its action carries an image, while
        // the other two cases are matched by equals against singletons. fromUser is not used. A
        // null action fails at action.equals with a NullPointerException, and any other action
        // reaches ExhaustiveBranchHelper.unreachable with nothing sent.
        boolean isSearchByBitmap = action instanceof SearchByBitmapAction;
        Store modeStore = this.modeStore;
        if (isSearchByBitmap) {
            SearchV2Mode.Action.Ui ui = new SearchV2Mode.Action.Ui(new UiFeature.Action.SearchByBitmap(((SearchByBitmapAction) action).image));
            modeStore.send(ui);
        } else if (action.equals(ShowMultimodalDialogAction.INSTANCE)) {
            SearchV2Mode.Action.Ui ui2 = new SearchV2Mode.Action.Ui(UiFeature.Action.OpenMultimodalInputDialog.INSTANCE);
            modeStore.send(ui2);
        } else if (action.equals(CloseResults.INSTANCE)) {
            SearchV2Mode.Action.Ui ui3 = new SearchV2Mode.Action.Ui(UiFeature.Action.CloseResults.INSTANCE);
            modeStore.send(ui3);
        } else {
            ExhaustiveBranchHelper.unreachable();
        }
    }
}
