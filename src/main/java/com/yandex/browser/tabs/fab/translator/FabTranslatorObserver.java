/*
 * Routes translate-binding events to one of two owners chosen by mKind: kind 0 drives the
 * translator FAB through FabTranslatorController's view controller, and any other kind shows or
 * hides a TranslatorIconWithJs. For the FAB, onDelegateReady resets the view, filters by forbidden
 * source language and host, and schedules a delayed show. onTranslateStepChanged switches the
 * FabViewState held by the view controller's state helper, and onTranslateUIReset forwards to the
 * view controller's reset. Each branch casts the owner without a check, so the owner's class must
 * match the kind.
 */
package com.yandex.browser.tabs.fab.translator;

import J.N;

import androidx.camera.video.Recorder$$ExternalSyntheticLambda5;

import com.google.zxing.common.DecoderResult;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.tabs.moderntranslator.TranslatorUIDelegate;
import com.yandex.camera.CameraApi;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.translate.pagetranslator.TranslateTabUiBinding$Observer;
import ru.yandex.searchplugin.translate.pagetranslator.translatoricon.TranslatorIconWithJs;

/** Kind 0 observes for a {@link FabTranslatorController}, any other kind for a {@link TranslatorIconWithJs}. */
public final class FabTranslatorObserver implements TranslateTabUiBinding$Observer {
    public final int mKind;
    /**
     * Holds the owner for either kind and is cast per kind in each callback.
     */
    public final TabDependenciesCreateWithNative mTranslateTabBinding;

    public FabTranslatorObserver(TabDependenciesCreateWithNative owner, int kind) {
        this.mKind = kind;
        this.mTranslateTabBinding = owner;
    }

    private void onJsUiTranslatorStepChanged(int action, int error, boolean isAutoTranslateOnPage) {
    }

    @Override
    public void onDelegateReady() {
        switch (this.mKind) {
            case 0: {
                FabTranslatorController controller = (FabTranslatorController) this.mTranslateTabBinding;
                FabTranslatorViewController viewController = controller.mFabTranslatorViewController;
                TranslatorUIDelegate translatorDelegate = controller.mTranslateTabBinding.mTranslatorDelegate;
                // 1: first appearance for the site, 2: not shown yet, 0: otherwise.
                int showMode = 0;
                // A null translator delegate leaves showMode at 0.
                if (translatorDelegate != null) {
                    if (translatorDelegate.mFirstAppearForSite) {
                        showMode = 1;
                    } else if (!translatorDelegate.mWasShown) {
                        showMode = 2;
                    }
                }
                // Mode 4 is neither 0 nor 2, so reset removes a visible FAB at once instead of
                // fading it out. It also clears any pending show, the attached state and the
                // animator before a new show is considered.
                viewController.reset(4);
                PushTokenHistograms delegate = viewController.mDelegate;
                // Without a delegate, which is set in onTabDependenciesCreateWithNative, the FAB
                // is only reset and no show is scheduled.
                if (delegate != null) {
                    String host = "";
                    TranslatorUIDelegate langDelegate = ((FabTranslatorController) delegate.histograms).mTranslateTabBinding.mTranslatorDelegate;
                    // Source language and host fall back to empty strings when the delegate is
                    // missing or N.M5MAP_8w returns false. The forbidden sets are then checked
                    // with those values like any other.
                    String sourceLang = (langDelegate != null && N.M5MAP_8w(langDelegate.mNativeTranslatorUIDelegate, langDelegate)) ? (String) N.MrT0lUUa(langDelegate.mNativeTranslatorUIDelegate, langDelegate) : "";
                    // viewController.mDelegate is the same object as delegate, so both lookups
                    // reach the same mTranslateTabBinding.mTranslatorDelegate.
                    TranslatorUIDelegate hostDelegate = ((FabTranslatorController) viewController.mDelegate.histograms).mTranslateTabBinding.mTranslatorDelegate;
                    if (hostDelegate != null && N.M5MAP_8w(hostDelegate.mNativeTranslatorUIDelegate, hostDelegate)) {
                        host = (String) N.MWLU2KeG(hostDelegate.mNativeTranslatorUIDelegate, hostDelegate);
                    }
                    Optional dropResultHelper = viewController.mDropResultHelper;
                    // An absent drop-result helper means no filtering. When it is present, a match
                    // in either forbidden set returns before the click listener is set or the show
                    // is posted, so the FAB stays in its reset state.
                    if (dropResultHelper.isPresent()) {
                        ShowFabRule showFabRule = ((DropFabResultHelper) dropResultHelper.get()).mShowFabRule;
                        if (showFabRule.mForbiddenSourceLang.contains(sourceLang)
                                || showFabRule.mForbiddenHost.contains(host)) {
                            return;
                        }
                    }
                    viewController.mFabViewProvider.getView().setOnClickListener(viewController.mClickListener);
                    // The show runs 250 ms later on the view controller's handler and carries
                    // showMode. A reset before then drops it through
                    // removeCallbacksAndMessages(null).
                    viewController.mHandler.postDelayed(new Recorder$$ExternalSyntheticLambda5(viewController, showMode, 19), 250L);
                }
                return;
            }
            default: {
                TranslatorIconWithJs icon = (TranslatorIconWithJs) this.mTranslateTabBinding;
                // Acts only while the icon is not shown, so repeated ready events neither
                // re-request the icon nor set readiness again.
                if (!icon.mIsShown) {
                    icon.requestShowIcon();
                    icon.iconController.readiness.setValue(Boolean.TRUE);
                }
                return;
            }
        }
    }

