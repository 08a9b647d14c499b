/*
 * Shows the detail screen of one saved credit card. onCreateView inflates a hidden layout, gets
 * the view model and controller factory from the card list activity's component (creating and
 * caching them there on first use), and restores the card from a saved guid. It then wires the
 * fields, actions and overall detail controllers around one shared state object.
 * onSaveInstanceState writes the card guid and current state index, and onDestroyView detaches
 * observers and closes an open delete popup. The root stays invisible until showScreen is called.
 */
package com.yandex.browser.preferences.fragments;

import J.N;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$CardmanCardsListActivityComponentImpl;
import com.yandex.browser.CardmanCardsListProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.activity.ComponentBasedActivity;
import com.yandex.browser.passman.PassManDeleteDialogController;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper;
import com.yandex.browser.passman.cardman.detailview.CardDetailFieldsViewController;
import com.yandex.browser.passman.cardman.detailview.CardDetailViewActionBarController;
import com.yandex.browser.passman.cardman.detailview.CardDetailViewActionsController;
import com.yandex.browser.passman.cardman.detailview.CardDetailViewController;
import com.yandex.browser.passman.cardman.detailview.CardDetailViewControllerFactory;
import com.yandex.browser.passman.cardman.detailview.CardDetailViewModel;
import com.yandex.browser.passman.password.detail.PasswordDetailViewState;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.preferences.activities.CardmanCardsListActivity;
import com.yandex.browser.report.CardmanReportManager;
import com.yandex.browser.ui.Toaster;
import com.yandex.chatlist.UtilsKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.autofill.PersonalDataManager;

public class CardDetailViewFragment extends PassmanFragment {

    /**
     * Read from the component's optional value, so it can be null; onViewCreated and onDestroyView
     * both check it.
     */
    public CardDetailViewActionBarController mActionBarController;
    /**
     * Set in onCreateView and cleared in onDestroyView, so a second teardown skips the observer
     * removal.
     */
    public CardDetailViewController mCardDetailViewController;
    /**
     * Cached on the activity component rather than the fragment, so a recreated view can find its
     * card still set and skip the guid lookup.
     */
    public CardDetailViewModel mCardDetailViewModel;

