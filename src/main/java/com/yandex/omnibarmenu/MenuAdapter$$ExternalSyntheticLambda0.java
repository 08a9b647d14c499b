/*
 * Implements one click listener whose behaviour is picked by an integer kind passed to the
 * constructor, together with two captured objects whose types depend on that kind. onClick reads
 * the kind, casts the two captured objects to the types that branch expects, and acts on them. The
 * branches cover several jobs: forwarding a menu row click to its adapter's callback, disabling a
 * retry button and publishing a document reload, opening a submenu, switching tracker protection
 * and tearing down its popup, and forwarding attachment, crop and bank item clicks. A kind must be
 * paired with objects of the matching types, or the casts in its branch throw ClassCastException.
 */
package com.yandex.omnibarmenu;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.books.databinding.LibraryBannerBinding;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.rating.UserFeedbackPopup$1;
import com.yandex.browser.yazeka.feed.YazekaFlexNtpErrorViewController;
import com.yandex.browser.ytp.ui.DomainsListPopupObserver;
import com.yandex.div.DivAction;
import com.yandex.div.DivTabsBlock;
import com.yandex.feedback.dialog.attachments.FeedbackAttachItem;
import com.yandex.feedback.dialog.attachments.holders.AddItemViewHolder;
import com.yandex.feedsdk.internal.error.DefaultErrorViewController;
import com.yandex.imagesearch.crop.ImageSearchCropViewController;
import com.yandex.imagesearch.qr.QrStreamController;
import com.yandex.browser.ytp.ui.TrackerPopupListener$SummaryClickTarget;
import com.yandex.iot.js.JsParsers;
import com.yandex.iot.qr.ui.QrActivityModule;
import com.yandex.omnibarmenu.items.MenuItemViewHolder;
import com.yandex.pay.base.databinding.YpayActivityBinding;
import com.yandex.pay.core.adapterdelegates.AdapterDelegateViewBindingViewHolder;
import com.yandex.pay.core.widgets.banks.item.BankItemContract;
import com.yandex.promopopup.PromoPopupView$init$adapter$1;

import flex.engine.EngineContext;
import flex.engine.command.DocumentCommand;

import kotlin.jvm.functions.Function1;

import yads.TrackerSummary;

