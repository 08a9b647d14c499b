/*
 * Shows one saved password form and wires it to a view controller built from the hosting
 * activity's dependency component. onCreateView restores the current PasswordForm and the delete
 * dialog flag from saved state into objects shared through the activity component. onViewCreated
 * then sets the action bar title and, when a form exists, builds a view controller factory once,
 * caches it in the detail component, and unpacks it into mViewController. showScreen reveals the
 * root and drives the dialog and listeners. onPause, onSaveInstanceState and onDestroyView then
 * dismiss the popup, persist the form and flag, and tear the controller down, in that lifecycle
 * order.
 */
package com.yandex.browser.preferences.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.alice.DialogSession;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordDetailComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl;
import com.yandex.browser.activator.sessionness.SessionnessEndHelper;
import com.yandex.browser.activity.ComponentBasedActivity;
import com.yandex.browser.autofill.service.manual.ManualFillActivity;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.lib.LibBroStatics;

import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.net.CookieChangeDispatcher;
import com.yandex.browser.passman.PassManDeleteDialogController;
import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.passman.UiPasswordStorageProvider;
import com.yandex.browser.passman.password.detail.DeleteButtonViewControllerFactory;
import com.yandex.browser.passman.password.detail.PasswordDetailViewController$1;
import com.yandex.browser.passman.password.detail.PasswordDetailViewController$PasswordViewActionListener;
import com.yandex.browser.passman.password.detail.PasswordDetailViewModel;
import com.yandex.browser.passman.password.detail.PasswordDetailViewState;
import com.yandex.browser.passman.password.detail.personaldata.PersonalDataPasswordDetailActionBarController;
import com.yandex.browser.passman.passwordlist.PasswordsActionBarController;
import com.yandex.browser.passman.report.FieldsCopyReporter;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.browser.preferences.activities.PassmanPasswordsActivity;
import com.yandex.browser.preferences.activities.di.PassmanPasswordsComponent;
import com.yandex.browser.preferences.navigation.PasswordDetailSessionnessController;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.sovetnik.SovetnikScopeActionsPerformer$1;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.browser.ui.Toaster;
import com.yandex.chatlist.UtilsKt;
import com.yandex.pay.token.di.sdk.DaggerSdkComponent$SdkComponentImpl;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.MainActivity;

public class PasswordDetailFragment extends PassmanFragment {
    /**
     * Detail component supplied on first get() through PasswordDetailFragment$ComponentSupplier
     * bound to this fragment. getActionBarController and onViewCreated read it and cast it to the
     * detail component type to reach the hosting activity's component.
     */
    public final LazyProvider mComponentLazy =
            LazyProvider.lazy(new PasswordDetailFragment$ComponentSupplier(this));
    /**
     * Non-null only after onViewCreated found a form, and until onDestroyView clears it. onPause,
     * showScreen and onDestroyView all check for null, so a screen without a form still runs those
     * callbacks without touching a controller.
     */
    public DaggerSdkComponent$SdkComponentImpl mViewController;

    @Override
    public final List createPreferences() {
        return new ArrayList();
    }

