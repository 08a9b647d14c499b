/*
 * Observer shared by two LiveData subscriptions, chosen by $r8$classId. With 0 it watches the
 * Google import binder state for one WebContents: on either of two failure states it unsubscribes,
 * then either destroys the contents or hands them to a new StandaloneTabActivity. With any other
 * id it watches a Boolean for a ShowWelcomePromoState, and once the promo has been shown and the
 * value turns false, it switches the controller to the morda state and unsubscribes.
 */
package com.yandex.browser.lib.dataimport;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.yandex.browser.AppActivityIntentsProvider;
import com.yandex.browser.StandaloneTabActivity;
import com.yandex.browser.lib.dataimport.data.ImportGoogleDataBinder;
import com.yandex.browser.lib.dataimport.data.ImportGoogleDataBinder$State$Failed;

import org.chromium.content_public.browser.NavigationEntry;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

import ru.yandex.searchplugin.morda.standalone.ActivationParams;
import ru.yandex.searchplugin.morda.standalone.NtpViewControllerImpl;
import ru.yandex.searchplugin.morda.standalone.states.ShowMordaState;
import ru.yandex.searchplugin.morda.standalone.states.ShowWelcomePromoState;

public final class ImportGoogleDataUiDelegate$showWebContents$1 implements Observer {
    public final /* synthetic */ int $r8$classId;
    public final Object this$0;
    public final Object $webContents;

    public /* synthetic */ ImportGoogleDataUiDelegate$showWebContents$1(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.this$0 = obj;
        this.$webContents = obj2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.$r8$classId;
        Object obj2 = this.$webContents;
        Object obj3 = this.this$0;
        switch (i) {
            case 0:
                ImportGoogleDataBinder.State state = (ImportGoogleDataBinder.State) obj;
                WebContents webContents = (WebContents) obj2;
                ImportGoogleDataUiDelegate importGoogleDataUiDelegate = (ImportGoogleDataUiDelegate) obj3;
                ImportGoogleDataBinder$State$Failed failed = ImportGoogleDataBinder$State$Failed.INSTANCE$2;
                // Any state other than INSTANCE$2 and INSTANCE$1 is ignored, and the observer
                // stays registered.
                if (!state.equals(failed) && !state.equals(ImportGoogleDataBinder$State$Failed.INSTANCE$1)) {
                    return;
                }
                // The observer removes itself before acting, so it reacts to at most one of these
                // two states.
                importGoogleDataUiDelegate.dataBinder.getState().removeObserver(this);
                // INSTANCE$1 leads only to destroying the contents, while INSTANCE$2 falls through
                // to opening them in a tab.
                if (!state.equals(failed)) {
                    webContents.destroy();
                    return;
                }
                NavigationEntry visibleEntry = webContents.getNavigationController$1().getVisibleEntry();
                // The host lookup tolerates a missing visible entry or URL, and in that case the
                // intent carries no title extra.
                GURL gurl = visibleEntry != null ? visibleEntry.mUrl : null;
                String host = gurl != null ? gurl.getHost() : null;
                AppActivityIntentsProvider appActivityIntentsProvider = importGoogleDataUiDelegate.intentsProvider;
                appActivityIntentsProvider.getClass();
                Intent intent = new Intent(appActivityIntentsProvider.mContext, StandaloneTabActivity.class);
                intent.setAction("android.intent.action.VIEW");
                intent.setFlags(67108864);
                if (host != null) {
                    intent.putExtra("title", host);
                }
                // addFlags ORs this value onto the one set by setFlags, so both apply to the
                // launch.
                intent.addFlags(268435456);
                intent.putExtra("com.yandex.browser.lib.app.commons.WEB_CONTENTS_KEY", webContents);
                intent.putExtra("IMPORT_GOOGLE_DATA_FLOW", true);
                // The contents travel in the intent along with two true values under the
                // IMPORT_GOOGLE_DATA_FLOW and UNOWNED_WEB_CONTENTS_KEY keys.
                intent.putExtra("com.yandex.browser.lib.app.commons.UNOWNED_WEB_CONTENTS_KEY", true);
                Context application = importGoogleDataUiDelegate.application;
                try {
                    application.startActivity(intent, null);
                    return;
                } catch (ActivityNotFoundException unused) {
                    return;
                }
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ShowWelcomePromoState showWelcomePromoState = (ShowWelcomePromoState) obj3;
                // Example: the values true and then false first set promoShown and then switch
                // states. A false that arrives before any true does nothing, and the observer
                // keeps listening.
                if (!booleanValue && showWelcomePromoState.promoShown) {
                    ShowMordaState showMordaState = (ShowMordaState) showWelcomePromoState.mordaState.get();
                    ((NtpViewControllerImpl) showWelcomePromoState.states.get()).state = showMordaState;
                    ActivationParams pendingActivation = showWelcomePromoState.pendingActivation;
                    if (pendingActivation != null) {
                        showMordaState.activate(pendingActivation);
                    }
                    // pendingActivation is cleared whether or not it was used, so it is applied at
                    // most once.
                    showWelcomePromoState.pendingActivation = null;
                    ((LiveData) obj2).removeObserver(this);
                }
                if (booleanValue) {
                    showWelcomePromoState.promoShown = true;
                    return;
                }
                return;
        }
    }
}
