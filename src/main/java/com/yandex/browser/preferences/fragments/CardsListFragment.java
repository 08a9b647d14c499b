/*
 * Shows the saved-cards list and routes all view and toolbar work through one controller object.
 * getController fetches the activity's component and builds an AssertionDialog, or reuses the one
 * the component already holds. The code then reads a CardsViewController from that object's dialog
 * field, a CardsActionBarController from its viewHolder field and the host Activity from its
 * callbacks field. Lifecycle, menu and showScreen calls forward to those two controllers. The
 * unlock flag lives in a PasswordsUnlockController shared through the component, and it is saved
 * and restored under "card_list_unlocked".
 */
package com.yandex.browser.preferences.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$CardmanCardsListActivityComponentImpl;
import com.yandex.browser.activity.ComponentBasedActivity;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.cardlist.CardsActionBarController;
import com.yandex.browser.passman.cardman.cardlist.CardsDataBridge;
import com.yandex.browser.passman.cardman.cardlist.CardsListNavigation;
import com.yandex.browser.passman.cardman.cardlist.CardsStringsProvider;
import com.yandex.browser.passman.cardman.cardlist.CardsViewController;
import com.yandex.browser.passman.cardman.cardlist.RecyclerConfiguration;
import com.yandex.browser.passman.cardman.cardlist.personaldata.CardsStackViewController;
import com.yandex.browser.passman.cardman.cardlist.settings.CardsListViewController;
import com.yandex.browser.passman.unlock.PasswordsUnlockController;
import com.yandex.browser.personaldata.ui.view.ToolbarAdapterFactory;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.preferences.activities.CardmanCardsListActivity;
import com.yandex.browser.report.CardmanReportManager;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.chatlist.UtilsKt;
import com.yandex.divpro.di.ViewModule;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.YandexApplicationLib$$ExternalSyntheticLambda1;

public class CardsListFragment extends PassmanFragment {
    /**
     * Stays null until getController first runs. The menu, resume, pause and destroy-view
     * callbacks skip their work while it is null.
     */
    public AssertionDialog mController;
    /**
     * Taken from the component in onCreateView, so every fragment created on the same component
     * reads and writes the same unlock flag.
     */
    public PasswordsUnlockController mUnlockController;

