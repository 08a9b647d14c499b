/*
 * Swaps the screens shown inside a feedback bottom sheet and walks back through a route backstack.
 * instantiate maps a FeedbackRoute to a FeedbackScreen: ordinal 0 becomes an autofill problem
 * picker built through the optional factory, and ordinal 1 becomes a details screen from
 * detailsFactory. It then destroys the screen held in the host's text field and mounts the new
 * view into the form's NestedScrollView. navigateBack removes the last route from the list held in
 * a MutableStateFlow, then shows the route now on top or dismisses the dialog if none is left. The
 * FeedbackScreenHost is the shared state here: its action field supplies the view provider and its
 * text field holds the live screen.
 */
package com.yandex.feedback.dialog.navigation;

import com.yandex.feedback.dialog.FeedbackFormViewProvider;
import androidx.core.widget.NestedScrollView;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl;
import com.yandex.browser.AppSettingsProviderImpl;
import com.yandex.browser.CustomTabProviderImpl;
import com.yandex.browser.SettingsProviderImpl;
import com.yandex.browser.StandaloneTabProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FeedbackComponentImpl$FeedbackFormAutofillProblemPickerControllerFactoryImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl;
import com.yandex.browser.theme.dark.DarkThemeStub;
import com.yandex.feedback.dialog.FeedbackFormBottomSheetDialog;
import com.yandex.feedback.dialog.FeedbackFormDetailsControllerFactory;
import com.yandex.feedback.dialog.autofill.AutofillProblemPickerViewModelProvider;
import com.yandex.feedback.dialog.autofill.FeedbackFormAutofillProblemPickerController;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.FeedbackFormComponent;

public final class FeedbackScreenNavigationController {
    /**
     * Its value is cast to the autofill picker factory implementation when ordinal 0 is requested.
     * A null value makes that route a silent no-op that leaves the current screen in place.
     */
    public final Optional autofillProblemPickerFactory;
    /**
     * Held lazily, so the dialog is only obtained when navigateBack empties the backstack and has
     * to dismiss it.
     */
    public final Lazy<FeedbackFormBottomSheetDialog> bottomSheetDialog;
    public final FeedbackFormDetailsControllerFactory detailsFactory;
    public final FeedbackScreenHost feedbackScreenHost;
    /**
     * List of FeedbackRoute values whose last element is the current route, starting empty. It is
     * only ever swapped for a new list through compareAndSet and never changed in place, so
     * readers of the flow always see a complete list.
     */
    public final MutableStateFlow _routeBackstack = (MutableStateFlow) StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

    /**
     * The parameter named title is the screen host, whose action and text fields instantiate reads
     * and writes.
     */
    public FeedbackScreenNavigationController(Optional optional, FeedbackFormDetailsControllerFactory feedbackFormDetailsControllerFactory, FeedbackScreenHost title, Lazy<FeedbackFormBottomSheetDialog> lazy) {
        this.autofillProblemPickerFactory = optional;
        this.detailsFactory = feedbackFormDetailsControllerFactory;
        this.feedbackScreenHost = title;
        this.bottomSheetDialog = lazy;
    }

