/*
 * Prepares a WebContents for card unmasking and ties its lifetime to the activity. The constructor
 * gives the WebContents its view delegates and resets the facade's trust-data flag. It then passes
 * the native personal data manager handle, the WebContents and the facade's trust-cards refresh
 * callback to a native call. Finally it attaches the observer to the card saver delegate found on
 * that WebContents. On activity destroy, the observer is detached from the delegate before the
 * WebContents is destroyed.
 */
package com.yandex.browser.passman.cardman;

import J.N;

import android.app.Activity;

import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import javax.inject.Provider;

import org.chromium.chrome.browser.autofill.PersonalDataManager;
import org.chromium.components.embedder_support.view.ContentView;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.ViewAndroidDelegate;


public final class CardmanUnmaskCardCoordinatorImpl implements ActivityDestroy {

    public final CardmanUnmaskCardCoordinatorImpl$CardSaverDelegateObserver mCardmanDelegateObserver;
    public final WebContents mWebContents;
    public final Optional mCvcUnmaskDialogController;

    public CardmanUnmaskCardCoordinatorImpl(Activity activity, WebContents webContents, Provider provider, Optional cvcUnmaskDialogController, ActivityCallbackDispatcher activityCallbackDispatcher) {
        mWebContents = webContents;
        mCvcUnmaskDialogController = cvcUnmaskDialogController;
        mCardmanDelegateObserver = new CardmanUnmaskCardCoordinatorImpl$CardSaverDelegateObserver(this);
        // Registering here is what makes onActivityDestroy run, so the delegate's observer and the
        // WebContents are released with the activity.
        activityCallbackDispatcher.addListener(this);
        ContentView contentView = new ContentView(activity, webContents);
        // The same ContentView is both wrapped by the ViewAndroidDelegate and passed as the
        // container view below.
        ViewAndroidDelegate viewAndroidDelegate = new ViewAndroidDelegate(contentView);
        webContents.setDelegates("25.127", viewAndroidDelegate, contentView, null, WebContents.createDefaultInternalsHolder());
        PersonalDataManagerFacade personalDataManagerFacade = (PersonalDataManagerFacade) provider.get();
        // Reset to false just before the native call that receives the facade's refresh callback.
        personalDataManagerFacade.mIsTrustDataRefreshed = false;
        PersonalDataManager personalDataManager = PersonalDataManagerFacade.personalDataManager();
        WebViewLambda5 trustCardsRefreshCallback = personalDataManagerFacade.mTrustCardsRefreshCallback;
        long nativePersonalDataManager = personalDataManager.mPersonalDataManagerAndroid;
        N.MY3b4VYC(nativePersonalDataManager, webContents, trustCardsRefreshCallback);
        CardmanCardSaverDelegate delegate = CardmanCardSaverDelegateProvider.getDelegateFromWebContents(webContents);
        Optional empty = Optional.Empty;
        Optional delegateOptional = empty;
        // With no delegate on this WebContents the Optional stays empty and no observer is
        // attached.
        if (delegate != null) {
            delegateOptional = new Optional(delegate);
        }
        if (delegateOptional.value != null) {
            ((CardmanCardSaverDelegate) delegateOptional.value).mObserver = mCardmanDelegateObserver;
        }
        // Drop pending callbacks that belong to another WebContents.
        Object saveCardCallback = mCardmanDelegateObserver.mSaveCardCallback.value;
        if (saveCardCallback != null) {
            CancellableSaveCardCallback cancellableSaveCardCallback = (CancellableSaveCardCallback) saveCardCallback;
            if (cancellableSaveCardCallback.mWebContents != webContents) {
                cancellableSaveCardCallback.mIsDone = true;
                mCardmanDelegateObserver.mSaveCardCallback = empty;
            }
        }
        Object cardUnmaskCallback = mCardmanDelegateObserver.mCardUnmaskCallback.value;
        if (cardUnmaskCallback != null) {
            if (((CancellableCardUnmaskCallback) cardUnmaskCallback).mWebContents != webContents) {
                ((CancellableCardUnmaskCallback) cardUnmaskCallback).mIsCancelled = true;
                mCardmanDelegateObserver.mCardUnmaskCallback = empty;
            }
        }
    }

    @Override
    public final void onActivityDestroy() {
        WebContents webContents = mWebContents;
        Optional empty = Optional.Empty;
        // The delegate is looked up again from the WebContents rather than cached from
        // construction.
        if (webContents != null) {
            CardmanCardSaverDelegate delegate = CardmanCardSaverDelegateProvider.getDelegateFromWebContents(webContents);
            if (delegate != null) {
                empty = new Optional(delegate);
            }
        }
        // Clearing the observer first means the delegate no longer references this coordinator's
        // observer once the WebContents is destroyed.
        if (empty.value != null) {
            ((CardmanCardSaverDelegate) empty.value).mObserver = null;
        }
        webContents.destroy();
    }
}
