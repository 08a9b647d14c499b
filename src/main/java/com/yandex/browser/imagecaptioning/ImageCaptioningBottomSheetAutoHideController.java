/*
 * Wires the image-captioning bottom sheet's auto-hide logic to activation, tab-list visibility and
 * active-tab listeners, and to the captioning state model. The constructor stores its
 * collaborators and builds three listener objects, each bound to this controller. It then
 * subscribes an action to the state model's live data, tied to the activity's lifecycle. The
 * tab-dependencies callback is empty.
 */
package com.yandex.browser.imagecaptioning;

import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.LiveData;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0;
import com.yandex.browser.imagecaptioning.model.ImageCaptioningStateModel;
import com.yandex.browser.popup.DeferredShowPopupManager$UiInteractionObserver;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;

public final class ImageCaptioningBottomSheetAutoHideController
        implements TabDependenciesCreateWithNative {

    public final Activator activator;
    public final TabListVisibilityMonitor tabListVisibilityMonitor;
    public final ImageCaptioningStateModel stateModel;
    public final ActiveTabHolder activeTabProvider;

    /**
     * Listener objects created once per controller and held for the controller's lifetime, so the
     * same instances can be handed out and later removed.
     */
    public final ImageCaptioningBottomSheetAutoHideController$ActivationListener activationListener;
    public final ImageCaptioningBottomSheetAutoHideController$TabListListener tabListVisibilityListener;
    public final DeferredShowPopupManager$UiInteractionObserver activeTabListener;

    public ImageCaptioningBottomSheetAutoHideController(YandexBrowserMainActivity activity,
                                  Activator activator,
                                  TabListVisibilityMonitor tabListVisibilityMonitor,
                                  ImageCaptioningStateModel stateModel,
                                  ActiveTabHolder activeTabProvider) {
        this.activator = activator;
        this.tabListVisibilityMonitor = tabListVisibilityMonitor;
        this.stateModel = stateModel;
        this.activeTabProvider = activeTabProvider;
        // Each listener gets this controller (the active tab one also an index); they are kept as fields and are not
        // registered in this constructor.
        activationListener = new ImageCaptioningBottomSheetAutoHideController$ActivationListener(this);
        tabListVisibilityListener = new ImageCaptioningBottomSheetAutoHideController$TabListListener(this);
        activeTabListener = new DeferredShowPopupManager$UiInteractionObserver(this, 2);

        // distinctUntilChanged drops a value equal to the one before it, so repeated identical
        // states do not rerun the state action.
        LiveData distinctState = FlowExtAppKt.distinctUntilChanged(stateModel.liveData);
        GdprPopupFactoryLambda0 stateAction = new GdprPopupFactoryLambda0(this, 25);
        // With the activity as lifecycle owner, LiveData delivers values only while the activity
        // is at least started and drops the observer when the activity is destroyed.
        distinctState.observe(activity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(stateAction, 13));
    }

    /**
     * The interface requires this callback, but the controller does no work in it.
     */
    @Override
    public final void onTabDependenciesCreateWithNative() {
    }

}