    /**
     * Prefers the personal-data action bar controller when the detail component offers one. The
     * Optional getter is called twice, once to test presence and once to take the value. Without
     * one, the host-specific controller is chosen from the component's class id.
     */
    public final PasswordsActionBarController getActionBarController() {
        Optional personalDataPasswordDetailActionBarController = ((Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordDetailComponentImpl) this.mComponentLazy.get()).getPersonalDataPasswordDetailActionBarController();
        if (personalDataPasswordDetailActionBarController.isPresent()) {
            return (PasswordsActionBarController) ((Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordDetailComponentImpl) this.mComponentLazy.get()).getPersonalDataPasswordDetailActionBarController().get();
        }
        Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordDetailComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordDetailComponentImpl) this.mComponentLazy.get();
        PasswordsActionBarController passwordsActionBarController;
        // The detail component is hosted either by the manual fill activity or by the passwords activity.
        switch (component.$r8$classId) {
            // Class id 0 means the parent component is the manual fill activity component.
            case 0:
                passwordsActionBarController = ((Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl) component.mManualFillActivityComponent).cachePasswordsActionBarController();
                break;
            // Every other class id is treated as the passwords activity component, so a new host
            // type would fall here and fail on this cast.
            default:
                passwordsActionBarController = ((Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl) component.mManualFillActivityComponent).cachePasswordsActionBarController();
                break;
        }
        return passwordsActionBarController;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu and inflater are ignored, and the chosen action bar controller builds the menu
        // itself. This callback only runs because onCreateView calls setHasOptionsMenu(true).
        getActionBarController().initMenu();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Config.isBrowser();
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View inflater = layoutInflater.inflate(R.layout.bro_personal_data_password_details_fragment, viewGroup, false);
        // This visibility is replaced in showScreen, which is where the view is meant to become
        // shown.
        inflater.setVisibility(4);
        // The view model lives in the activity's component, not in the fragment. A form restored
        // here is therefore the same one onViewCreated and onSaveInstanceState read later.
        // requireActivity throws if the fragment is not attached.
        PasswordDetailViewModel viewModel = ((PassmanPasswordsComponent) ComponentBasedActivity.getComponent(requireActivity())).viewModel();
        // The bundle is non-null only when the fragment is recreated from saved state. A first
        // launch keeps whatever form is already in the view model.
        if (bundle != null) {
            Bundle bundle2 = bundle.getBundle("password_form");
            // A saved state without a "password_form" entry leaves the view model's form untouched
            // rather than clearing it.
            if (bundle2 != null) {
                viewModel.mPasswordForm = PasswordForm.restoreFromBundle(bundle2);
            }
        }
        // The delete dialog controller is also shared through the activity component. Its
        // silentMode flag is what showScreen checks to reopen the dialog.
        DialogSession deleteDialogController = ((PassmanPasswordsComponent) ComponentBasedActivity.getComponent(requireActivity())).deleteDialogController();
        if (bundle != null) {
            // getBoolean yields false when the key is absent, so an old state without the entry
            // does not reopen the dialog.
            deleteDialogController.silentMode = bundle.getBoolean("DETAIL_DIALOG_SHOWN");
        }
        Config.isBrowser();
        setHasOptionsMenu(true);
        return inflater;
    }

    @Override
    public final void onDestroyView() {
        // Teardown runs only if a controller was built. The view state is cancelled and the
        // storage observer is removed so the storage no longer calls into a dead view. The
        // keyboard is hidden using the activity decor view's window token. Nulling the field last
        // keeps later onPause and showScreen calls from reaching the released controller.
        super.onDestroyView();
        if (this.mViewController != null) {
            ((PasswordDetailViewState) this.mViewController.getMetricaReporterProvider).cancel();
            ((PasswordStorageProvider) this.mViewController.configConverterProvider).get().removeObserver((PasswordDetailViewController$1) this.mViewController.connectivityManagerHolder$core_network_releaseProvider);
            DaggerSdkComponent$SdkComponentImpl sdkComponent$SdkComponentImpl = this.mViewController;
            ((BrowserKeyboardController) sdkComponent$SdkComponentImpl.provideConnectionProviderImpl$core_network_releaseProvider).hideKeyboard(((Activity) sdkComponent$SdkComponentImpl.baseDeps).getWindow().getDecorView().getWindowToken());
            this.mViewController = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Selection is delegated to the action bar controller. The method still returns false for
        // every item.
        getActionBarController().onMenuItemSelected();
        return false;
    }

    @Override
    public final void onPause() {
        // The controller is optional here because a screen without a form never creates one.
        super.onPause();
        if (this.mViewController != null) {
            DaggerSdkComponent$SdkComponentImpl sdkComponent$SdkComponentImpl =
                this.mViewController;
            PassManDeleteDialogController passManDeleteDialogController =
                    (PassManDeleteDialogController) ((DialogSession) sdkComponent$SdkComponentImpl.paymentSessionFacadeProvider).experimentConfig;
            // The popup is dismissed only if one is currently open, so pausing with no dialog
            // shown does nothing.
            if (passManDeleteDialogController.mPopupWindow != null) {
                passManDeleteDialogController.dismiss(false);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // The form is written only when one exists. On restore, onCreateView then finds no
        // "password_form" entry and keeps the view model's form as is.
        super.onSaveInstanceState(bundle);
        PasswordForm mPasswordForm = ((PassmanPasswordsComponent) ComponentBasedActivity.getComponent(requireActivity())).viewModel().mPasswordForm;
        if (mPasswordForm != null) {
            bundle.putBundle("password_form", mPasswordForm.saveToBundle());
        }
        DialogSession deleteDialogController = ((PassmanPasswordsComponent) ComponentBasedActivity.getComponent(requireActivity())).deleteDialogController();
        // The flag is always written, under the key held in the dialog controller's preferences
        // field. onCreateView reads it back under "DETAIL_DIALOG_SHOWN".
        bundle.putBoolean((String) deleteDialogController.preferences, deleteDialogController.silentMode);
    }

    @Override
    public final void onStart() {
        // When the app session has ended, the screen is closed and the main activity is started
        // instead of showing stored data. mSessionnessHandled ensures this happens at most once
        // per controller, even if onStart runs again before the activity is gone.
        super.onStart();
        PasswordDetailSessionnessController sessionnessController = ((PassmanPasswordsComponent) ComponentBasedActivity.getComponent(requireActivity())).sessionnessController();
        if (!sessionnessController.mSessionnessHandled && SessionnessEndHelper.hasSessionEnded()) {
            Activity activity = sessionnessController.mActivity;
            LibBroStatics.getEntryActivityClass();
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(67108864);
            // The activity is finished first, and the main activity is started from it right
            // after, so the detail activity does not stay on the back stack.
            activity.finish();
            activity.startActivity(intent);
            sessionnessController.mSessionnessHandled = true;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The title depends only on the view model's form. With no form it is the "my passwords"
        // string, and an unsaved form gets the new-form title. A saved secure note shows its
        // display origin, and any other saved form shows its display authority.
        PasswordsActionBarController actionBarController = getActionBarController();
        PasswordDetailViewModel viewModel = ((PassmanPasswordsComponent) ComponentBasedActivity.getComponent(requireActivity())).viewModel();
        Context appContext = viewModel.mAppContext;
        PasswordForm titleForm = viewModel.mPasswordForm;
        actionBarController.setTitle(titleForm == null
                ? appContext.getString(R.string.bro_settings_main_my_passwords)
                : !titleForm.mIsSaved ? appContext.getString(R.string.bro_password_manager_new_form_title)
                : titleForm.mIsSecureNote ? titleForm.mOriginForDisplay : titleForm.getAuthorityForDisplay());
        // Without a form no factory or view controller is built. showScreen then only reveals the
        // root.
        PasswordForm mPasswordForm = ((PassmanPasswordsComponent) ComponentBasedActivity.getComponent(requireActivity())).viewModel().mPasswordForm;
        if (mPasswordForm != null) {
            Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordDetailComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordDetailComponentImpl) this.mComponentLazy.get();
            int classId = component.$r8$classId;
            // Stays empty unless the personal data manager condition is enabled, in which case it
            // wraps the shared delete button factory.
            Optional deleteButtonFactoryOptional = Optional.Empty;
            PasswordDetailViewControllerFactory viewControllerFactory;
            // Builds the view controller factory once and caches it in the component.
            switch (classId) {
                // Manual fill host: the detail view model is created on demand and cached in the
                // activity component. Storage comes from the autofill password storage provider.
                case 0: {
                    Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl) component.mManualFillActivityComponent;
                    // A factory already cached by an earlier onViewCreated, for example after the
                    // view was recreated, skips all construction below.
                    viewControllerFactory = component.mPasswordDetailViewControllerFactoryInstance;
                    if (viewControllerFactory == null) {
                        ManualFillActivity activity = activityComponent.mActivity;
                        PasswordDetailViewModel detailViewModel = activityComponent.mPasswordDetailViewModelInstance;
                        // Created once and stored in the activity component, so later lookups get
                        // the same view model and the form it holds.
                        if (detailViewModel == null) {
                            detailViewModel = new PasswordDetailViewModel(activity);
                            activityComponent.mPasswordDetailViewModelInstance = detailViewModel;
                        }
                        ManualFillActivity baseActivity = activityComponent.mActivity;
                        SovetnikScopeActionsPerformer$1 storageProvider = activityComponent.cacheAutofillPasswordStorageProvider();
                        DialogSession deleteDialogStateController = activityComponent.cachePassManDeleteDialogStateController();
                        PassmanReportManager reportManager = activityComponent.cachePassmanReportManager();
                        BrowserKeyboardController keyboardController = activityComponent.cacheBrowserKeyboardController();
                        PasswordsActionBarController passwordsActionBarController = activityComponent.cachePasswordsActionBarController();
                        // A new monitor starts with an empty map, an empty observer list and its
                        // started flag set. It is stored in the detail component so every consumer
                        // shares it.
                        if (component.mFormStateMonitorInstance == null) {
                            CookieChangeDispatcher newMonitor = new CookieChangeDispatcher();
                            newMonitor.mCookieObserver = new HashMap<>();
                            newMonitor.mObservers = new ObserverList();
                            newMonitor.mIsStarted = true;
                            component.mFormStateMonitorInstance = newMonitor;
                        }
                        Optional personalDataActionBarOptional = component.optOfPersonalDataPasswordDetailActionBarController();
                        Config.isBrowser();
                        PersonalDataPasswordDetailActionBarController personalDataActionBarController = (PersonalDataPasswordDetailActionBarController) personalDataActionBarOptional.get();
                        CookieChangeDispatcher formStateMonitor = component.mFormStateMonitorInstance;
                        if (formStateMonitor == null) {
                            formStateMonitor = new CookieChangeDispatcher();
                            formStateMonitor.mCookieObserver = new HashMap<>();
                            formStateMonitor.mObservers = new ObserverList();
                            formStateMonitor.mIsStarted = true;
                            component.mFormStateMonitorInstance = formStateMonitor;
                        }
                        Toaster toaster = activityComponent.cacheToaster();
                        Optional textViewFactoryOptional = component.optOfEditableTextViewFactory();
                        BrowserKeyboardController cameraKeyboardController = activityComponent.cacheBrowserKeyboardController();
                        // Field dependencies get the host activity, toaster, optional editable
                        // text view factory and keyboard controller.
                        PasswordDetailFieldDependencies cameraApi = new PasswordDetailFieldDependencies(activity, toaster, textViewFactoryOptional, cameraKeyboardController, 1);
                        ManualFillActivity searcherActivity = activityComponent.mActivity;
                        Toaster searcherToaster = activityComponent.cacheToaster();
                        BrowserKeyboardController searcherKeyboardController = activityComponent.cacheBrowserKeyboardController();
                        // The copy reporter is cached in the detail component, so both WebSearcher
                        // instances below report through the same object.
                        FieldsCopyReporter copyReporter = component.mFieldsCopyReporterInstance;
                        if (copyReporter == null) {
                            copyReporter = new FieldsCopyReporter();
                            component.mFieldsCopyReporterInstance = copyReporter;
                        }
                        Optional searcherTextViewFactoryOptional = component.optOfEditableTextViewFactory();
                        // The two WebSearcher instances differ in what they get. This one takes
                        // the keyboard controller, and the next one takes the storage provider.
                        WebSearcher webSearcher = new WebSearcher(searcherActivity, searcherToaster, searcherKeyboardController,
                                copyReporter, searcherTextViewFactoryOptional);
                        ManualFillActivity storageSearcherActivity = activityComponent.mActivity;
                        SovetnikScopeActionsPerformer$1 searcherStorageProvider = activityComponent.cacheAutofillPasswordStorageProvider();
                        Toaster storageSearcherToaster = activityComponent.cacheToaster();
                        Optional storageSearcherTextViewFactoryOptional = component.optOfEditableTextViewFactory();
                        FieldsCopyReporter storageCopyReporter = component.mFieldsCopyReporterInstance;
                        if (storageCopyReporter == null) {
                            storageCopyReporter = new FieldsCopyReporter();
                            component.mFieldsCopyReporterInstance = storageCopyReporter;
                        }
                        WebSearcher storageWebSearcher = new WebSearcher(storageSearcherActivity, searcherStorageProvider, storageSearcherToaster,
                                storageSearcherTextViewFactoryOptional, storageCopyReporter);
                        Toaster checkerToaster = activityComponent.cacheToaster();
                        SovetnikScopeActionsPerformer$1 checkerStorageProvider = activityComponent.cacheAutofillPasswordStorageProvider();
                        Optional checkerTextViewFactoryOptional = component.optOfEditableTextViewFactory();
                        // Comment field dependencies get the activity, toaster, storage provider
                        // and editable text view factory.
                        PasswordDetailFragment$CommentFieldDependencies cameraTypeChecker = new PasswordDetailFragment$CommentFieldDependencies(activity, checkerToaster, checkerStorageProvider, checkerTextViewFactoryOptional);
                        // The delete button factory is added only when the app-level personal data
                        // manager condition is true. Otherwise the factory receives an empty
                        // Optional.
                        if (component.mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
                            DeleteButtonViewControllerFactory deleteButtonFactory = component.mDeleteButtonViewControllerFactoryInstance;
                            if (deleteButtonFactory == null) {
                                // Cached in the detail component so repeated builds reuse one
                                // delete button factory.
                                deleteButtonFactory = new DeleteButtonViewControllerFactory(activity);
                                component.mDeleteButtonViewControllerFactoryInstance = deleteButtonFactory;
                            }
                            deleteButtonFactoryOptional = new Optional(deleteButtonFactory);
                        }
                        XmlStartupInfoParser startupInfoParser = new XmlStartupInfoParser();
                        // The constructor order fixes which factory field holds each dependency.
                        // The unpacking below relies on that mapping.
                        viewControllerFactory = new PasswordDetailViewControllerFactory(activity, detailViewModel, baseActivity, storageProvider,
                                deleteDialogStateController, reportManager, keyboardController, passwordsActionBarController,
                                personalDataActionBarController, formStateMonitor, cameraApi, webSearcher, storageWebSearcher,
                                cameraTypeChecker, deleteButtonFactoryOptional, startupInfoParser);
                        // Caching makes every later onViewCreated on this component reuse these
                        // same dependency instances.
                        component.mPasswordDetailViewControllerFactoryInstance = viewControllerFactory;
                    }
                    break;
                }
                // Passwords activity host: same structure as the manual fill branch, but the view
                // model comes from the activity component's cache and storage from the UI password
                // storage provider.
                default: {
                    Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl) component.mManualFillActivityComponent;
                    viewControllerFactory = component.mPasswordDetailViewControllerFactoryInstance;
                    if (viewControllerFactory == null) {
                        PassmanPasswordsActivity activity = activityComponent.mActivity;
                        // Unlike the manual fill branch, the view model is obtained through the
                        // component's own caching accessor.
                        PasswordDetailViewModel detailViewModel = activityComponent.cachePasswordDetailViewModel();
                        PassmanPasswordsActivity baseActivity = activityComponent.mActivity;
                        // This provider takes the place of the autofill storage provider used by
                        // the manual fill host, and it is also given to both searchers and the
                        // comment dependencies.
                        UiPasswordStorageProvider storageProvider = activityComponent.cacheUiPasswordStorageProvider();
                        DialogSession deleteDialogStateController = activityComponent.cachePassManDeleteDialogStateController();
                        PassmanReportManager reportManager = activityComponent.cachePassmanReportManager();
                        BrowserKeyboardController keyboardController = activityComponent.cacheBrowserKeyboardController();
                        PasswordsActionBarController passwordsActionBarController = activityComponent.cachePasswordsActionBarController();
                        if (component.mFormStateMonitorInstance == null) {
                            CookieChangeDispatcher newMonitor = new CookieChangeDispatcher();
                            newMonitor.mCookieObserver = new HashMap<>();
                            newMonitor.mObservers = new ObserverList();
                            newMonitor.mIsStarted = true;
                            component.mFormStateMonitorInstance = newMonitor;
                        }
                        Optional personalDataActionBarOptional = component.optOfPersonalDataPasswordDetailActionBarController();
                        Config.isBrowser();
                        PersonalDataPasswordDetailActionBarController personalDataActionBarController = (PersonalDataPasswordDetailActionBarController) personalDataActionBarOptional.get();
                        CookieChangeDispatcher formStateMonitor = component.mFormStateMonitorInstance;
                        if (formStateMonitor == null) {
                            formStateMonitor = new CookieChangeDispatcher();
                            formStateMonitor.mCookieObserver = new HashMap<>();
                            formStateMonitor.mObservers = new ObserverList();
                            formStateMonitor.mIsStarted = true;
                            component.mFormStateMonitorInstance = formStateMonitor;
                        }
                        Toaster toaster = activityComponent.cacheToaster();
                        Optional textViewFactoryOptional = component.optOfEditableTextViewFactory();
                        BrowserKeyboardController cameraKeyboardController = activityComponent.cacheBrowserKeyboardController();
                        PasswordDetailFieldDependencies cameraApi = new PasswordDetailFieldDependencies(activity, toaster, textViewFactoryOptional, cameraKeyboardController, 1);
                        PassmanPasswordsActivity searcherActivity = activityComponent.mActivity;
                        Toaster searcherToaster = activityComponent.cacheToaster();
                        BrowserKeyboardController searcherKeyboardController = activityComponent.cacheBrowserKeyboardController();
                        FieldsCopyReporter copyReporter = component.mFieldsCopyReporterInstance;
                        if (copyReporter == null) {
                            copyReporter = new FieldsCopyReporter();
                            component.mFieldsCopyReporterInstance = copyReporter;
                        }
                        Optional searcherTextViewFactoryOptional = component.optOfEditableTextViewFactory();
                        WebSearcher webSearcher = new WebSearcher(searcherActivity, searcherToaster, searcherKeyboardController,
                                copyReporter, searcherTextViewFactoryOptional);
                        PassmanPasswordsActivity storageSearcherActivity = activityComponent.mActivity;
                        UiPasswordStorageProvider searcherStorageProvider = activityComponent.cacheUiPasswordStorageProvider();
                        Toaster storageSearcherToaster = activityComponent.cacheToaster();
                        Optional storageSearcherTextViewFactoryOptional = component.optOfEditableTextViewFactory();
                        FieldsCopyReporter storageCopyReporter = component.mFieldsCopyReporterInstance;
                        if (storageCopyReporter == null) {
                            storageCopyReporter = new FieldsCopyReporter();
                            component.mFieldsCopyReporterInstance = storageCopyReporter;
                        }
                        WebSearcher storageWebSearcher = new WebSearcher(storageSearcherActivity, searcherStorageProvider, storageSearcherToaster,
                                storageSearcherTextViewFactoryOptional, storageCopyReporter);
                        Toaster checkerToaster = activityComponent.cacheToaster();
                        UiPasswordStorageProvider checkerStorageProvider = activityComponent.cacheUiPasswordStorageProvider();
                        Optional checkerTextViewFactoryOptional = component.optOfEditableTextViewFactory();
                        PasswordDetailFragment$CommentFieldDependencies cameraTypeChecker = new PasswordDetailFragment$CommentFieldDependencies(activity, checkerToaster, checkerStorageProvider, checkerTextViewFactoryOptional);
                        // Same condition as in the manual fill branch, so both hosts show the
                        // delete button under the same rule.
                        if (component.mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
                            DeleteButtonViewControllerFactory deleteButtonFactory = component.mDeleteButtonViewControllerFactoryInstance;
                            if (deleteButtonFactory == null) {
                                deleteButtonFactory = new DeleteButtonViewControllerFactory(activity);
                                component.mDeleteButtonViewControllerFactoryInstance = deleteButtonFactory;
                            }
                            deleteButtonFactoryOptional = new Optional(deleteButtonFactory);
                        }
                        XmlStartupInfoParser startupInfoParser = new XmlStartupInfoParser();
                        viewControllerFactory = new PasswordDetailViewControllerFactory(activity, detailViewModel, baseActivity, storageProvider,
                                deleteDialogStateController, reportManager, keyboardController, passwordsActionBarController,
                                personalDataActionBarController, formStateMonitor, cameraApi, webSearcher, storageWebSearcher,
                                cameraTypeChecker, deleteButtonFactoryOptional, startupInfoParser);
                        component.mPasswordDetailViewControllerFactoryInstance = viewControllerFactory;
                    }
                    break;
                }
            }
            // The detail container is looked up inside this fragment's root, so the controller
            // operates on this screen's views only.
            View detailView = ViewUtils.findViewById(R.id.bro_password_detail, view);
            Activity activity = (Activity) viewControllerFactory.activity;
            // The factory's field names don't describe their contents, so go by the casts. For
            // example, popupWindowFactory holds the detail view model passed second, and
            // dialogFragmentTracker holds the storage provider passed fourth.
            PasswordDetailViewModel popupWindowFactory = (PasswordDetailViewModel) viewControllerFactory.popupWindowFactory;
            PassmanBaseActivity syncViewFactory = (PassmanBaseActivity) viewControllerFactory.syncViewFactory;
            Object dialogFragmentTracker = viewControllerFactory.dialogFragmentTracker;
            DialogSession passportFacade = (DialogSession) viewControllerFactory.passportFacade;
            PassmanReportManager orientationController = (PassmanReportManager) viewControllerFactory.orientationController;
            BrowserKeyboardController syncClient = (BrowserKeyboardController) viewControllerFactory.syncClient;
            PasswordsActionBarController syncReporter = (PasswordsActionBarController) viewControllerFactory.syncReporter;
            PersonalDataPasswordDetailActionBarController delegate = (PersonalDataPasswordDetailActionBarController) viewControllerFactory.delegate;
            CookieChangeDispatcher imageManagerProvider = (CookieChangeDispatcher) viewControllerFactory.imageManagerProvider;
            PasswordDetailFieldDependencies fullyGesturalSystemNavigationMonitor = (PasswordDetailFieldDependencies) viewControllerFactory.fullyGesturalSystemNavigationMonitor;
            WebSearcher popupWindow = (WebSearcher) viewControllerFactory.popupWindow;
            WebSearcher hideCallback = (WebSearcher) viewControllerFactory.hideCallback;
            PasswordDetailFragment$CommentFieldDependencies syncViewController = (PasswordDetailFragment$CommentFieldDependencies) viewControllerFactory.syncViewController;
            // This holds the Optional delete button factory, which is empty when the personal data
            // manager condition was false.
            Optional intervalController = (Optional) viewControllerFactory.intervalController;
            XmlStartupInfoParser dialogObserver = (XmlStartupInfoParser) viewControllerFactory.dialogObserver;
            // The controller combines the cached dependencies with per-view values: the current
            // form and the detail container, which goes between the personal-data action bar
            // controller and the form monitor. Reordering arguments would silently mismatch them,
            // since several share broad types.
            this.mViewController = new DaggerSdkComponent$SdkComponentImpl(activity, popupWindowFactory, syncViewFactory, mPasswordForm, (PasswordStorageProvider) dialogFragmentTracker, passportFacade, orientationController, syncClient, syncReporter, delegate, detailView, imageManagerProvider, fullyGesturalSystemNavigationMonitor, popupWindow, hideCallback, syncViewController, intervalController, dialogObserver);
        }
    }

    @Override
    public final boolean requestDeviceCredentialsWithoutMasterPassword() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        PassmanPasswordsComponent component = (PassmanPasswordsComponent) ComponentBasedActivity.getComponent(requireActivity());
        return !component.unlockController().mIsUnlocked;
    }

    @Override
    public final void showScreen() {
        View root = getView();
        // The root must exist, so this may only run between onCreateView and onDestroyView.
        UtilsKt.assertNotNull(root, "Root view can't be null.");
        // This is the point where the screen content becomes shown.
        root.setVisibility(0);
        DaggerSdkComponent$SdkComponentImpl viewController = this.mViewController;
        if (viewController != null) {
            // The dialog is set up before the restored flag is checked, so a dialog open before
            // recreation is shown again on a prepared controller.
            viewController.setupDialog();
            if (((DialogSession) viewController.paymentSessionFacadeProvider).silentMode) {
                ((DialogSession) viewController.paymentSessionFacadeProvider).showDialog();
            }
            // Listeners are visited by index up to the size read beforehand. Each one is told to
            // show the password data once the screen is visible.
            ArrayList listeners = (ArrayList) viewController.providePollingOptions$core_network_releaseProvider;
            int size = listeners.size();
            int index = 0;
            while (index < size) {
                Object listener = listeners.get(index);
                index++;
                ((PasswordDetailViewController$PasswordViewActionListener) listener).showPasswordData();
            }
        }
    }
}
