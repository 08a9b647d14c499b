/*
 * Connects one shared observer to the card saver delegate attached to a browser tab's WebContents,
 * so the card-saving flow follows whichever tab is bound. bindWebContents stores the WebContents,
 * gives the observer to that tab's delegate, and drops any pending save or unmask callback that
 * belongs to a different WebContents. unbindWebContents takes the observer off that tab's
 * delegate, dismisses the unmask dialog, hides the popup and clears the stored WebContents. The
 * constructor only stores the injected controllers.
 */
package com.yandex.browser.passman.cardman;

import com.yandex.browser.passman.cardman.popup.CardmanBasePopupControllerImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yatagan.Optional$Consumer;

import org.chromium.content_public.browser.WebContents;

public final class CardmanSaveCardCoordinator {
    public final CardmanBasePopupControllerImpl mCardmanBasePopupController;
    /**
     * Null until the first bind and again after any unbind. bindWebContents(null) also sets it to
     * null.
     */
    public WebContents mWebContents;

    public final Lazy mSaveCardToBrowserController;
    public final Lazy mCardSavedToBrowserSuccessController;
    public final Lazy mCardSavedToBrowserFailureController;
    public final Lazy mSaveCardToYandexController;
    public final Lazy mCardSaveInProgressController;
    public final Lazy mCardSavedToYandexSuccessController;
    public final Lazy mCardSavedToYandexFailureController;
    public final Lazy mCardmanReportManager;
    public final Lazy mPortalLoginController;
    public final Optional mCvcUnmaskDialogController;
    /**
     * Created once and given to the delegate of every tab that is bound, so its pending callbacks
     * outlive a single tab. That is why bind checks each callback's own WebContents.
     */
    public final CardmanSaveCardCoordinator$CardSaverDelegateObserver mCardmanDelegateObserver;
    public final Lazy mPersonalDataManager;

    /**
     * The Lazy and Optional values are only assigned here and are not resolved. The observer is
     * built last, from this.
     */
    public CardmanSaveCardCoordinator(CardmanBasePopupControllerImpl cardmanBasePopupController,
                                      Lazy personalDataManagerImpl, Lazy cardmanReportManager,
                                      Lazy saveCardToBrowserController,
                                      Lazy portalLoginController,
                                      Lazy cardSavedToBrowserSuccessController,
                                      Lazy cardSavedToBrowserFailureController,
                                      Lazy saveCardToYandexController,
                                      Lazy cardSaveInProgressController,
                                      Lazy cardSavedToYandexSuccessController,
                                      Lazy cardSavedToYandexFailureController,
                                      Optional cvcUnmaskDialogController
    ) {
        mPersonalDataManager = personalDataManagerImpl;
        mCardmanBasePopupController = cardmanBasePopupController;
        mCardmanReportManager = cardmanReportManager;
        mSaveCardToBrowserController = saveCardToBrowserController;
        mPortalLoginController = portalLoginController;
        mCardSavedToBrowserSuccessController = cardSavedToBrowserSuccessController;
        mCardSavedToBrowserFailureController = cardSavedToBrowserFailureController;
        mSaveCardToYandexController = saveCardToYandexController;
        mCardSaveInProgressController = cardSaveInProgressController;
        mCardSavedToYandexSuccessController = cardSavedToYandexSuccessController;
        mCardSavedToYandexFailureController = cardSavedToYandexFailureController;
        mCvcUnmaskDialogController = cvcUnmaskDialogController;
        mCardmanDelegateObserver = new CardmanSaveCardCoordinator$CardSaverDelegateObserver(this);
    }

    public final void bindWebContents(final WebContents webContents) {
        this.mWebContents = webContents;

        CardmanCardSaverDelegate next;
        Optional optional;
        // The provider is asked only for a non-null WebContents. A null WebContents or a tab with
        // no delegate gives Optional.Empty, and then no observer is assigned.
        if (webContents != null && (next = CardmanCardSaverDelegateProvider.getDelegateFromWebContents(webContents)) != null) {
            optional = new Optional(next);
        } else {
            optional = Optional.Empty;
        }

        Object value = optional.value;
        final CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this.mCardmanDelegateObserver;
        if (value != null) {
            ((CardmanCardSaverDelegate) value).mObserver = observer;
        }

        // With null there is no tab to compare against, so pending callbacks on the observer are
        // kept.
        if (webContents == null) {
            return;
        }
        // Drop pending callbacks that belong to other web contents.
        observer.mSaveCardCallback.ifPresent(new Optional$Consumer() {
            @Override // com.yandex.yatagan.Optional$Consumer
            public final void accept(Object o) {
                // A save callback for another tab has its done flag set before the Optional is
                // emptied. A callback for this same WebContents survives, so binding the same tab
                // again keeps its pending save.
                if (((CancellableSaveCardCallback) o).mWebContents != webContents) {
                    Object value = observer.mSaveCardCallback.value;
                    if (value != null) {
                        ((CancellableSaveCardCallback) value).mIsDone = true;
                    }
                    observer.mSaveCardCallback = Optional.Empty;
                }
            }
        });
        observer.mCardUnmaskCallback.ifPresent(new Optional$Consumer() {
            @Override // com.yandex.yatagan.Optional$Consumer
            public final void accept(Object o) {
                // Same check as for the save callback, but an unmask callback from another tab is
                // marked cancelled rather than done.
                if (((CancellableCardUnmaskCallback) o).mWebContents != webContents) {
                    Object value = observer.mCardUnmaskCallback.value;
                    if (value != null) {
                        ((CancellableCardUnmaskCallback) value).mIsCancelled = true;
                    }
                    observer.mCardUnmaskCallback = Optional.Empty;
                }
            }
        });
    }

    /**
     * The argument is used only to find the delegate to detach. The rest of the teardown runs
     * whether or not a delegate is found, and mWebContents is cleared even if it holds a different
     * tab.
     */
    public final void unbindWebContents(WebContents webContents) {
        CardmanCardSaverDelegate next;
        Optional optional;
        if (webContents != null && (next = CardmanCardSaverDelegateProvider.getDelegateFromWebContents(webContents)) != null) {
            optional = new Optional(next);
        } else {
            optional = Optional.Empty;
        }

        Object value = optional.value;
        if (value != null) {
            ((CardmanCardSaverDelegate) value).mObserver = null;
        }

        CardmanSaveCardCoordinator$CardSaverDelegateObserver cardSaverDelegateObserver = this.mCardmanDelegateObserver;
        // Runs on every unbind, so a visible unmask dialog does not stay open after the tab is
        // unbound.
        cardSaverDelegateObserver.onDismissUnmaskDialog();

        // The popup controller receives "tab deactivated" as the reason for hiding.
        this.mCardmanBasePopupController.hide("tab deactivated");

        this.mWebContents = null;
    }
}
