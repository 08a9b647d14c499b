/*
 * Wires a tab's translate binding to the translator FAB once native tab dependencies exist. It
 * registers a kind-0 FabTranslatorObserver on the binding so translate events reach the view
 * controller. It then hands one PushTokenHistograms delegate, built with kind 27 around this
 * controller, to both the view controller and its state helper's mCameraParams.
 */
package com.yandex.browser.tabs.fab.translator;

import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.tabs.moderntranslator.TranslateTabUiBindingImpl;

public final class FabTranslatorController implements TabDependenciesCreateWithNative {
    public final FabTranslatorViewController mFabTranslatorViewController;
    public final TranslateTabUiBindingImpl mTranslateTabBinding;

    public FabTranslatorController(FabTranslatorViewController fabTranslatorViewController,
      TranslateTabUiBindingImpl translateTabBinding) {
        this.mFabTranslatorViewController = fabTranslatorViewController;
        this.mTranslateTabBinding = translateTabBinding;
    }

    @Override
    public void onTabDependenciesCreateWithNative() {
        // The kind-0 observer casts its owner back to FabTranslatorController, so the owner passed
        // here must be this controller.
        this.mTranslateTabBinding.mObservers.addObserver(new FabTranslatorObserver(this, 0));
        // The delegate wraps this controller and is shared by the view controller and its state helper.
        PushTokenHistograms delegate = new PushTokenHistograms(this, 27);
        this.mFabTranslatorViewController.mDelegate = delegate;
        // FabTranslatorViewControllerAddedCallback attaches the current FAB state only when
        // mCameraParams is non-null, so the FAB stays unattached until this assignment.
        this.mFabTranslatorViewController.mFabStateHelper.mCameraParams = delegate;
    }
}