    @Override
    public void onTranslateStepChanged(int action, int error, boolean isAutoTranslateOnPage) {
        switch (this.mKind) {
            case 0: {
                FabTranslatorViewController viewController = ((FabTranslatorController) this.mTranslateTabBinding).mFabTranslatorViewController;
                CameraApi cameraHelper = viewController.mFabStateHelper;
                // Action 1 shows progress. Action 2 shows success only when error is 0 and
                // otherwise keeps the current state. Any other action picks a state from the
                // native step returned by N.M7zp_mB$.
                if (action == 1) {
                    cameraHelper.switchToState(ProgressFabViewState.class);
                } else if (action == 2) {
                    if (error == 0) {
                        cameraHelper.switchToState(SuccessFabViewState.class);
                    }
                } else {
                    PushTokenHistograms delegate = viewController.mDelegate;
                    // With no delegate, actions other than 1 and 2 leave the FAB state unchanged.
                    if (delegate != null) {
                        TranslatorUIDelegate translatorDelegate = ((FabTranslatorController) delegate.histograms).mTranslateTabBinding.mTranslatorDelegate;
                        // A native step of 1 shows progress; any other value falls through to the
                        // education or regular choice.
                        if (translatorDelegate != null
                                && N.M7zp_mB$(translatorDelegate.mNativeTranslatorUIDelegate, translatorDelegate) == 1) {
                            cameraHelper.switchToState(ProgressFabViewState.class);
                        } else {
                            if (isAutoTranslateOnPage) {
                                DecoderResult educationModeController = viewController.mEducationModeController;
                                // Education is chosen only on auto-translate, when both counter
                                // pairs compare below and the current state is not attached. For
                                // example, symbologyModifier 0 < structuredAppendParity 3 and
                                // structuredAppendSequenceNumber 1 < numBits 5, with a detached
                                // state, switch to education. Failing any test lands on the
                                // regular state.
                                if (educationModeController.symbologyModifier < educationModeController.structuredAppendParity
                                        && educationModeController.structuredAppendSequenceNumber < educationModeController.numBits
                                        && !((FabViewState) cameraHelper.mCameraTypeChecker).isAttached()) {
                                    cameraHelper.switchToState(EducationFabViewState.class);
                                    return;
                                }
                            }
                            cameraHelper.switchToState(RegularFabViewState.class);
                        }
                    }
                }
                return;
            }
            // Step changes are ignored for the icon kind.
            default:
                return;
        }
    }

    @Override
    public void onTranslateUIReset(int resetAnimationMode) {
        switch (this.mKind) {
            case 0:
                ((FabTranslatorController) this.mTranslateTabBinding).mFabTranslatorViewController.reset(resetAnimationMode);
                return;
            default:
                // The icon hides only for reset modes 0 and 1, and only while shown. Readiness is
                // set false before the hide request, the reverse of the order used when showing.
                if (resetAnimationMode == 0 || 1 == resetAnimationMode) {
                    TranslatorIconWithJs icon = (TranslatorIconWithJs) this.mTranslateTabBinding;
                    if (icon.mIsShown) {
                        icon.iconController.readiness.setValue(Boolean.FALSE);
                        icon.requestHide();
                    }
                }
                return;
        }
    }
}
