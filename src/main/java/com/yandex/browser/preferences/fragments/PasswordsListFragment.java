/*
 * Shows the saved password list inside a fragment and forwards the fragment's lifecycle to a
 * controller graph taken from a lazily resolved dependency component. getController builds that
 * graph once per component: a CameraApi holding the list configuration, the delete-dialog state,
 * the action bar controller and a PasswordListViewController. onViewCreated wires the
 * RecyclerView, progress view, empty-state texts and delete dialog into the view controller and
 * marks it initialized. onResume hides the root view and subscribes to password storage,
 * showScreen shows the items and makes the root visible again, and onPause closes an open delete
 * popup and unsubscribes. The delete-dialog flag is saved under the "LIST_DIALOG_SHOWN" key and
 * read back from the onCreate bundle in showScreen.
 */
package com.yandex.browser.preferences.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.alice.DialogSession;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordListComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl;
import com.yandex.browser.autofill.service.manual.ManualFillActivity;
import com.yandex.browser.autofill.service.manual.ManualFillPasswordsConfiguration;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.di.LibBroAppModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.passman.PassManDeleteDialogController;
import com.yandex.browser.passman.PasswordStorageImpl;
import com.yandex.browser.passman.PasswordStorageImplTask;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.passman.UiPasswordStorageProvider;
import com.yandex.browser.passman.passwordlist.PasswordListViewController;
import com.yandex.browser.passman.passwordlist.PasswordsActionBarController;
import com.yandex.browser.passman.passwordlist.PasswordsAdapter;
import com.yandex.browser.passman.passwordlist.PasswordsListConfiguration;
import com.yandex.browser.passman.unlock.PasswordsUnlockController;
import com.yandex.browser.preferences.activities.PassmanPasswordsActivity;
import com.yandex.browser.preferences.navigation.PasswordDetailSessionnessController;
import com.yandex.browser.preferences.search.N21SearchController;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.sovetnik.SovetnikScopeActionsPerformer$1;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.utils.ScreenLockWatcher;
import com.yandex.camera.CameraApi;
import com.yandex.chatlist.UtilsKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import com.yandex.browser.passman.passwordlist.PasswordListViewController$ScrollListener;
import com.yandex.browser.passman.passwordlist.PasswordListViewController$ScrollPositionRestorer;

import org.chromium.components.signin.ChromeSigninController;

/**
 * Every lifecycle override reaches its collaborators through mComponentLazy and getController, so
 * nothing is resolved until the first callback that needs it.
 */
public class PasswordsListFragment extends PassmanFragment implements Searchable {
    /**
     * Wraps a supplier that is given this fragment; each get() result here is cast to the
     * PasswordListComponentImpl type, whichever activity hosts the list.
     */
    public final LazyProvider mComponentLazy;
    /**
     * Bundle handed to onCreate; it is null on a first creation and otherwise carries the
     * delete-dialog flag that showScreen restores.
     */
    public Bundle mSavedInstanceState;

    /**
     * Only wraps the supplier, so the component is not created during construction.
     */
    public PasswordsListFragment() {
        this.mComponentLazy = LazyProvider.lazy(new PasswordsListFragment$ComponentSupplier(this));
    }

