package com.yandex.smartcam.menu;

import android.view.View;

import com.yandex.smartcam.screen.RequestPermissionUiController;
import com.yandex.smartcam.screen.mode.viewfinder.hint.Hint;
import com.yandex.smartcamera.bottomsheet.sharebutton.ShareButtonController;
import com.yandex.smartcamera.features.feed.v2.FeaturesFeedV2Feature;
import com.yandex.smartcamera.search.SearchCameraModeFacade;
import com.yandex.smartcamera.search2.arch.UiFeature;
import com.yandex.smartcamera.search2.view.SearchV2ViewController;

import kotlin.jvm.functions.Function0;

/**
 * One click listener shared by several buttons; kind selects the body that runs on target. Kinds
 * whose body is in no file (1, the share dialog's option button, and 4, the tab counter) throw when
 * clicked.
 */
public final class MenuControllerImpl$$ExternalSyntheticLambda4 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MenuControllerImpl$$ExternalSyntheticLambda4(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6: {
                // The camera permission button runs the listener the camera UI facade set.
                Function0 listener = ((RequestPermissionUiController) target).buttonListener;
                if (listener != null) {
                    listener.invoke();
                }
                return;
            }
            case 13: {
                // The floating share button runs the bottom sheet's share listener, as the share
                // menu item does.
                Function0 listener = ((ShareButtonController) target).shareListener;
                if (listener != null) {
                    listener.invoke();
                }
                return;
            }
            case 15:
                // The features feed's error button (labelled "repeat") asks the feed to load again.
                ((FeaturesFeedV2Feature) target).store.send(FeaturesFeedV2Feature.Action.Retry.INSTANCE);
                return;
            case 18:
                // A tap on a text-with-button hint runs the hint's own action.
                ((Hint.TextWithButton) target).getOnClick().invoke();
                return;
            case 19:
                ((SearchCameraModeFacade) target).getMultimodalFeatureController().multimodalButtonClicked();
                return;
            case 22:
                ((SearchV2ViewController) target).store.send(UiFeature.Action.MultimodalButtonClicked.INSTANCE);
                return;
            default:
                throw new IllegalStateException("kind " + kind + ": body in no file");
        }
    }
}