    /**
     * Adds no items, even though onCreateView calls setHasOptionsMenu(true).
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.bro_settings_fragment_credit_card_detail_view, container, false);
        // Kept invisible until showScreen makes it visible.
        rootView.setVisibility(View.INVISIBLE);
        // The hosting activity must carry the card list activity component, or this cast fails.
        Yatagan$YazekaAppMainApplicationComponent$CardmanCardsListActivityComponentImpl component =
                (Yatagan$YazekaAppMainApplicationComponent$CardmanCardsListActivityComponentImpl) ComponentBasedActivity.getComponent(requireActivity());
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = component.mYazekaAppMainApplicationComponent;
        CardmanCardsListActivity activity = component.mActivity;

        Optional viewModel;
        // A model is produced only when the cardman flag is set; otherwise the empty Optional is
        // what get() receives below.
        if (component.mCardmanFeatureHelperIsCardmanEnabled) {
            CardDetailViewModel viewModelInstance = component.mCardDetailViewModelInstance;
            // Created once and stored on the component, so later views of this activity reuse the
            // same model and card.
            if (viewModelInstance == null) {
                viewModelInstance = new CardDetailViewModel(activity,
                        new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 1, 0));
                component.mCardDetailViewModelInstance = viewModelInstance;
            }
            viewModel = new Optional(viewModelInstance);
        } else {
            viewModel = Optional.Empty;
        }
        CardDetailViewModel model = (CardDetailViewModel) viewModel.get();
        mCardDetailViewModel = model;
        // Restores only when the model has lost its card. If the cached model still holds one, the
        // saved guid is ignored.
        if (savedInstanceState != null && model.mCreditCard == null) {
            String guid = savedInstanceState.getString("cardman_credit_card_guid");
            // A null guid means nothing was saved, because onSaveInstanceState writes one only for
            // a non-null card. An empty guid gives a new blank card; any other guid is looked up
            // through the personal data manager.
            if (guid != null) {
                PersonalDataManager.CreditCard card;
                if (guid.isEmpty()) {
                    card = new PersonalDataManager.CreditCard();
                } else {
                    // Obtain the facade before looking the card up natively.
                    model.mPersonalDataManager.get();
                    card = (PersonalDataManager.CreditCard) N.M3g2doJx(
                            PersonalDataManagerFacade.personalDataManager().mPersonalDataManagerAndroid, guid);
                }
                model.mCreditCard = card;
            }
        }

        Optional factoryOptional = Optional.Empty;
        // The factory is cached on the component the same way. Its view model, report manager and
        // delete dialog are lazy providers, so each is resolved only when get() is called.
        if (component.mCardmanFeatureHelperIsCardmanEnabled) {
            CardDetailViewControllerFactory factoryInstance = component.mCardDetailViewControllerFactoryInstance;
            if (factoryInstance == null) {
                PersonalDataManagerFacade facade = applicationComponent.cachePersonalDataManagerFacade();
                Lazy viewModelProvider =
                        new CardmanCardsListProviderImpl(component, 3, 6);
                Lazy reportManagerProvider =
                        new CardmanCardsListProviderImpl(component, 9, 6);
                Toaster toaster = component.mToasterInstance;
                // The toaster is also created once per component, using the activity's callback
                // dispatcher.
                if (toaster == null) {
                    ActivityCallbackDispatcher dispatcher = component.cacheActivityCallbackDispatcher();
                    toaster = new Toaster(activity, dispatcher);
                    component.mToasterInstance = toaster;
                }
                Lazy deleteDialogProvider =
                        new CardmanCardsListProviderImpl(component, 6, 6);
                Optional actionBarController = component.optOfCardDetailViewActionBarController();
                CardSaveToTrustHelper helper = component.cacheCardSaveToTrustHelper();
                PortalAccountFacadeImpl portalAccountFacade = applicationComponent.cachePortalAccountFacadeImpl();
                // The component's activity is passed for both activity parameters.
                factoryInstance = component.mCardDetailViewControllerFactoryInstance = new CardDetailViewControllerFactory(
                        component.mActivity, component.mActivity, facade, viewModelProvider, reportManagerProvider, toaster,
                        deleteDialogProvider, actionBarController, helper, portalAccountFacade);
            }
            factoryOptional = new Optional(factoryInstance);
        }

        CardDetailViewControllerFactory factory = (CardDetailViewControllerFactory) factoryOptional.get();
        CardSaveToTrustHelper saveToTrustHelper = factory.mCardSaveToTrustHelper;
        // A fresh state object for each view, starting at -1 with an empty observer list. The
        // fields, actions and detail controllers all receive this one instance, so they share the
        // same current state.
        PasswordDetailViewState state = new PasswordDetailViewState();
        state.mCurrentState = -1;
        state.mObserverList = new ObserverList();
        AppCompatActivity factoryActivity = factory.mActivity;
        PersonalDataManagerFacade personalDataManager = factory.mPersonalDataManager;
        // Resolves the factory's lazy view model and report manager for the detail controller.
        CardDetailViewModel controllerModel = (CardDetailViewModel) factory.mCardDetailViewModel.get();
        CardmanReportManager reportManager = (CardmanReportManager) factory.mCardmanReportManager.get();
        CardDetailFieldsViewController fieldsController = new CardDetailFieldsViewController(factory.mActivity,
                factory.mToaster, (CardmanReportManager) factory.mCardmanReportManager.get(), factory.mPersonalDataManager,
                state, saveToTrustHelper, factory.mPortalAccountProvider, rootView);
        CardDetailViewActionsController actionsController = new CardDetailViewActionsController(state,
                factory.mPersonalDataManager, factory.mPortalAccountProvider, rootView);
        // The saved bundle is handed on; it holds the state index that onSaveInstanceState writes
        // under the state switcher key.
        mCardDetailViewController = new CardDetailViewController(factoryActivity, personalDataManager, controllerModel,
                reportManager, factory.mDeleteDialogController, factory.mActionBarController, fieldsController,
                actionsController, state, saveToTrustHelper, savedInstanceState, factory.mBackActivityAction);
        // Takes the optional's raw value, which leaves the field null when no action bar
        // controller is provided.
        mActionBarController = (CardDetailViewActionBarController) component.optOfCardDetailViewActionBarController().value;

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Unregisters both account observers and the personal data observer so none of them reach
        // controllers whose views are gone.
        super.onDestroyView();
        if (mCardDetailViewController != null) {
            CardDetailFieldsViewController fieldsViewController = mCardDetailViewController.mFieldsViewController;
            fieldsViewController.mPortalAccountProvider.removeAccountObserver(fieldsViewController.mPortalAccountObserver);
            CardDetailViewActionsController buttonsViewController = mCardDetailViewController.mButtonsViewController;
            buttonsViewController.mPortalAccountProvider.removeAccountObserver(buttonsViewController.mPortalAccountObserver);
            mCardDetailViewController.mPersonalDataManager.removeObserver(mCardDetailViewController.mPersonalDataChangeObserver);
            Lazy deleteDialogController = mCardDetailViewController.mDeleteDialogController;
            // get() resolves the lazy dialog controller even if no dialog was shown;
            // dismiss(false) runs only when a popup window exists.
            if (((PassManDeleteDialogController) deleteDialogController.get()).mPopupWindow != null) {
                ((PassManDeleteDialogController) deleteDialogController.get()).dismiss(false);
            }
            mCardDetailViewController = null;
        }
        if (mActionBarController != null) {
            // Drops the action bar controller's toolbar adapter reference along with the view.
            mActionBarController.mToolbarAdapter = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returning false for every item lets normal menu processing continue elsewhere.
        return false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The guid is written only when both the model and its card exist. A card whose guid is
        // null stores null, which the restore path treats as nothing saved.
        if (mCardDetailViewModel != null) {
            PersonalDataManager.CreditCard creditCard = mCardDetailViewModel.mCreditCard;
            if (creditCard != null) {
                outState.putString("cardman_credit_card_guid", creditCard.mGUID);
            }
        }
        // Saves the state switcher's current index so the bundle handed to the controller carries
        // it back after recreation.
        if (mCardDetailViewController != null) {
            outState.putInt("com.yandex.browser.passman.cardman.detailview.CardDetailViewStateSwitcher.state",
                    mCardDetailViewController.mStateSwitcher.mCurrentState);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // onFragmentViewCreated runs first; the title is set only when a view model exists.
        if (mActionBarController != null) {
            mActionBarController.onFragmentViewCreated();
            if (mCardDetailViewModel != null) {
                mActionBarController.setTitle(mCardDetailViewModel.getTitle().toString());
            }
        }
    }

    @Override
    public final void showScreen() {
        // Must be called after onCreateView; it undoes the INVISIBLE set there.
        UtilsKt.assertNotNull(this.getView(), "Root view can't be null when showScreen");
        this.getView().setVisibility(View.VISIBLE);
    }
}
