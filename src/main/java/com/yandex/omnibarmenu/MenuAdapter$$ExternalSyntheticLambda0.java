/*
 * Dispatches a view click to one of thirty unrelated handlers, picked by an integer id fixed at
 * construction, and passes that handler two captured objects. Each branch casts the two objects to
 * the types it needs, so the id and the argument order given to the constructor must match the
 * branch; a mismatch only shows up as a ClassCastException when the view is clicked. Most branches
 * forward an item, id or flag to a callback, while others reload a document, toggle protection,
 * save a bookmark, copy text to the clipboard or open a URL. The listener changes none of its own
 * fields, so one instance can handle any number of clicks.
 */
package com.yandex.omnibarmenu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.google.android.material.textfield.TextInputEditText;
import com.google.crypto.tink.Registry$1;
import com.yandex.alicekit.core.interfaces.UriHandler;
import com.yandex.browser.books.databinding.LibraryBannerBinding;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.rating.UserFeedbackPopup$1;
import com.yandex.browser.stories.Yatagan$StoriesComponent;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.browser.yazeka.feed.YazekaFlexNtpErrorViewController;
import com.yandex.browser.ytp.ui.DomainsList$ActionsAdapter$Listener;
import com.yandex.browser.ytp.ui.DomainsListPopup$$ExternalSyntheticLambda1;
import com.yandex.browser.ytp.ui.TrackerAction;
import com.yandex.bubbles.PopupBubble$$ExternalSyntheticLambda4;
import com.yandex.div.DivAction;
import com.yandex.div.DivTabsBlock;
import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.reuse.InputFocusTracker;
import com.yandex.div.json.expressions.Expression;
import com.yandex.favorites.edit.dialog.EditBookmarkBottomSheetDialog;
import com.yandex.favorites.edit.dialog.EditBookmarkDialogController;
import com.yandex.feedback.databinding.FeedbackFormDetailsBinding;
import com.yandex.feedback.dialog.attachments.FeedbackAttachItem;
import com.yandex.feedback.dialog.attachments.holders.AddItemViewHolder;
import com.yandex.feedback.dialog.attachments.holders.ImageViewHolder;
import com.yandex.feedsdk.internal.error.DefaultErrorViewController;
import com.yandex.imagesearch.ImageSearchFlags;
import com.yandex.imagesearch.crop.ImageSearchCropViewController;
import com.yandex.imagesearch.qr.QrStreamController;
import com.yandex.imagesearch.qr.ui.QrAction;
import com.yandex.imagesearch.reporting.ImageSearchInternalLogger;
import com.yandex.iot.js.JsParsers;
import com.yandex.iot.qr.ui.QrActivityModule;
import com.yandex.lib.islandbottombar.IslandBottomBarViewKt$$ExternalSyntheticLambda6;
import com.yandex.omnibarmenu.items.MenuItemViewHolder;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.ui.AccountNotAuthorizedActivity;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda2;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.databinding.YpayActivityBinding;
import com.yandex.pay.base.databinding.YpayViewContactItemBinding;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter;
import com.yandex.pay.base.presentation.features.error.BackendErrorUiState;
import com.yandex.pay.base.presentation.features.error.BaseBackendErrorFragment;
import com.yandex.pay.base.presentation.features.payment.BasePaymentFragment;
import com.yandex.pay.base.presentation.features.payment.PaymentContentState;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsItem;
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsItem;
import com.yandex.pay.core.adapterdelegates.AdapterDelegateViewBindingViewHolder;
import com.yandex.pay.core.mvi.BaseFragment$onViewCreated$1;
import com.yandex.pay.core.widgets.banks.item.BankItemContract;
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract;
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract;
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo;
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent;
import com.yandex.pay.core.widgets.view.YPaySwitch;
import com.yandex.pay.feature.splitview.SplitView;
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemState;
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemView;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailFragment;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailState;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel;
import com.yandex.promopopup.PromoPopupView$init$adapter$1;
import com.yandex.yazeka.R;

import flex.engine.EngineContext;
import flex.engine.command.DocumentCommand;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import ru.rustore.sdk.pushclient.credentials.d;

import yads.CameraViewHolder;
import yads.TrackerSummary;

/**
 * A single OnClickListener type shared by many call sites; the behaviour of each instance depends
 * only on the id it was built with.
 */