    /**
     * Builds the screen for the route and only then replaces the live one. An early return on any
     * path leaves the previous screen, its view and the host's text field untouched. This method
     * never changes _routeBackstack, so callers keep the backstack in step themselves.
     */
    public final void instantiate(FeedbackRoute feedbackRoute) {
        FeedbackScreenHost title = this.feedbackScreenHost;
        FeedbackFormViewProvider feedbackScreenHost = (FeedbackFormViewProvider) title.action;
        int ordinal = feedbackRoute.ordinal();
        FeedbackScreen feedbackScreen = null;
        // Routes are chosen by ordinal, not by name, so reordering FeedbackRoute constants changes
        // which screen each one opens.
        if (ordinal != 0) {
            if (ordinal == 1) {
                feedbackScreen = this.detailsFactory.create(feedbackScreenHost.getBinding().feedbackFormContent);
            } else {
                // Any ordinal other than 0 or 1 goes to this helper, and the method exits before
                // the current screen is touched.
                bl0$$ExternalSyntheticLambda0.m();
                return;
            }
        } else {
            Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FeedbackComponentImpl$FeedbackFormAutofillProblemPickerControllerFactoryImpl autofillProblemPickerControllerFactory = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FeedbackComponentImpl$FeedbackFormAutofillProblemPickerControllerFactoryImpl) this.autofillProblemPickerFactory.value;
            // There is no autofill factory for this host, so there is nothing to show and the old
            // screen stays mounted.
            if (autofillProblemPickerControllerFactory == null) {
                return;
            }
            NestedScrollView nestedScrollView = feedbackScreenHost.getBinding().feedbackFormContent;
            // The factory's class id selects which activity component it was built for. Each
            // branch casts activityComponent to that one type, so a mismatched id would fail with
            // a ClassCastException. Every branch, including default, assigns feedbackScreen.
            switch (autofillProblemPickerControllerFactory.$r8$classId) {
                case 0:
                    FeedbackFormComponent feedbackFormComponent = autofillProblemPickerControllerFactory.this$0;
                    Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl) feedbackFormComponent.activityComponent;
                    AutofillProblemPickerViewModelProvider autofillProblemPickerViewModelProvider = (AutofillProblemPickerViewModelProvider) feedbackFormComponent.provider;
                    // The view-model provider is created once per FeedbackFormComponent and cached
                    // in its provider field, so later picker instances from the same component
                    // reuse it instead of creating a new one per navigation.
                    if (autofillProblemPickerViewModelProvider == null) {
                        autofillProblemPickerViewModelProvider = new AutofillProblemPickerViewModelProvider(yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl.mActivity);
                        feedbackFormComponent.provider = autofillProblemPickerViewModelProvider;
                    }
                    feedbackScreen = new FeedbackFormAutofillProblemPickerController(nestedScrollView, autofillProblemPickerViewModelProvider, new SettingsProviderImpl(feedbackFormComponent, 1, 25), yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl.accessDarkTheme());
                    break;
                case 1:
                    FeedbackFormComponent feedbackFormComponent2 = autofillProblemPickerControllerFactory.this$0;
                    Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl = (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) feedbackFormComponent2.activityComponent;
                    AutofillProblemPickerViewModelProvider autofillProblemPickerViewModelProvider2 = (AutofillProblemPickerViewModelProvider) feedbackFormComponent2.provider;
                    if (autofillProblemPickerViewModelProvider2 == null) {
                        autofillProblemPickerViewModelProvider2 = new AutofillProblemPickerViewModelProvider(yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl.mActivity);
                        feedbackFormComponent2.provider = autofillProblemPickerViewModelProvider2;
                    }
                    feedbackScreen = new FeedbackFormAutofillProblemPickerController(nestedScrollView, autofillProblemPickerViewModelProvider2, new AppSettingsProviderImpl(feedbackFormComponent2, 1, 3), yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl.accessDarkTheme());
                    break;
                case 2:
                    FeedbackFormComponent feedbackFormComponent3 = autofillProblemPickerControllerFactory.this$0;
                    AutofillProblemPickerViewModelProvider autofillProblemPickerViewModelProvider3 = (AutofillProblemPickerViewModelProvider) feedbackFormComponent3.provider;
                    if (autofillProblemPickerViewModelProvider3 == null) {
                        autofillProblemPickerViewModelProvider3 = new AutofillProblemPickerViewModelProvider(((Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) feedbackFormComponent3.activityComponent).mActivity);
                        feedbackFormComponent3.provider = autofillProblemPickerViewModelProvider3;
                    }
                    // This host gets a DarkThemeStub rather than a theme from its activity
                    // component, and reaches the activity directly through the cast component's
                    // mActivity.
                    feedbackScreen = new FeedbackFormAutofillProblemPickerController(nestedScrollView, autofillProblemPickerViewModelProvider3, new CustomTabProviderImpl(feedbackFormComponent3, 1, 8), new DarkThemeStub());
                    break;
                case 3:
                    FeedbackFormComponent feedbackFormComponent4 = autofillProblemPickerControllerFactory.this$0;
                    Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl = (Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl) feedbackFormComponent4.activityComponent;
                    AutofillProblemPickerViewModelProvider autofillProblemPickerViewModelProvider4 = (AutofillProblemPickerViewModelProvider) feedbackFormComponent4.provider;
                    if (autofillProblemPickerViewModelProvider4 == null) {
                        autofillProblemPickerViewModelProvider4 = new AutofillProblemPickerViewModelProvider(yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl.mActivity);
                        feedbackFormComponent4.provider = autofillProblemPickerViewModelProvider4;
                    }
                    feedbackScreen = new FeedbackFormAutofillProblemPickerController(nestedScrollView, autofillProblemPickerViewModelProvider4, new StandaloneTabProviderImpl(feedbackFormComponent4, 1, 27), yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl.accessDarkTheme());
                    break;
                default:
                    FeedbackFormComponent feedbackFormComponent5 = autofillProblemPickerControllerFactory.this$0;
                    Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) feedbackFormComponent5.activityComponent;
                    AutofillProblemPickerViewModelProvider autofillProblemPickerViewModelProvider5 = (AutofillProblemPickerViewModelProvider) feedbackFormComponent5.provider;
                    if (autofillProblemPickerViewModelProvider5 == null) {
                        // The main browser activity is obtained through
                        // cacheYandexBrowserMainActivity rather than an mActivity field as in the
                        // other branches.
                        autofillProblemPickerViewModelProvider5 = new AutofillProblemPickerViewModelProvider(yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl.cacheYandexBrowserMainActivity());
                        feedbackFormComponent5.provider = autofillProblemPickerViewModelProvider5;
                    }
                    // Unlike the other cases, this one uses a pilot provider (kind 8: the feedback
                    // form component's bindings).
                    feedbackScreen = new FeedbackFormAutofillProblemPickerController(nestedScrollView, autofillProblemPickerViewModelProvider5, new PilotActivityProviderImpl(feedbackFormComponent5, 1, 8), yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl.accessDarkTheme());
                    break;
            }
        }
        // The outgoing screen is destroyed before its view is removed, and only after the new
        // screen has been built, so a failed lookup above never leaves the container empty.
        FeedbackScreen feedbackScreen2 = (FeedbackScreen) title.text;
        if (feedbackScreen2 != null) {
            feedbackScreen2.destroy();
        }
        // The container is cleared so it holds exactly one screen view; without this, each
        // navigation would stack another view under the old one.
        feedbackScreenHost.getBinding().feedbackFormContent.removeAllViews();
        feedbackScreenHost.getBinding().feedbackFormContent.addView(feedbackScreen.getView());
        // Recording the new screen last means the next instantiate call destroys this one in turn.
        title.text = feedbackScreen;
    }

    /**
     * Called for a back action. It either shows the previous route or closes the sheet. Example: a
     * backstack [A, B] becomes [A] and A is instantiated, while [A] becomes [] and the dialog is
     * dismissed.
     */
    public final void navigateBack() {
        List value;
        List drop;
        MutableStateFlow stateFlowImpl = this._routeBackstack;
        // Pop the current route from the backstack atomically
        do {
            value = (List) stateFlowImpl.getValue();
            // dropLast on an empty list yields an empty list, so going back from an already empty
            // backstack still succeeds and leads to a dismissal.
            drop = CollectionsKt.dropLast(value, 1);
        } while (!stateFlowImpl.compareAndSet(value, drop));
        // Reads from the list this call committed rather than from the flow again, so a concurrent
        // change after the swap cannot alter which route is shown.
        FeedbackRoute feedbackRoute = (FeedbackRoute) CollectionsKt.lastOrNull(drop);
        if (feedbackRoute == null) {
            // No route remains, so the sheet closes immediately instead of leaving an empty or
            // stale screen visible during an animation.
            this.bottomSheetDialog.get().dismissWithoutAnimation();
        } else {
            // Rebuilds the previous screen from scratch. Anything the user entered on it lives
            // only as far as its view-model provider or factory keeps it.
            instantiate(feedbackRoute);
        }
    }
}