    /**
     * Returns the CameraApi stored in the component's mPasswordsFragmentControllerInstance,
     * building and storing it on the first call so later calls get the same object. The two
     * branches differ only in the hosting activity component and in where the list configuration
     * and password storage provider come from.
     */
    public final CameraApi getController() {
        Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordListComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordListComponentImpl) this.mComponentLazy.get();
        // The list component is hosted either by the manual fill activity or by the passman passwords activity
        switch (component.$r8$classId) {
            case 0: {
                Yatagan$YazekaAppMainApplicationComponent appComponent = component.mYazekaAppMainApplicationComponent;
                Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl) component.mManualFillActivityComponent;
                // Construction happens only while the component has no stored controller; the
                // final return covers every later call.
                if (component.mPasswordsFragmentControllerInstance == null) {
                    // The manual fill configuration is passed twice: to CameraApi and, as
                    // listConfiguration, to the view controller.
                    ManualFillPasswordsConfiguration manualFillPasswordsConfiguration = activityComponent.cacheManualFillPasswordsConfiguration();
                    DialogSession dialogSession = activityComponent.cachePassManDeleteDialogStateController();
                    PassmanReportManager passmanReportManager = activityComponent.cachePassmanReportManager();
                    PasswordsActionBarController passwordsActionBarController = activityComponent.cachePasswordsActionBarController();
                    ManualFillActivity manualFillActivity = activityComponent.mActivity;
                    // In this branch the view controller reads passwords through the autofill
                    // storage provider rather than the UI storage provider used by the other
                    // branch.
                    SovetnikScopeActionsPerformer$1 storageProvider = activityComponent.cacheAutofillPasswordStorageProvider();
                    SyncManagerImpl syncManagerImpl = appComponent.cacheSyncManagerImpl();
                    DialogSession listDialogSession = activityComponent.cachePassManDeleteDialogStateController();
                    PassmanReportManager listReportManager = activityComponent.cachePassmanReportManager();
                    // The scroll restorer is created on demand and kept on the activity component;
                    // onViewCreated later gives it the list's layout manager.
                    PasswordListViewController$ScrollPositionRestorer realWeakMemoryCache = activityComponent.mPasswordListScrollPositionRestorerInstance;
                    if (realWeakMemoryCache == null) {
                        realWeakMemoryCache = new PasswordListViewController$ScrollPositionRestorer();
                        activityComponent.mPasswordListScrollPositionRestorerInstance = realWeakMemoryCache;
                    }
                    // Created on demand with the activity, its callback dispatcher and the session
                    // end helper, then stored on the activity component so later builds reuse it.
                    PasswordDetailSessionnessController passwordDetailSessionnessController = activityComponent.mPasswordDetailSessionnessControllerInstance;
                    if (passwordDetailSessionnessController == null) {
                        passwordDetailSessionnessController = new PasswordDetailSessionnessController(activityComponent.mActivity, activityComponent.cacheActivityCallbackDispatcher(), activityComponent.mYazekaAppMainApplicationComponent.cacheSessionnessEndHelper());
                        activityComponent.mPasswordDetailSessionnessControllerInstance = passwordDetailSessionnessController;
                    }
                    PasswordsUnlockController passwordsUnlockController = activityComponent.cachePasswordsUnlockController();
                    ScreenLockWatcher screenLockWatcher = appComponent.cacheScreenLockWatcher();
                    N21SearchController n21SearchController = activityComponent.cacheSearchController();
                    ActivityCallbackDispatcher activityCallbackDispatcher = activityComponent.cacheActivityCallbackDispatcher();
                    ManualFillPasswordsConfiguration listConfiguration = activityComponent.cacheManualFillPasswordsConfiguration();
                    LibBroAppModule$Companion$$ExternalSyntheticLambda0 lambda = new LibBroAppModule$Companion$$ExternalSyntheticLambda0(25);
                    XmlStartupInfoParser xmlStartupInfoParser = new XmlStartupInfoParser();
                    // Other methods read these parts back by casting CameraApi fields: mWindowUtil
                    // as the configuration, mCameraTypeChecker as the view controller,
                    // mCameraParams as the action bar controller and
                    // mCameraCaptureSessionMarshaller as a DialogSession.
                    CameraApi passwordsFragmentController = new CameraApi(manualFillPasswordsConfiguration, dialogSession, passmanReportManager, passwordsActionBarController, new PasswordListViewController(manualFillActivity, storageProvider, syncManagerImpl, listDialogSession, listReportManager, realWeakMemoryCache, passwordDetailSessionnessController, passwordsUnlockController, screenLockWatcher, n21SearchController, activityCallbackDispatcher, listConfiguration, lambda, xmlStartupInfoParser));
                    component.mPasswordsFragmentControllerInstance = passwordsFragmentController;
                    return passwordsFragmentController;
                }
                return component.mPasswordsFragmentControllerInstance;
            }
            default: {
                Yatagan$YazekaAppMainApplicationComponent appComponent = component.mYazekaAppMainApplicationComponent;
                // Here the mManualFillActivityComponent field is cast to the passman passwords
                // activity component, despite its name.
                Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl) component.mManualFillActivityComponent;
                if (component.mPasswordsFragmentControllerInstance == null) {
                    // The configuration comes from accessPasswordsListConfiguration and is used
                    // both for CameraApi and for the view controller.
                    PasswordsListConfiguration passwordsListConfiguration = activityComponent.accessPasswordsListConfiguration();
                    DialogSession dialogSession = activityComponent.cachePassManDeleteDialogStateController();
                    PassmanReportManager passmanReportManager = activityComponent.cachePassmanReportManager();
                    PasswordsActionBarController passwordsActionBarController = activityComponent.cachePasswordsActionBarController();
                    PassmanPasswordsActivity passmanPasswordsActivity = activityComponent.mActivity;
                    // Passwords in this branch are read through the UI storage provider.
                    UiPasswordStorageProvider uiPasswordStorageProvider = activityComponent.cacheUiPasswordStorageProvider();
                    SyncManagerImpl syncManagerImpl = appComponent.cacheSyncManagerImpl();
                    DialogSession listDialogSession = activityComponent.cachePassManDeleteDialogStateController();
                    PassmanReportManager listReportManager = activityComponent.cachePassmanReportManager();
                    // Same on-demand creation and caching of the scroll restorer as in the manual
                    // fill branch.
                    PasswordListViewController$ScrollPositionRestorer realWeakMemoryCache = activityComponent.mPasswordListScrollPositionRestorerInstance;
                    if (realWeakMemoryCache == null) {
                        realWeakMemoryCache = new PasswordListViewController$ScrollPositionRestorer();
                        activityComponent.mPasswordListScrollPositionRestorerInstance = realWeakMemoryCache;
                    }
                    PasswordDetailSessionnessController passwordDetailSessionnessController = activityComponent.mPasswordDetailSessionnessControllerInstance;
                    if (passwordDetailSessionnessController == null) {
                        passwordDetailSessionnessController = new PasswordDetailSessionnessController(activityComponent.mActivity, activityComponent.cacheActivityCallbackDispatcher(), activityComponent.mYazekaAppMainApplicationComponent.cacheSessionnessEndHelper());
                        activityComponent.mPasswordDetailSessionnessControllerInstance = passwordDetailSessionnessController;
                    }
                    PasswordsUnlockController passwordsUnlockController = activityComponent.cachePasswordsUnlockController();
                    ScreenLockWatcher screenLockWatcher = appComponent.cacheScreenLockWatcher();
                    N21SearchController n21SearchController = activityComponent.cacheSearchController();
                    ActivityCallbackDispatcher activityCallbackDispatcher = activityComponent.cacheActivityCallbackDispatcher();
                    PasswordsListConfiguration listConfiguration = activityComponent.accessPasswordsListConfiguration();
                    LibBroAppModule$Companion$$ExternalSyntheticLambda0 lambda = new LibBroAppModule$Companion$$ExternalSyntheticLambda0(25);
                    XmlStartupInfoParser xmlStartupInfoParser = new XmlStartupInfoParser();
                    CameraApi passwordsFragmentController = new CameraApi(passwordsListConfiguration, dialogSession, passmanReportManager, passwordsActionBarController, new PasswordListViewController(passmanPasswordsActivity, uiPasswordStorageProvider, syncManagerImpl, listDialogSession, listReportManager, realWeakMemoryCache, passwordDetailSessionnessController, passwordsUnlockController, screenLockWatcher, n21SearchController, activityCallbackDispatcher, listConfiguration, lambda, xmlStartupInfoParser));
                    component.mPasswordsFragmentControllerInstance = passwordsFragmentController;
                    return passwordsFragmentController;
                }
                return component.mPasswordsFragmentControllerInstance;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Kept for showScreen, which reads the delete-dialog flag from it.
        this.mSavedInstanceState = bundle;
        // The action bar controller is initialized here, before onCreateOptionsMenu and
        // onOptionsItemSelected delegate to it.
        Config.isBrowser();
        ((Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordListComponentImpl) this.mComponentLazy.get()).actionBarController().init();
    }

    /**
     * The menu and inflater arguments are unused; initMenu is called without them.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        ((Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordListComponentImpl) this.mComponentLazy.get()).actionBarController().initMenu();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout id comes from the configuration, so each host can supply its own root layout;
        // attachToRoot is false because the fragment machinery attaches the returned view. This
        // may be the first getController call and so build the controller graph.
        return layoutInflater.inflate(((PasswordsListConfiguration) getController().mWindowUtil).getRootViewLayout(), viewGroup, false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        ((Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordListComponentImpl) this.mComponentLazy.get()).actionBarController().onMenuItemSelected();
        // Returns false after delegating, so Android goes on to offer the selection to other
        // handlers.
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        PasswordListViewController passwordListViewController = (PasswordListViewController) this.getController().mCameraTypeChecker;
        Object passwordStorageProvider = passwordListViewController.mPasswordStorageProvider;
        // Until onViewCreated has set mIsInitialized, there are no views, dialog or storage
        // observer to undo.
        if (!passwordListViewController.mIsInitialized) {
            return;
        }
        DialogSession dialogSession = passwordListViewController.mDeleteDialogStateController;
        PassManDeleteDialogController passManDeleteDialogController = (PassManDeleteDialogController) dialogSession.experimentConfig;
        // The delete popup is dismissed only if one is currently showing.
        if (passManDeleteDialogController.mPopupWindow != null) {
            passManDeleteDialogController.dismiss(false);
        }
        // Runs storage task kind 1, then removes the list observer that onViewCreated or onResume
        // added. The task runs at once when the storage bridge exists; otherwise it is appended to
        // mAfterInitTasks.
        PasswordStorageImpl passwordStorageImpl = ((PasswordStorageProvider) passwordStorageProvider).get();
        PasswordStorageImplTask task = new PasswordStorageImplTask(passwordStorageImpl, 1);
        if (passwordStorageImpl.mPasswordStorageBridge != null) {
            task.run();
        } else {
            passwordStorageImpl.mAfterInitTasks.add(task);
        }
        ((PasswordStorageProvider) passwordStorageProvider).get().removeObserver(passwordListViewController.mObserver);
    }

    @Override
    public final void onResume() {
        View view = getView();
        UtilsKt.assertNotNull(view, "Root view can't be null onResume");
        // The root is made INVISIBLE (4) before super.onResume; showScreen sets it back to VISIBLE
        // (0).
        view.setVisibility(4);
        super.onResume();
        PasswordListViewController passwordListViewController = (PasswordListViewController) this.getController().mCameraTypeChecker;
        Object passwordStorageProvider = passwordListViewController.mPasswordStorageProvider;
        // Same guard as onPause: before the views are wired, resuming does nothing more.
        if (!passwordListViewController.mIsInitialized) {
            return;
        }
        ((PasswordStorageProvider) passwordStorageProvider).get().addObserver(passwordListViewController.mObserver);
        // After the observer is re-added, storage task kind 0 runs immediately or is queued on
        // mAfterInitTasks, mirroring onPause.
        PasswordStorageImpl passwordStorageImpl = ((PasswordStorageProvider) passwordStorageProvider).get();
        PasswordStorageImplTask task = new PasswordStorageImplTask(passwordStorageImpl, 0);
        if (passwordStorageImpl.mPasswordStorageBridge != null) {
            task.run();
        } else {
            passwordStorageImpl.mAfterInitTasks.add(task);
        }
        // Sets the handled flag on the detail sessionness controller shared through the activity
        // component.
        passwordListViewController.mSessionnessController.mSessionnessHandled = true;
        // Registers the screen state observer with the screen lock watcher through
        // addAndNotifyObserver.
        passwordListViewController.mScreenLockWatcher.addAndNotifyObserver(passwordListViewController.mScreenStateObserver);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        DialogSession dialogSession = (DialogSession) getController().mCameraCaptureSessionMarshaller;
        // The key is whatever onViewCreated put in dialogSession.preferences
        // ("LIST_DIALOG_SHOWN"), and the value is the silentMode flag that marks the delete dialog
        // as shown.
        bundle.putBoolean((String) dialogSession.preferences, dialogSession.silentMode);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CameraApi controller = getController();
        PasswordsListConfiguration passwordsListConfiguration = (PasswordsListConfiguration) controller.mWindowUtil;
        // The configuration adjusts the inflated root before the view controller looks up its
        // child views in it.
        passwordsListConfiguration.configureRootView(view);
        PasswordListViewController passwordListViewController = (PasswordListViewController) controller.mCameraTypeChecker;
        DialogSession dialogSession = passwordListViewController.mDeleteDialogStateController;
        PasswordsAdapter passwordsAdapter = passwordListViewController.mAdapter;
        Context context = passwordListViewController.mActivity;
        PasswordsListConfiguration viewConfiguration = passwordListViewController.mConfiguration;
        PasswordListViewController$ScrollListener onScrollListener = passwordListViewController.mOnViewScrollListener;
        RecyclerView recyclerView = passwordListViewController.mView;
        // If a previous view was wired, the scroll listener is taken off the old RecyclerView
        // before the same listener is added to the new one.
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(onScrollListener);
        }
        // These four views must exist in the configuration's root layout; the following setText
        // and setup calls use them at once.
        passwordListViewController.mView = (RecyclerView) ViewUtils.findViewById(R.id.bro_passwords_list, view);
        passwordListViewController.mEmptyPasswordsListText = (TextView) ViewUtils.findViewById(R.id.bro_empty_passwords_list_text, view);
        passwordListViewController.mEmptySearchResultTextView = (TextView) ViewUtils.findViewById(R.id.bro_empty_password_search_result, view);
        passwordListViewController.mLoadPasswordsProgressView = (FrameLayout) ViewUtils.findViewById(R.id.bro_passwords_list_load_progress, view);
        passwordListViewController.mEmptySearchResultTextView.setText(viewConfiguration.getEmptySearchResultMessage());
        // Orientation 1 is LinearLayoutManager.VERTICAL and the layout is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), 1, false);
        passwordListViewController.mView.setLayoutManager(linearLayoutManager);
        passwordListViewController.mView.setAdapter(passwordsAdapter);
        // A null item animator turns off RecyclerView's default add, remove and change animations.
        passwordListViewController.mView.setItemAnimator(null);
        passwordListViewController.mView.addOnScrollListener(onScrollListener);
        // The configuration may return no decoration, in which case none is added.
        RecyclerView.ItemDecoration itemDecoration = viewConfiguration.createItemDecoration(passwordsAdapter);
        if (itemDecoration != null) {
            passwordListViewController.mView.addItemDecoration(itemDecoration);
        }
        // The scroll restorer gets this layout manager, so the list's scroll position is handled
        // through it.
        passwordListViewController.mPasswordListScrollPositionRestorer.cache = linearLayoutManager;
        ActivityHolder activityHolder = new ActivityHolder(passwordListViewController, 29);
        ChromeSigninController.get().getClass();
        // The delete-all text depends on sync: a signed-in user with password sync on gets the
        // enabled-sync text. With no signed-in user the && stops before the sync check, so the
        // disabled-sync text is used whatever the sync setting.
        String message = context.getString(ChromeSigninController.getSignedInUser() != null && ((SyncManagerImpl) passwordListViewController.mSyncManager).isPasswordSyncEnabled$1() ? R.string.bro_settings_password_delete_all_dialog_text_enabled_sync : R.string.bro_settings_password_delete_all_dialog_text_disabled_sync);
        dialogSession.dialogIdProvider = activityHolder;
        dialogSession.onSilentModeChangedObserver = message;
        // onSaveInstanceState writes the dialog flag under this key, and showScreen reads the same
        // literal key.
        dialogSession.preferences = "LIST_DIALOG_SHOWN";
        // Restore the delete dialog if it was shown before recreation
        if (dialogSession.silentMode) {
            dialogSession.showDialog();
        }
        // The progress view is made VISIBLE (0), and the list observer is registered with password
        // storage.
        passwordListViewController.mLoadPasswordsProgressView.setVisibility(0);
        ((PasswordStorageProvider) passwordListViewController.mPasswordStorageProvider).get().addObserver(passwordListViewController.mObserver);
        // This is set only after all wiring, so onPause and onResume act on a fully set-up
        // controller; the title from the configuration is then applied to the action bar.
        passwordListViewController.mIsInitialized = true;
        ((PasswordsActionBarController) controller.mCameraParams).setTitle(passwordsListConfiguration.getTitle());
    }

    @Override
    public final void showScreen() {
        View view = getView();
        UtilsKt.assertNotNull(view, "Root view can't be null when showScreen");
        CameraApi controller = getController();
        Bundle bundle = this.mSavedInstanceState;
        ((PasswordListViewController) controller.mCameraTypeChecker).showItems();
        ReportManager.getReporter("main").logEvent("passman page shown");
        DialogSession dialogSession = (DialogSession) controller.mCameraCaptureSessionMarshaller;
        // When the fragment was recreated, the delete-dialog flag saved by onSaveInstanceState is
        // copied back into the dialog session; on a fresh start the bundle is null and the flag is
        // left unchanged.
        if (bundle != null) {
            dialogSession.silentMode = bundle.getBoolean("LIST_DIALOG_SHOWN");
        }
        // Making the root VISIBLE undoes the INVISIBLE set in onResume, so the list appears only
        // after its items have been shown.
        view.setVisibility(0);
    }
}