public final /* synthetic */ class MenuAdapter$$ExternalSyntheticLambda0 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; MenuAdapter creates this listener with kind 0.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * First captured object; its type depends on the kind, for example the clicked view holder in
     * kind 0.
     */
    public final /* synthetic */ Object f$0;
    /**
     * Second captured object; in kind 0 it is the owning MenuAdapter.
     */
    public final /* synthetic */ Object f$1;

    public /* synthetic */ MenuAdapter$$ExternalSyntheticLambda0(int classId, Object first, Object second) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String secondText;
        int classId = this.$r8$classId;
        String fallbackText = "";
        boolean openCart = false;
        Object second = this.f$1;
        Object first = this.f$0;
        switch (classId) {
            case 0:
                MenuAdapter menuAdapter = (MenuAdapter) second;
                RecyclerView.ViewHolder viewHolder = (MenuItemViewHolder) first;
                // The position is read at click time rather than captured when the listener is
                // built, so it stays right after rows move. RecyclerView returns -1 when the
                // holder is no longer tied to an adapter position, and indexing items with -1
                // would throw.
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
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
                // The reload is published on the engine context's command channel; whoever
                // subscribes to that channel carries it out.
                engineContext.commandChannel.publish(new DocumentCommand.ReloadDocument(true));
                return;
            // Kinds 2, 5-8, 10, 13-21 and 23-28 and the default (kinds above 28) are created by no file: cut.
            case 3:
                ((ProfileInfo) ((JsParsers) first).unitParser).showSubmenu((UserFeedbackPopup$1) second);
                return;
            case 4:
                // Kind 4 reads the tracker summary as it was captured when the listener was built,
                // not as it is at click time.
                TrackerPopupListener$SummaryClickTarget jsParsers = (TrackerPopupListener$SummaryClickTarget) first;
                TrackerSummary trackerSummary = (TrackerSummary) second;
                boolean protectionEnabled = trackerSummary.protectionEnabled;
                int state = trackerSummary.state;
                ProfileInfo profileInfo = (ProfileInfo) jsParsers.unitParser;
                QrActivityModule qrActivityModule = (QrActivityModule) profileInfo.mObservers;
                QrStreamController qrStreamController = (QrStreamController) profileInfo.mAccountChangeListener;
                PopupWindow popupWindow = (PopupWindow) profileInfo.mLifecycle;
                DivAction divAction = (DivAction) profileInfo.mPassportAccountsProvider;
                // Three outcomes: protection on with a non-zero state turns protection off,
                // protection on with state 0 does nothing, and protection off turns it on. Both
                // acting paths then run the same teardown.
                if (protectionEnabled) {
                    if (state != 0) {
                        divAction.disableProtection();
                        popupWindow.dismiss(false);
                        // Each observer is removed and its field set to null. A later teardown
                        // then sees null and skips removeObserver instead of removing it again.
                        LiveData cameraIsOpen = (LiveData) qrStreamController.mCameraIsOpen;
                        DomainsListPopupObserver qrResultAdapter = (DomainsListPopupObserver) qrStreamController.mQrResultAdapter;
                        if (qrResultAdapter != null) {
                            cameraIsOpen.removeObserver(qrResultAdapter);
                            qrStreamController.mQrResultAdapter = null;
                        }
                        DomainsListPopupObserver qrData = (DomainsListPopupObserver) qrActivityModule.qrData;
                        if (qrData != null) {
                            ((LiveData) qrActivityModule.insetsWrapper).removeObserver(qrData);
                            qrActivityModule.qrData = null;
                        }
                        // finish runs only after the popup has been dismissed and both observers
                        // detached.
                        divAction.finish();
                        return;
                    }
                    return;
                }
                // Reached only when protection is off, whatever the state value is.
                divAction.enableProtection();
                popupWindow.dismiss(false);
                LiveData cameraIsOpen = (LiveData) qrStreamController.mCameraIsOpen;
                DomainsListPopupObserver qrResultAdapter = (DomainsListPopupObserver) qrStreamController.mQrResultAdapter;
                if (qrResultAdapter != null) {
                    cameraIsOpen.removeObserver(qrResultAdapter);
                    qrStreamController.mQrResultAdapter = null;
                }
                DomainsListPopupObserver qrData = (DomainsListPopupObserver) qrActivityModule.qrData;
                if (qrData != null) {
                    ((LiveData) qrActivityModule.insetsWrapper).removeObserver(qrData);
                    qrActivityModule.qrData = null;
                }
                divAction.finish();
                return;
            case 9:
                AddItemViewHolder addItemViewHolder = (AddItemViewHolder) first;
                FeedbackAttachItem.Add feedbackAttachItem$Add = (FeedbackAttachItem.Add) second;
                // The click is handed to the holder's own listener along with the Add item
                // captured when this listener was built.
                addItemViewHolder.clickListener.onClick(feedbackAttachItem$Add);
                return;
            case 11:
                ((Button) ((YpayActivityBinding) first).ypayContainer).setEnabled(false);
                DefaultErrorViewController defaultErrorViewController = (DefaultErrorViewController) second;
                defaultErrorViewController.commandChannel.publish(new DocumentCommand.ReloadDocument(true));
                return;
            case 12:
                ImageSearchCropViewController imageSearchCropViewController = (ImageSearchCropViewController) first;
                Bitmap bitmap = (Bitmap) second;
                // The controller and bitmap are bundled into a callback object that cropAsync
                // receives. The crop result is handled there and not in this branch.
                final DivTabsBlock.Item.Title divTabsBlock$Item$Title = new DivTabsBlock.Item.Title(6, imageSearchCropViewController, bitmap);
                imageSearchCropViewController.cropView.cropAsync(divTabsBlock$Item$Title);
                return;
            case 22:
                PromoPopupView$init$adapter$1 promoPopupView$init$adapter$1 = (PromoPopupView$init$adapter$1) first;
                // The item is read from the holder when the click happens, so a recycled holder
                // reports the item it currently shows.
                AdapterDelegateViewBindingViewHolder adapterDelegateViewBindingViewHolder = (AdapterDelegateViewBindingViewHolder) second;
                // The bank member id is wrapped in BankItemContract.Item.Id before it reaches the
                // callback.
                String bankMemberId = ((BankItemContract.Item) adapterDelegateViewBindingViewHolder.getItem()).bankMemberId;
                promoPopupView$init$adapter$1.invoke(new BankItemContract.Item.Id(bankMemberId));
                return;
        }
    }
}
