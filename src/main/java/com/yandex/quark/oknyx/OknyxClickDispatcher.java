package com.yandex.quark.oknyx;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.Toast;

import androidx.compose.material.SurfaceKt;

import coil.util._Lifecycles;

import com.android.tools.r8.RecordTag;
import com.google.android.material.textfield.TextInputEditText;
import com.yandex.alice.quark.api.oknyx.OknyxControllerImpl$QuarkOknyxClickListenerImpl;
import com.yandex.browser.books.databinding.LibraryBannerBinding;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.ui.domik.common.BasePhoneNumberFragment;
import com.yandex.passport.internal.ui.domik.common.BaseSmsFragment;
import com.yandex.passport.internal.ui.domik.common.BaseUsernameInputFragment;
import com.yandex.passport.internal.ui.util.CountDownTimerDelegate;
import com.yandex.pay.YPayResult;
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardFragment;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListFragment;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel;
import com.yandex.pay.base.presentation.features.loading.BaseLoadingFragment;
import com.yandex.pay.base.presentation.features.splash.BaseSplashFragment;
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarView;
import com.yandex.pay.core.auth.model.TokenState;
import com.yandex.pay.core.auth.model.TokenState;
import com.yandex.pay.core.mvi.BaseFragment;
import com.yandex.pay.core.widgets.view.PlusCardPlusPointsView;
import com.yandex.pay.presentation.features.blockedregion.BlockedRegionFragment;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFragment;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessFragment;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel;
import com.yandex.payment.divkit.bind.view.DKCvnInput;
import com.yandex.payment.divkit.challenger.DKChallengerInputView;
import com.yandex.payment.divkit.cvv_confirm.CvvConfirmFragment;
import com.yandex.payment.divkit.cvv_confirm.CvvConfirmState$Back;
import com.yandex.payment.divkit.sbp.DKSbpSearchBankLayout;
import com.yandex.payment.divkit.select.DivCvvNumber;
import com.yandex.payment.divkit.select.DivCvvNumber$CvvNumberState$LastCursor;
import com.yandex.payment.divkit.select.DkCvvInputView;
import com.yandex.payment.sdk.transportcards.ui.TransportCardsActivity;
import com.yandex.payment.sdk.ui.NavigationResult$HideSheet;
import com.yandex.payment.sdk.ui.challenger.SbpChallengerErrorFragment;
import com.yandex.payment.sdk.ui.challenger.SbpChallengerViewModel;
import com.yandex.payment.sdk.ui.challenger.SbpChallengerViewModel$SbpResult$Close;
import com.yandex.payment.sdk.ui.common.SelectFragmentCallbacks;
import com.yandex.payment.sdk.ui.common.WebViewFragment;
import com.yandex.payment.sdk.ui.payment.sbp.BankAppsAdapter$MoreButtonHolder;
import com.yandex.payment.sdk.ui.preselect.newbind.PreselectNewBindFragment;
import com.yandex.payment.sdk.ui.view.ChallengerInputView;
import com.yandex.payment.sdk.ui.viewmodel.BaseViewModelImpl;
import com.yandex.payment.sdk.ui.viewmodel.SharedViewModel;
import com.yandex.quark.card.CardOrigin$EnumUnboxingLocalUtility;
import com.yandex.quark.logger.Logger;
import com.yandex.xplat.common.YSDate;
import com.yandex.xplat.eventus.common.EventusEvent;
import com.yandex.xplat.eventus.common.EventusRegistry;
import com.yandex.xplat.eventus.common.ValueMapBuilder;
import com.yandex.xplat.payment.sdk.Analytics;
import com.yandex.xplat.payment.sdk.CardField;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import org.chromium.base.MultiFunctionAdapter;
import org.json.simple.parser.Yytoken;

import yads.ExamplesAdapterDelegate;

/**
 * Each instance binds one target to one handler chosen by classId. The target's runtime type must
 * match that case, or the cast throws ClassCastException.
 */