public final /* synthetic */ class MenuAdapter$$ExternalSyntheticLambda0 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: ids 0 to 28 have their own case, and every other value,
     * including negatives, runs the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * First captured argument, cast per branch; for id 0, MenuAdapter passes its view holder here.
     */
    public final /* synthetic */ Object f$0;
    /**
     * Second captured argument, cast per branch; for id 0, MenuAdapter passes itself here.
     */
    public final /* synthetic */ Object f$1;

    /**
     * Stores the arguments without checks; a null is accepted here, but most branches dereference
     * it on click.
     */
    public /* synthetic */ MenuAdapter$$ExternalSyntheticLambda0(int classId, Object first, Object second) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String secondText;
        int classId = this.$r8$classId;
        // Used only by case 7, in place of a field whose getText() returned null, so
        // updateBookmark is never given a null string.
        String fallbackText = "";
        // Stays false in every case except 19, where it becomes the argument to onOpenCartClick.
        boolean openCart = false;
        Object second = this.f$1;
        Object first = this.f$0;
        switch (classId) {
            case 0:
                MenuAdapter menuAdapter = (MenuAdapter) second;
                RecyclerView.ViewHolder viewHolder = (MenuItemViewHolder) first;
                // Reads the position at click time rather than at bind time, so the item reported
                // is the one now shown in that row.
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView's NO_POSITION, for example while the holder is unbound or its
                // data is being changed; items.get(-1) would throw, so the click is dropped.
                if (bindingAdapterPosition != -1) {
                    ((Function1) menuAdapter.onMenuItemClicked).invoke(menuAdapter.items.get(bindingAdapterPosition));
                    return;
                }
                return;
            case 1:
                LibraryBannerBinding libraryBannerBinding = (LibraryBannerBinding) first;
                YazekaFlexNtpErrorViewController yazekaFlexNtpErrorViewController = (YazekaFlexNtpErrorViewController) second;
                ((Button) libraryBannerBinding.rootView).setEnabled(false);
                EngineContext engineContext = (EngineContext) yazekaFlexNtpErrorViewController.engineContext;
                engineContext.commandChannel.publish(new DocumentCommand.ReloadDocument(true));
                return;
            case 2:
                ((DomainsList$ActionsAdapter$Listener) first).onClick(((TrackerAction) second).targetState);
                return;
            case 3:
                ((ProfileInfo) ((JsParsers) first).unitParser).showSubmenu((UserFeedbackPopup$1) second);
                return;
            // Outcomes by summary: protection on with a nonzero state turns protection off;
            // protection on with state 0 does nothing; protection off turns it on. Both active
            // paths then dismiss the popup, detach both observers and call finish, in that order.
            case 4:
                JsParsers jsParsers = (JsParsers) first;
                TrackerSummary trackerSummary = (TrackerSummary) second;
                boolean protectionEnabled = trackerSummary.protectionEnabled;
                int state = trackerSummary.state;
                ProfileInfo profileInfo = (ProfileInfo) jsParsers.unitParser;
                QrActivityModule qrActivityModule = (QrActivityModule) profileInfo.mObservers;
                QrStreamController qrStreamController = (QrStreamController) profileInfo.mAccountChangeListener;
                PopupWindow popupWindow = (PopupWindow) profileInfo.mLifecycle;
                DivAction divAction = (DivAction) profileInfo.mPassportAccountsProvider;
                if (protectionEnabled) {
                    // With protection on and state 0, the click has no effect and the popup stays
                    // open.
                    if (state != 0) {
                        divAction.disableProtection();
                        popupWindow.dismiss(false);
                        LiveData cameraIsOpen = (LiveData) qrStreamController.mCameraIsOpen;
                        DomainsListPopup$$ExternalSyntheticLambda1 qrResultAdapter = (DomainsListPopup$$ExternalSyntheticLambda1) qrStreamController.mQrResultAdapter;
                        // The null check and the clearing of the field make detaching happen at
                        // most once; a later pass finds null and skips removeObserver.
                        if (qrResultAdapter != null) {
                            cameraIsOpen.removeObserver(qrResultAdapter);
                            qrStreamController.mQrResultAdapter = null;
                        }
                        DomainsListPopup$$ExternalSyntheticLambda1 qrData = (DomainsListPopup$$ExternalSyntheticLambda1) qrActivityModule.qrData;
                        if (qrData != null) {
                            ((LiveData) qrActivityModule.insetsWrapper).removeObserver(qrData);
                            qrActivityModule.qrData = null;
                        }
                        // finish runs only after both observers are removed, so neither gets a
                        // LiveData update after this point.
                        divAction.finish();
                        return;
                    }
                    return;
                }
                // The protection-off branch runs the same dismiss, detach and finish steps as the
                // disable path, with enableProtection first.
                divAction.enableProtection();
                popupWindow.dismiss(false);
                LiveData cameraIsOpen = (LiveData) qrStreamController.mCameraIsOpen;
                DomainsListPopup$$ExternalSyntheticLambda1 qrResultAdapter = (DomainsListPopup$$ExternalSyntheticLambda1) qrStreamController.mQrResultAdapter;
                if (qrResultAdapter != null) {
                    cameraIsOpen.removeObserver(qrResultAdapter);
                    qrStreamController.mQrResultAdapter = null;
                }
                DomainsListPopup$$ExternalSyntheticLambda1 qrData = (DomainsListPopup$$ExternalSyntheticLambda1) qrActivityModule.qrData;
                if (qrData != null) {
                    ((LiveData) qrActivityModule.insetsWrapper).removeObserver(qrData);
                    qrActivityModule.qrData = null;
                }
                divAction.finish();
                return;
            case 5:
                ((d) first).setupGenericView((RecyclerView.Adapter) second);
                return;
            case 6:
                Expression expression = (Expression) first;
                BindingContext bindingContext = (BindingContext) second;
                // The tracker is read from the binding's view each time, not cached, so it belongs
                // to the view that is bound now.
                InputFocusTracker inputFocusTracker = bindingContext.divView.getInputFocusTracker();
                // The expression is evaluated at click time against the binding's resolver, so its
                // current value decides; only true clears focus.
                if (((Boolean) expression.evaluate(bindingContext.expressionResolver)).booleanValue()) {
                    InputFocusTracker.clearFocusOnClick(view, inputFocusTracker);
                    return;
                }
                return;
            case 7:
                EditBookmarkBottomSheetDialog editBookmarkBottomSheetDialog = (EditBookmarkBottomSheetDialog) first;
                final YpayViewContactItemBinding ypayViewContactItemBinding = (YpayViewContactItemBinding) second;
                // Reads both text fields, saves them and then asks the controller to close the
                // dialog.
                EditBookmarkDialogController editBookmarkDialogController = editBookmarkBottomSheetDialog.controller;
                // getText() on an EditText may return null, which is why each value is passed
                // through the null checks below.
                Editable text = ((TextInputEditText) ypayViewContactItemBinding.ypaySecondSubtitle).getText();
                if (text != null) {
                    secondText = text.toString();
                } else {
                    secondText = null;
                }
                if (secondText == null) {
                    secondText = fallbackText;
                }
                Editable firstSubtitleText = ((TextInputEditText) ypayViewContactItemBinding.ypayFirstSubtitle).getText();
                String firstText;
                if (firstSubtitleText != null) {
                    firstText = firstSubtitleText.toString();
                } else {
                    firstText = null;
                }
                if (firstText == null) {
                    firstText = fallbackText;
                }
                // The second subtitle's text is passed before the first subtitle's. For example,
                // second "A" and first "B" give updateBookmark(id, "A", "B").
                editBookmarkDialogController.bookmarkRepository.updateBookmark(editBookmarkDialogController.bookmarkNode.mId, secondText, firstText);
                // LiveData.setValue must be called on the main thread; click callbacks run there,
                // so the dismissal is delivered synchronously to active observers.
                editBookmarkDialogController.dismissDialogLiveData.setValue(Boolean.TRUE);
                return;
            case 8:
                FeedbackFormDetailsBinding feedbackFormDetailsBinding = (FeedbackFormDetailsBinding) first;
                final Yatagan$StoriesComponent yatagan$StoriesComponent = (Yatagan$StoriesComponent) second;
                View feedbackFormInput = feedbackFormDetailsBinding.feedbackFormInput;
                // Focus is requested first; the follow-up work is posted to the view's queue, so
                // it runs after this click handler returns.
                feedbackFormInput.requestFocus();
                // The posted runnable uses id 17 and receives the stories component and the
                // binding in that order.
                feedbackFormInput.post(new PopupBubble$$ExternalSyntheticLambda4(17, yatagan$StoriesComponent, feedbackFormDetailsBinding));
                return;
            case 9:
                AddItemViewHolder addItemViewHolder = (AddItemViewHolder) first;
                FeedbackAttachItem.Add feedbackAttachItem$Add = (FeedbackAttachItem.Add) second;
                // Forwards the Add item to the holder's listener; the holder does not process the
                // item itself.
                addItemViewHolder.clickListener.onClick(feedbackAttachItem$Add);
                return;
            case 10:
                ImageViewHolder imageViewHolder = (ImageViewHolder) first;
                FeedbackAttachItem.OptionalItem.Image feedbackAttachItem$OptionalItem$Image = (FeedbackAttachItem.OptionalItem.Image) second;
                // Forwards the Image item to the holder's listener, as case 9 does for Add.
                imageViewHolder.clickListener.onClick(feedbackAttachItem$OptionalItem$Image);
                return;
            case 11:
                ((Button) ((YpayActivityBinding) first).ypayContainer).setEnabled(false);
                DefaultErrorViewController defaultErrorViewController = (DefaultErrorViewController) second;
                defaultErrorViewController.commandChannel.publish(new DocumentCommand.ReloadDocument(true));
                return;
            case 12:
                ImageSearchCropViewController imageSearchCropViewController = (ImageSearchCropViewController) first;
                Bitmap bitmap = (Bitmap) second;
                // The crop callback is built with tag 6 and captures the controller and the source
                // bitmap for cropAsync.
                final DivTabsBlock.Item.Title divTabsBlock$Item$Title = new DivTabsBlock.Item.Title(6, imageSearchCropViewController, bitmap);
                imageSearchCropViewController.cropView.cropAsync(divTabsBlock$Item$Title);
                return;
            case 13:
                NavigationBarSystemState navigationBarSystemState = (NavigationBarSystemState) first;
                // A null helpUrl makes the handler fall back to the HELP_URL flag value; any
                // non-null string is parsed as given.
                String helpUrl = (String) second;
                ImageSearchInternalLogger imageSearchInternalLogger = (ImageSearchInternalLogger) navigationBarSystemState.windowInsetsController;
                // One params map is built and passed to both loggers, so both get the same event
                // name and parameters before navigation.
                LinkedHashMap createParams = imageSearchInternalLogger.createParams();
                imageSearchInternalLogger.externalLogger.logEvent("IMAGE_SEARCH_HELP_BUTTON_CLICKED", createParams);
                imageSearchInternalLogger.metricaReporter.reportEvent("IMAGE_SEARCH_HELP_BUTTON_CLICKED", createParams);
                ((UriHandler) navigationBarSystemState.navBar).handleUri(Uri.parse(helpUrl == null ? ((Registry$1) navigationBarSystemState.contrastEnforcer).getStringValue(ImageSearchFlags.HELP_URL) : helpUrl), null);
                return;
            case 14:
                ((CameraViewHolder) first).performAction((QrAction) second);
                return;
            case 15:
                Activity activity = (Activity) first;
                // A VIEW intent for the captured URL string; Uri.parse does not validate the
                // string.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String) second));
                try {
                    activity.startActivity(intent, null);
                    return;
                } catch (ActivityNotFoundException unused) {
                    return;
                }
            case 16:
                AccountNotAuthorizedActivity accountNotAuthorizedActivity = (AccountNotAuthorizedActivity) first;
                // Only the account's display login reaches the dialog handler.
                String displayLogin = ((ModernAccount) second).userInfo.displayLogin;
                int accountActivityClinit = AccountNotAuthorizedActivity.$r8$clinit;
                accountNotAuthorizedActivity.onDialogClick(displayLogin);
                return;
            case 17:
                ((Function1) first).invoke(((CardListRecyclerAdapter.Item.Card) second).userCard);
                return;
            case 18:
                BaseBackendErrorFragment baseBackendErrorFragment = (BaseBackendErrorFragment) first;
                KProperty[] backendErrorProperties = BaseBackendErrorFragment.$$delegatedProperties;
                final BackendErrorUiState backendErrorUiState = (BackendErrorUiState) second;
                ((ClipboardManager) baseBackendErrorFragment.getBinding().rootView.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", backendErrorUiState.sessionId.value));
                ((SnackbarDataChannel) baseBackendErrorFragment.getViewModel().getUserDetailsUseCase).emitSnackbarData(new SnackbarEvent.Show(R.string.ypay_payment_result_error_copy_code, null, 0, null, null, 30));
                return;
            case 19:
                BasePaymentFragment basePaymentFragment = (BasePaymentFragment) first;
                KProperty[] paymentProperties = BasePaymentFragment.$$delegatedProperties;
                PaymentContentState paymentContentState = (PaymentContentState) second;
                // openCart is true only when a split view state exists and is enabled; a null
                // state counts as false.
                if (paymentContentState.splitViewState != null && paymentContentState.splitViewState.isEnabled) {
                    openCart = true;
                }
                basePaymentFragment.onOpenCartClick(openCart);
                return;
            case 20:
                ((BaseFragment$onViewCreated$1) first).invoke(((UserSettingsItem.ListItem) ((AdapterDelegateViewBindingViewHolder) second).getItem()).itemId);
                return;
            case 21:
                ((SlothSlab$$ExternalSyntheticLambda2) first).invoke(((WizardSettingsItem.Item) ((AdapterDelegateViewBindingViewHolder) second).getItem()).id);
                return;
            case 22:
                PromoPopupView$init$adapter$1 promoPopupView$init$adapter$1 = (PromoPopupView$init$adapter$1) first;
                AdapterDelegateViewBindingViewHolder adapterDelegateViewBindingViewHolder = (AdapterDelegateViewBindingViewHolder) second;
                // The bank member id is wrapped in BankItemContract.Item.Id before it reaches the
                // callback.
                String bankMemberId = ((BankItemContract.Item) adapterDelegateViewBindingViewHolder.getItem()).bankMemberId;
                promoPopupView$init$adapter$1.invoke(new BankItemContract.Item.Id(bankMemberId));
                return;
            case 23:
                ((PromoPopupView$init$adapter$1) first).invoke(((UserCardContract) ((AdapterDelegateViewBindingViewHolder) second).getItem()).stateView.cardId);
                return;
            case 24:
                PromoPopupView$init$adapter$1 tokenCallback = (PromoPopupView$init$adapter$1) first;
                AdapterDelegateViewBindingViewHolder tokenViewHolder = (AdapterDelegateViewBindingViewHolder) second;
                // The token id is wrapped in UserSbpTokenInfo.Id before it reaches the callback.
                String tokenId = ((UserSbpTokenContract) tokenViewHolder.getItem()).viewState.id;
                tokenCallback.invoke(new UserSbpTokenInfo.Id(tokenId));
                return;
            case 25:
                ((PromoPopupView$init$adapter$1) first).invoke(((UserCardContract) ((AdapterDelegateViewBindingViewHolder) second).getItem()).stateView.cardId);
                return;
            case 26:
                LibraryBannerBinding switchBinding = (LibraryBannerBinding) first;
                SplitView splitView = (SplitView) second;
                int splitViewClinit = SplitView.$r8$clinit;
                // The handler receives the opposite of the switch's current isChecked value; for
                // example, a checked switch sends false.
                boolean isChecked = ((YPaySwitch) switchBinding.bannerClose).isChecked;
                Function1 function1 = splitView.changeEnableStateHandler;
                // With no handler set, the click does nothing.
                if (function1 != null) {
                    function1.invoke(Boolean.valueOf(!isChecked));
                    return;
                }
                return;
            case 27:
                SplitPlanItemView splitPlanItemView = (SplitPlanItemView) first;
                SplitPlanItemState splitPlanItemState = (SplitPlanItemState) second;
                // Passes only the plan from the item state to the selection callback.
                splitPlanItemView.onPlanSelect.invoke(splitPlanItemState.plan);
                return;
            case 28:
                IslandBottomBarViewKt$$ExternalSyntheticLambda6 islandBottomBarViewKt$$ExternalSyntheticLambda6 = (IslandBottomBarViewKt$$ExternalSyntheticLambda6) first;
                AdapterDelegateViewBindingViewHolder itemViewHolder = (AdapterDelegateViewBindingViewHolder) second;
                // Passes both the bound item and the holder's context in a single call.
                islandBottomBarViewKt$$ExternalSyntheticLambda6.invoke(itemViewHolder.getItem(), itemViewHolder.context);
                return;
            // Reached for every id not listed above; it copies the failed payment's session id and
            // shows the same snackbar text as case 18.
            default:
                PaymentResultFailFragment paymentResultFailFragment = (PaymentResultFailFragment) first;
                KProperty[] resultFailProperties = PaymentResultFailFragment.$$delegatedProperties;
                final PaymentResultFailState paymentResultFailState = (PaymentResultFailState) second;
                ((ClipboardManager) paymentResultFailFragment.getBinding().rootView.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", paymentResultFailState.sessionId));
                ((PaymentResultFailViewModel) paymentResultFailFragment.viewModel$delegate.getValue()).snackbarDataEmitter.emitSnackbarData(new SnackbarEvent.Show(R.string.ypay_payment_result_error_copy_code, null, 0, null, null, 30));
                return;
        }
    }
}