    // Builds the controller once and caches it both here and in the activity component.
    public final AssertionDialog getController() {
        if (this.mController == null) {
            // The cast assumes the host activity's component is the cards-list component. Any
            // other host makes this line throw ClassCastException.
            Yatagan$YazekaAppMainApplicationComponent$CardmanCardsListActivityComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$CardmanCardsListActivityComponentImpl) ComponentBasedActivity.getComponent(requireActivity());
            CardmanCardsListActivity activity = component.mActivity;
            Yatagan$YazekaAppMainApplicationComponent appComponent = component.mYazekaAppMainApplicationComponent;
            // When the component already holds a controller, the whole build below is skipped. A
            // new fragment instance on the same component then gets the existing view and action
            // bar controllers rather than new ones.
            AssertionDialog cardsFragmentController = component.mCardsFragmentControllerInstance;
            if (cardsFragmentController == null) {
                // This flag picks the stack view and the search-based action bar when set, and the
                // list view and the plain action bar otherwise.
                boolean personalDataManagerEnabled = appComponent.mCompositeConditionsIsPersonalDataManagerEnabled;
                Object viewController;
                if (personalDataManagerEnabled) {
                    WebView stackConfiguration = component.cacheStackConfiguration();
                    CardmanReportManager reportManager = component.cacheCardmanReportManager();
                    PersonalDataManagerFacade dataManagerFacade = appComponent.cachePersonalDataManagerFacade();
                    CardsListNavigation navigation = component.cacheCardsListNavigation();
                    Optional cashbackStatusModel = component.optOfCashbackStatusModel();
                    // Each newly built view controller gets its own CardsDataBridge instance.
                    CardsDataBridge dataBridge = new CardsDataBridge();
                    viewController = new CardsStackViewController(stackConfiguration, reportManager, dataManagerFacade, navigation, cashbackStatusModel, dataBridge);
                } else {
                    CardmanReportManager reportManager = component.cacheCardmanReportManager();
                    PersonalDataManagerFacade dataManagerFacade = appComponent.cachePersonalDataManagerFacade();
                    RecyclerConfiguration configuration;
                    if (!personalDataManagerEnabled) {
                        // The forwarder is created at most once and stored in the component. The
                        // same lookup below finds it already set, so the configuration and
                        // CardsListViewController share one forwarder instance.
                        CallbackHolder cardsForwarder = component.mYandexCardsForwarderInstance;
                        if (cardsForwarder == null) {
                            cardsForwarder = new CallbackHolder(activity, appComponent.cachePortalUrlsProviderImpl(), new ViewModule(10));
                            component.mYandexCardsForwarderInstance = cardsForwarder;
                        }
                        configuration = new HttpFormData(activity, cardsForwarder);
                    } else {
                        configuration = component.cacheStackConfiguration();
                    }
                    CardsListNavigation navigation = component.cacheCardsListNavigation();
                    PortalAccountFacadeImpl accountFacade = appComponent.cachePortalAccountFacadeImpl();
                    CallbackHolder cardsForwarder = component.mYandexCardsForwarderInstance;
                    if (cardsForwarder == null) {
                        cardsForwarder = new CallbackHolder(activity, appComponent.cachePortalUrlsProviderImpl(), new ViewModule(10));
                        component.mYandexCardsForwarderInstance = cardsForwarder;
                    }
                    CardsDataBridge dataBridge = new CardsDataBridge();
                    viewController = new CardsListViewController(reportManager, dataManagerFacade, configuration, navigation, accountFacade, cardsForwarder, dataBridge);
                }
                Object actionBarController;
                if (personalDataManagerEnabled) {
                    PortalAccountFacadeImpl accountFacade = appComponent.cachePortalAccountFacadeImpl();
                    ToolbarAdapterFactory toolbarAdapterFactory = appComponent.cacheToolbarAdapterFactory();
                    // For the stack view, a WebSearcher acts as the action bar controller. Its
                    // fields are assigned directly after construction, and the lambda receives the
                    // searcher itself, so it points back to this same object.
                    WebSearcher searcher = new WebSearcher();
                    actionBarController = searcher;
                    searcher.mSearchReportManager = new YandexApplicationLib$$ExternalSyntheticLambda1(actionBarController, 1);
                    searcher.mUrlLoader = activity;
                    searcher.mSearchEnginesManagerWrapper = accountFacade;
                    searcher.mClidProvider = toolbarAdapterFactory;
                } else {
                    actionBarController = new CardsListFragment$ActionBarController(activity, component.cacheCardsListNavigation());
                }
                // The activity, view controller and action bar controller are combined here.
                // Storing the result in the component is what lets later getController calls on a
                // new fragment reuse it.
                cardsFragmentController = new AssertionDialog(activity, viewController, actionBarController);
                component.mCardsFragmentControllerInstance = cardsFragmentController;
            }
            this.mController = cardsFragmentController;
        }
        return this.mController;
    }

    @Override
    public final boolean requestDeviceCredentialsWithoutMasterPassword() {
        // With no attached activity, no device-credential prompt is requested.
        if (getActivity() == null) {
            return false;
        }
        PasswordsUnlockController passwordsUnlockController = this.mUnlockController;
        // Returns true while no unlock controller exists yet or the list is still locked. After a
        // restore with "card_list_unlocked" true, this returns false and no credentials are asked
        // for.
        return passwordsUnlockController == null || !passwordsUnlockController.mIsUnlocked;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (this.mController != null) {
            // Before the controller exists this returns false, so the click is left to other
            // handlers.
            return ((CardsActionBarController) this.mController.viewHolder).onMenuItemClicked(item);
        }
        return false;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (this.mController != null) {
            ((CardsActionBarController) this.mController.viewHolder).initMenu(menu, inflater);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes false when the unlock controller was never set. Restoring from that bundle
        // therefore starts the list locked.
        outState.putBoolean("card_list_unlocked", this.mUnlockController != null && this.mUnlockController.mIsUnlocked);
    }

    @Override
    public final void onDestroyView() {
        // Lets the action bar controller release its menu and view ties before the base class
        // tears the view down.
        if (this.mController != null) {
            ((CardsActionBarController) this.mController.viewHolder).onFragmentViewDestroyed();
        }
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, the framework would not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        Yatagan$YazekaAppMainApplicationComponent$CardmanCardsListActivityComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$CardmanCardsListActivityComponentImpl) ComponentBasedActivity.getComponent(requireActivity());
        // The unlock controller is created lazily and kept in the component, so it outlives this
        // fragment's view.
        PasswordsUnlockController unlockController = component.mPasswordsUnlockControllerInstance;
        if (unlockController == null) {
            unlockController = new PasswordsUnlockController();
            component.mPasswordsUnlockControllerInstance = unlockController;
        }
        this.mUnlockController = unlockController;
        // The saved flag overwrites the shared controller's state only when restoring. A bundle
        // lacking the key sets it to false.
        if (savedInstanceState != null) {
            unlockController.mIsUnlocked = savedInstanceState.getBoolean("card_list_unlocked", false);
        }
        // In the normal lifecycle this is where the controller is first built. The layout id comes
        // from whichever view controller was chosen, and attachToRoot is false because the
        // fragment attaches the view itself.
        return inflater.inflate(((CardsViewController) getController().dialog).getViewLayout(), container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Returns the controller cached by onCreateView, so no second build happens here.
        AssertionDialog controller = getController();
        ((CardsViewController) controller.dialog).configureView(view);
        CardsActionBarController actionBarController = (CardsActionBarController) controller.viewHolder;
        // The view is configured first, then the action bar is told the view exists, and only then
        // is the title set. The title is resolved as a string resource through the activity held
        // in the callbacks field.
        actionBarController.onFragmentViewCreated();
        actionBarController.setTitle(((Activity) controller.callbacks).getString(CardsStringsProvider.getCardListTitle()));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skipped if the controller has not been built.
        if (this.mController != null) {
            ((CardsViewController) this.mController.dialog).resumeView();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Skipped if the controller has not been built.
        if (this.mController != null) {
            ((CardsViewController) this.mController.dialog).pauseView();
        }
    }

    @Override
    public final void showScreen() {
        Intent intent = requireActivity().getIntent();
        // When the intent sets "standalone_edit_mode" to true, showScreen does nothing and the
        // root view keeps its current visibility.
        if (intent == null || !intent.getBooleanExtra("standalone_edit_mode", false)) {
            View root = getView();
            UtilsKt.assertNotNull(root, "Root view can't be null when showScreen");
            // Falls back to -1 when the intent is null or lacks "cards_list_start_source". For
            // example, a plain launch passes -1 to showView.
            int startSource = intent != null ? intent.getIntExtra("cards_list_start_source", -1) : -1;
            ((CardsViewController) getController().dialog).showView(startSource);
            // The value 0 is View.VISIBLE. The root is made visible only after showView has been
            // handed the start source.
            root.setVisibility(0);
        }
    }
}
