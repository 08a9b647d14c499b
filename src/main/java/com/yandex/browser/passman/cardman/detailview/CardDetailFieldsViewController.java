/*
 * Binds the card detail screen's field views and its save switch, found under a root view, to a
 * controller that holds the collaborators they need. The constructor looks up each field view,
 * gives the number, expiration date and owner fields one shared copy listener, and registers
 * observers with the passed view state and with the portal account provider. updateSwitchState
 * derives the switch visibility from a feature flag, the stored state value and the login status.
 * The switch therefore reflects those inputs only as of its last call.
 */
package com.yandex.browser.passman.cardman.detailview;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper;
import com.yandex.browser.passman.password.detail.PasswordDetailViewState;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.report.CardmanReportManager;
import com.yandex.browser.ui.Toaster;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.AccountObserverLambda;

public final class CardDetailFieldsViewController {
    public final Activity mActivity;
    public final Toaster mToaster;
    public final CardmanReportManager mReportManager;
    public final PersonalDataManagerFacade mPersonalDataManager;
    public final CardSaveToTrustHelper mCardSaveToTrustHelper;
    public final PortalAccountFacadeImpl mPortalAccountProvider;
    /**
     * Read by updateSwitchState, where the switch can show only while this equals 2. The
     * constructor never assigns it, so it starts at 0 and the switch stays hidden until it is set.
     */
    public int mState;
    public final CardDetailDataFieldView mCardTitleView;
    public final CardDetailDataFieldView mCardNumberView;
    public final CardDetailDataFieldView mCardOwnerView;
    public final CardDetailDataFieldView mCardExpirationDateView;
    public final CardDetailDataFieldView mCardCommentView;
    public final SwitchCompat mSaveToYapaySwitch;
    /**
     * Held in a field so that the instance registered with the account provider in the constructor
     * remains reachable from this controller.
     */
    public final AccountObserverLambda mPortalAccountObserver =
            new AccountObserverLambda(this, 3);

    public CardDetailFieldsViewController(AppCompatActivity activity,
                                          Toaster toaster,
                                          CardmanReportManager reportManager,
                                          PersonalDataManagerFacade personalDataManager,
                                          PasswordDetailViewState state,
                                          CardSaveToTrustHelper cardSaveToTrustHelper,
                                          PortalAccountFacadeImpl portalAccountProvider,
                                          View rootView) {
        mActivity = activity;
        mToaster = toaster;
        mReportManager = reportManager;
        mPersonalDataManager = personalDataManager;
        mCardSaveToTrustHelper = cardSaveToTrustHelper;
        mPortalAccountProvider = portalAccountProvider;
        // One listener instance is shared by the number, expiration date and owner fields. The
        // title and comment fields get no copy listener here.
        final WebViewLambda5 copyListener = new WebViewLambda5(this, 22);

        View fieldsView = ViewUtils.findViewById(R.id.bro_credit_card_detail_fields, rootView);
        // Each cast throws ClassCastException if the layout id belongs to a view of another type.
        mCardNumberView = (CardDetailDataFieldView) ViewUtils.findViewById(R.id.bro_card_detail_field_number, fieldsView);
        mCardNumberView.setCopyClickListener(copyListener);
        mCardExpirationDateView = (CardDetailDataFieldView) ViewUtils.findViewById(R.id.bro_card_detail_field_expiration_date, fieldsView);
        mCardExpirationDateView.setCopyClickListener(copyListener);
        mCardOwnerView = (CardDetailDataFieldView) ViewUtils.findViewById(R.id.bro_card_detail_field_owner, fieldsView);
        mCardOwnerView.setCopyClickListener(copyListener);
        mCardTitleView = (CardDetailDataFieldView) ViewUtils.findViewById(R.id.bro_card_detail_field_title, fieldsView);
        mCardCommentView = (CardDetailDataFieldView) ViewUtils.findViewById(R.id.bro_card_detail_field_comment, fieldsView);
        // Unlike the data fields, the switch is searched from rootView rather than from the fields
        // container.
        mSaveToYapaySwitch = (SwitchCompat) ViewUtils.findViewById(R.id.bro_card_detail_switch_save_to_yapay, rootView);

        // Both observers are added only after every view field is assigned, so a callback that
        // fires at once finds them set.
        state.mObserverList.addObserver(new CardDetailViewController$$ExternalSyntheticLambda1(this, 1));
        mPortalAccountProvider.addAccountObserver(mPortalAccountObserver);
    }

    public final void updateSwitchState() {
        // Because && stops at the first false, the login check runs only when the flag is on and
        // mState is 2. Example: flag on, logged in and mState 2 gives VISIBLE; mState 1 gives
        // GONE, which also removes the switch from layout rather than just hiding it.
        boolean isVisible = Features.TRUST_CARDS_AUTOFILL.isEnabled()
                && mState == 2
                && mPortalAccountProvider.isLoggedIn();
        mSaveToYapaySwitch.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
