/*
 * Provides an abstract fragment for a video tutorial screen. It keeps the display awake while its
 * view exists and inflates the layout named by its parameters. Once the view is built,
 * initializeInjections runs first. Then the tutorial controller, if one is present, is given the
 * page to show, read from saved state. Pause, resume and view destruction are passed on to the
 * observers held by lifecycleDispatcher, and the current page is saved under the CURRENT_PAGE key.
 */
package com.yandex.browser.tutorial.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.firstscreen.FirstScreenFragment;
import com.yandex.browser.firstscreen.OnFirstScreenFinishListener;
import com.yandex.browser.tutorial.BrowserLoadingInfo;
import com.yandex.browser.tutorial.CommonTutorialParameters;
import com.yandex.browser.tutorial.TutorialLifecycleAdapter;
import com.yandex.io.shared.SafeAudioTrackWrapper;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialLicenseAgreementFactory;

import yads.TutorialPageLogic;

public abstract class BaseVideoTutorialFragment extends FirstScreenFragment {
    /**
     * Starts as null, and every use in this class checks for null. onDestroyView resets it, so
     * afterwards back presses return false and state saving writes nothing until a controller is
     * set again.
     */
    public TutorialPageLogic tutorialController;

    public final CommonTutorialParameters parameters;

    public final OnFirstScreenFinishListener finishListener;
    public final MordaConfigModule$$ExternalSyntheticLambda3 backgroundVisibilityController;
    public final BrowserLoadingInfo browserLoadingInfo;
    public final TutorialLicenseAgreementFactory licenseAgreementFactory;

    /**
     * When null, pause, resume and destroy reach no observer. Its delegate is cast to
     * SingleIteratorObserverList each time it is iterated.
     */
    public SafeAudioTrackWrapper lifecycleDispatcher;

    public BaseVideoTutorialFragment(final OnFirstScreenFinishListener finishListener,
                                     final MordaConfigModule$$ExternalSyntheticLambda3 backgroundVisibilityController,
                                     final BrowserLoadingInfo browserLoadingInfo,
                                     final CommonTutorialParameters parameters,
                                     final TutorialLicenseAgreementFactory licenseAgreementFactory
    ) {
        super(finishListener, backgroundVisibilityController);
        this.finishListener = finishListener;
        this.backgroundVisibilityController = backgroundVisibilityController;
        this.browserLoadingInfo = browserLoadingInfo;
        this.parameters = parameters;
        this.licenseAgreementFactory = licenseAgreementFactory;
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getClass() throws NullPointerException when the controller is null, so a missing
        // controller fails here; the returned class is discarded.
        this.backgroundVisibilityController.getClass();
    }

    public abstract void initializeInjections(View view);

    @Override
    public final boolean onBackPressed() {
        // Returns false while no controller is present; otherwise returns the controller's own
        // answer.
        return tutorialController != null && tutorialController.onBackPressed();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final Activity activity = getActivity();
        final Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            // Keeps the screen from sleeping while this view exists, until onDestroyView clears
            // the same flag. It is skipped when the fragment has no activity or window.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // attachToRoot is false, so the container only supplies layout parameters and the method
        // does not attach the returned view.
        return inflater.inflate(
                this.parameters.getLayoutRes(),
                container,
                false
        );
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        final Activity activity = this.getActivity();
        final Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (lifecycleDispatcher != null) {
            // Every delegate entry is cast to TutorialLifecycleAdapter. Any other observer type
            // throws ClassCastException.
            for (final Object observer : (SingleIteratorObserverList) lifecycleDispatcher.delegate) {
                ((TutorialLifecycleAdapter) observer).onDestroy();
            }
        }
        // Dropping the controller here pairs with the null checks elsewhere, so a destroyed view
        // never forwards back presses or saves a page.
        tutorialController = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (lifecycleDispatcher != null) {
            for (final Object observer : (SingleIteratorObserverList) lifecycleDispatcher.delegate) {
                ((TutorialLifecycleAdapter) observer).onPause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (lifecycleDispatcher != null) {
            for (final Object o : (SingleIteratorObserverList) lifecycleDispatcher.delegate) {
                ((TutorialLifecycleAdapter) o).onResume();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        if (tutorialController != null) {
            // The page is saved only while a controller exists; without one the key is absent and
            // a restore starts on page 0.
            outState.putInt("CURRENT_PAGE", tutorialController.getCurrentPage());
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Runs before the controller is checked, so a controller assigned inside
        // initializeInjections still receives the restored page.
        initializeInjections(view);
        // Bundle.getInt returns 0 for an absent key, so a first launch and a bundle without
        // CURRENT_PAGE both start on page 0.
        final int currentPage = savedInstanceState != null ? savedInstanceState.getInt("CURRENT_PAGE") : 0;
        if (tutorialController != null) {
            tutorialController.onViewCreated(currentPage);
        }
    }
}