public final class OknyxClickDispatcher implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public OknyxClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    // classId selects which of the shared click handlers runs for the captured target.
    @Override
    public final void onClick(View view) {
        boolean isVisible;
        switch (this.classId) {
            case 0:
                ExamplesAdapterDelegate examplesAdapterDelegate = (ExamplesAdapterDelegate) this.target;
                // Every listener in the list, and the single clickListener, must be a
                // QuarkOknyxClickListenerImpl, or the casts below throw.
                ArrayList<OknyxClickListener> arrayList = (ArrayList) examplesAdapterDelegate.clickListeners;
                ((Logger) examplesAdapterDelegate.logger).debug("OknyxController", "onClick(state = " + (OknyxState) examplesAdapterDelegate.state + ")");
                // The single clickListener is told first, then each listed listener in list order.
                // All of them get the same state, and a null single listener is skipped.
                OknyxClickListener oknyxClickListener = (OknyxClickListener) examplesAdapterDelegate.clickListener;
                if (oknyxClickListener != null) {
                    ((OknyxControllerImpl$QuarkOknyxClickListenerImpl) oknyxClickListener).onClick((OknyxState) examplesAdapterDelegate.state);
                }
                if (!arrayList.isEmpty()) {
                    for (OknyxClickListener oknyxClickListener2 : arrayList) {
                        ((OknyxControllerImpl$QuarkOknyxClickListenerImpl) oknyxClickListener2).onClick((OknyxState) examplesAdapterDelegate.state);
                    }
                    return;
                }
                return;
            case 1:
                BasePhoneNumberFragment phoneNumberFragment = (BasePhoneNumberFragment) this.target;
                DomikStatefulReporter domikStatefulReporter = phoneNumberFragment.statefulReporter;
                // The event is reported before the next-button handling, so it is sent even if
                // that step leaves the screen.
                domikStatefulReporter.reportEvent(MapsKt.emptyMap(), domikStatefulReporter.currentScreen, 4);
                phoneNumberFragment.doOnNextButtonClick();
                return;
            case 2:
                ((BaseSmsFragment) this.target).validate();
                return;
            case 3:
                BaseUsernameInputFragment usernameFragment = (BaseUsernameInputFragment) this.target;
                // Pressing while the first name has focus only moves focus to the last name.
                // Validation runs only from any other focus.
                if (usernameFragment.getEditFirstName().isFocused()) {
                    usernameFragment.getEditLastName().requestFocus();
                    return;
                } else {
                    usernameFragment.validate();
                    return;
                }
            case 4:
                CountDownTimerDelegate countDownTimerDelegate = (CountDownTimerDelegate) this.target;
                // The flag and the button refresh happen on every press, even when the resend
                // itself is still blocked.
                countDownTimerDelegate.resendButtonClicked = true;
                countDownTimerDelegate.updateResendButton();
                // Resend fires only once denyResendUntil is strictly earlier than now. A press at
                // or before that instant only refreshes the button.
                if (countDownTimerDelegate.denyResendUntil < System.currentTimeMillis()) {
                    countDownTimerDelegate.buttonClicked.invoke();
                    return;
                }
                return;
            case 5:
                BaseFragment confirm3dsFragment = (BaseConfirm3DSFragment) this.target;
                KProperty<Object>[] confirm3dsProperties = BaseConfirm3DSFragment.$$delegatedProperties;
                confirm3dsFragment.getViewModel().onBackPressed();
                return;
            case 6:
                AddCardFragment addCardFragment = (AddCardFragment) this.target;
                KProperty<Object>[] addCardProperties = AddCardFragment.$$delegatedProperties;
                addCardFragment.getViewModel().onBackPressed();
                return;
            case 7:
                CardListFragment cardListFragment = (CardListFragment) this.target;
                KProperty<Object>[] cardListProperties = CardListFragment.$$delegatedProperties;
                ((CardListViewModel) cardListFragment.viewModel$delegate.getValue()).onBackPressed();
                return;
            case 8:
                BaseLoadingFragment loadingFragment = (BaseLoadingFragment) this.target;
                KProperty<Object>[] loadingProperties = BaseLoadingFragment.$$delegatedProperties;
                loadingFragment.getScreenViewModel().onBackPressed();
                return;
            case 9:
                ((Function0) this.target).invoke();
                return;
            case 10:
                BaseSplashFragment splashFragment = (BaseSplashFragment) this.target;
                KProperty<Object>[] splashProperties = BaseSplashFragment.$$delegatedProperties;
                splashFragment.getScreenViewModel().onBackPressed();
                return;
            case 11:
                ((Function0) this.target).invoke();
                return;
            case 12:
                Function0 onMainButtonClick = ((ButtonBottomBarView) this.target).onMainButtonClick;
                if (onMainButtonClick != null) {
                    onMainButtonClick.invoke();
                    return;
                }
                return;
            case 13:
                ((Function0) this.target).invoke();
                return;
            case 14:
                Function0 cashbackCallback = (Function0) this.target;
                int plusPointsClinit = PlusCardPlusPointsView.$r8$clinit;
                cashbackCallback.invoke();
                return;
            case 15:
                BlockedRegionFragment blockedRegionFragment = (BlockedRegionFragment) this.target;
                KProperty<Object>[] blockedRegionProperties = BlockedRegionFragment.$$delegatedProperties;
                // Result code 1 is Activity.RESULT_FIRST_USER, not RESULT_OK, and it carries the
                // Cancelled result under "result_key". The result is set before finish() so the
                // caller receives it.
                blockedRegionFragment.requireActivity().setResult(1, new Intent().putExtra("result_key", YPayResult.Cancelled.INSTANCE));
                blockedRegionFragment.requireActivity().finish();
                return;
            case 16:
                PaymentFragment paymentFragment = (PaymentFragment) this.target;
                int paymentClinit = PaymentFragment.$r8$clinit;
                PaymentViewModel viewModel = paymentFragment.getViewModel();
                Context requireContext = paymentFragment.requireContext();
                TokenState currentState = viewModel.authFacade.currentState;
                // The toast with the package name appears only for an authorized token flagged
                // isYandexoid. Every other state makes the click do nothing.
                if (currentState instanceof TokenState.Authorized
                        && ((TokenState.Authorized) currentState).isYandexoid()) {
                    Toast.makeText(requireContext, requireContext.getPackageName(), 0).show();
                    return;
                }
                return;
            case 17:
                PaymentResultSuccessFragment resultSuccessFragment = (PaymentResultSuccessFragment) this.target;
                KProperty<Object>[] resultSuccessProperties = PaymentResultSuccessFragment.$$delegatedProperties;
                ((PaymentResultSuccessViewModel) resultSuccessFragment.viewModel$delegate.getValue()).onBackPressed();
                return;
            case 18:
                DKCvnInput cvnInput = (DKCvnInput) this.target;
                // The help callback gets the CVV length of the current card type.
                cvnInput.helpCallback.invoke(Integer.valueOf(cvnInput.cardType.cvvLength));
                return;
            case 19:
                DKChallengerInputView dkChallengerInputView = (DKChallengerInputView) this.target;
                // 0 is View.VISIBLE: while the blur overlay is shown, the press does not focus the
                // input.
                if (dkChallengerInputView.binding.blur.getVisibility() != 0) {
                    dkChallengerInputView.focusInput();
                }
                return;
            case 20:
                CvvConfirmFragment cvvConfirmFragment = (CvvConfirmFragment) this.target;
                // postValue hands the Back state to the main thread, so observers see it on a
                // later frame, not during this click.
                cvvConfirmFragment.getCvvViewModel().screenStateMutableLiveData.postValue(CvvConfirmState$Back.INSTANCE);
                return;
            case 21:
                DKSbpSearchBankLayout sbpSearchBankLayout = (DKSbpSearchBankLayout) this.target;
                ((TextInputEditText) sbpSearchBankLayout.binding.ypayCardBindingLayout).setText(null);
                return;
            case 22:
                DkCvvInputView cvvInputView = (DkCvvInputView) this.target;
                LibraryBannerBinding binding = cvvInputView.binding;
                // The keyboard is shown on every press. The cursor update below needs
                // readyToProvide and an ended or absent header animation.
                SurfaceKt.showSoftKeyboard((EditText) binding.bannerRoot);
                if (cvvInputView.readyToProvide) {
                    Animation animation = binding.bannerHeader.getAnimation();
                    if (_Lifecycles.orTrue(animation != null ? Boolean.valueOf(animation.hasEnded()) : null)) {
                        Yytoken yytoken = cvvInputView.controller;
                        if (cvvInputView.getVisibility() == 0) {
                            isVisible = true;
                        } else {
                            isVisible = false;
                        }
                        // lastOrNull gives null for an empty number list, so an empty list leaves
                        // every state unchanged.
                        DivCvvNumber divCvvNumber = (DivCvvNumber) CollectionsKt.lastOrNull((List) yytoken.value);
                        if (divCvvNumber != null) {
                            // The last CVV number gets a LastCursor state that carries whether
                            // this view is currently VISIBLE.
                            divCvvNumber.setState(new DivCvvNumber$CvvNumberState$LastCursor(isVisible));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 23:
                TransportCardsActivity transportCardsActivity = (TransportCardsActivity) this.target;
                int transportCardsClinit = TransportCardsActivity.$r8$clinit;
                transportCardsActivity.finish();
                return;
            case 24:
                SbpChallengerErrorFragment sbpErrorFragment = (SbpChallengerErrorFragment) this.target;
                ((SbpChallengerViewModel) sbpErrorFragment.activityViewModel$delegate.getValue()).resultLiveData
                        .postValue(SbpChallengerViewModel$SbpResult$Close.INSTANCE);
                return;
            case 25:
                BaseViewModelImpl activityViewModel = ((SelectFragmentCallbacks) this.target).activityViewModel();
                ((Analytics) activityViewModel.getEventReporter()).reportEvent(CardField.showScreen(9));
                activityViewModel.navigationLiveData.setValue(NavigationResult$HideSheet.HIDE_SHEET);
                return;
            case 26:
                WebViewFragment webViewFragment = (WebViewFragment) this.target;
                ExtendedEventReporter webEventReporter = webViewFragment.getWebEventReporter();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                ValueMapBuilder valueMapBuilder = CardOrigin$EnumUnboxingLocalUtility.m(RecordTag.getValue(webViewFragment.getLoggingTag()),
                        linkedHashMap, "webview_tag", linkedHashMap);
                YSDate eventIdProvider = EventusRegistry.eventIdProvider;
                // The shared event counter is updated before use, and eventus_id is the current
                // time in ms plus that counter. This keeps ids from one millisecond apart.
                eventIdProvider.value = CardOrigin$EnumUnboxingLocalUtility.m(1, eventIdProvider.value);
                valueMapBuilder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id");
                // The event name is set on the map and passed to EventusEvent. Both must stay the
                // same string.
                valueMapBuilder.setEventName("confirm_exit_screen_opened");
                ((Analytics) webEventReporter).reportEvent(new EventusEvent("confirm_exit_screen_opened", valueMapBuilder));
                ((SharedViewModel) webViewFragment.activityViewModel$delegate.getValue()).showConfirmDialog();
                return;
            case 27:
                // A holder with no listener ignores the press.
                Function0 moreButtonListener = ((BankAppsAdapter$MoreButtonHolder) this.target).listener;
                if (moreButtonListener != null) {
                    moreButtonListener.invoke();
                }
                return;
            case 28:
                PreselectNewBindFragment newBindFragment = (PreselectNewBindFragment) this.target;
                ((Analytics) ((ExtendedEventReporter) newBindFragment.eventReporter$delegate.getValue())).reportEvent(CardField.clickedBackButtonNewCard());
                newBindFragment.requireActivity().onBackPressed();
                return;
            default:
                ChallengerInputView challengerInputView = (ChallengerInputView) this.target;
                // Same rule as the DK challenger input: no focus while the blur overlay is
                // VISIBLE.
                if (challengerInputView.binding.blur.getVisibility() != 0) {
                    challengerInputView.focusInput();
                }
                return;
        }
    }
}
