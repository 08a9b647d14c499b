package com.yandex.browser.navigation.intenthandler;

import android.content.Intent;
import android.net.Uri;

import androidx.room.util.DBUtilApp;

import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.alice.storage.DateFormatter;
import com.yandex.browser.debugpanel.DebugUtilsExternalSyntheticLambda9;
import com.yandex.browser.defaultsearchpromo.DefaultSearchPromoOnSerpIntentHandler;
import com.yandex.browser.defaultsearchpromo.DefaultSearchPromoUnblocker;
import com.yandex.browser.iot.IotSdkAuthorizationApi$getAccountByUid$1;
import com.yandex.browser.kotlin.UiScope;
import com.yandex.browser.neuroeditor.StandaloneNeuroEditorIntentHandler;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.yatagan.Optional;
import com.yandex.yatagan.Optional$Consumer;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.JobKt;

public final class IntentHandlerImplExternalSyntheticLambda1 implements Optional$Consumer {
    /**
     * 0 selects the search-promo branch; every other value falls to the neuroeditor branch.
     */
    public final int classId;
    /**
     * Only branch 0 checks this for null; the default branch reads intent.getData() directly.
     */
    public final Intent intent;

    public IntentHandlerImplExternalSyntheticLambda1(int classId, Intent intent) {
        this.classId = classId;
        this.intent = intent;
    }

    @Override
    public final void accept(Object obj) {
        Provider provider = (Provider) obj;
        switch (classId) {
            case 0: {
                // The handler is resolved from the provider before the intent is checked, so get()
                // runs even for intents that are then ignored.
                DefaultSearchPromoOnSerpIntentHandler handler = (DefaultSearchPromoOnSerpIntentHandler) provider.get();
                if (intent == null) {
                    return;
                }
                Uri data = intent.getData();
                boolean isPromoScheme = false;
                if (data != null) {
                    if (Intrinsics.areEqual(data.getScheme(), "search-promo")) {
                        isPromoScheme = true;
                    } else {
                        String unwrapped = DaggerKt.unwrapSpecificAppScheme(data);
                        isPromoScheme = unwrapped != null && unwrapped.startsWith("search-promo");
                    }
                }
                if (!isPromoScheme) {
                    return;
                }
                Uri uri = intent.getData();
                if (uri == null) {
                    return;
                }
                String unwrapped = DaggerKt.unwrapSpecificAppScheme(uri);
                if (unwrapped != null) {
                    uri = Uri.parse(unwrapped);
                }
                if ("unblock".equals(uri.getAuthority())) {
                    // Opaque URIs such as "search-promo:unblock" have no query part, and Android's
                    // getQueryParameter throws on them, so both values are taken as null instead.
                    String token = uri.isOpaque() ? null : uri.getQueryParameter("token");
                    String src = uri.isOpaque() ? null : uri.getQueryParameter("src");
                    // Without a token nothing is launched; src may still be null when a token is
                    // present.
                    if (token == null) {
                        if (!DBUtilApp.assertsAreIgnored()) {
                            uri.toString();
                        }
                    } else {
                        DefaultSearchPromoUnblocker unblocker = (DefaultSearchPromoUnblocker) handler.defaultSearchPromoUnblocker.get();
                        UiScope coroutineScope = unblocker.coroutineScope;
                        // The unblock runs as a coroutine in the unblocker's UI scope, so accept
                        // returns before it completes.
                        JobKt.launch$default(3, null,
                                new IotSdkAuthorizationApi$getAccountByUid$1(unblocker, token, src, null, 5),
                                coroutineScope);
                    }
                } else if (!DBUtilApp.assertsAreIgnored()) {
                    uri.getHost();
                }
                return;
            }
            default: {
                StandaloneNeuroEditorIntentHandler handler = (StandaloneNeuroEditorIntentHandler) provider.get();
                Uri uri = intent.getData();
                if (uri == null) {
                    return;
                }
                // A wrapped link is replaced by its parsed inner URI; if unwrapping or parsing
                // yields null, the original URI is used.
                String unwrapped = DaggerKt.unwrapSpecificAppScheme(uri);
                if (unwrapped != null) {
                    Uri parsed = Uri.parse(unwrapped);
                    if (parsed != null) {
                        uri = parsed;
                    }
                }
                if (Intrinsics.areEqual(uri.getScheme(), "neuroeditor")
                        && Intrinsics.areEqual(uri.getAuthority(), "open")) {
                    // text is passed on even when absent, as null.
                    String text = uri.getQueryParameter("text");
                    DateFormatter standaloneNeuroEditorController = handler.standaloneNeuroEditorController;
                    String from = uri.getQueryParameter("from");
                    // A missing from value is reported as "unknown", so the controller always
                    // receives a non-null source.
                    if (from == null) {
                        from = "unknown";
                    }
                    ((IOSdkClientConnection) standaloneNeuroEditorController.mYesterday)
                            .execute(new DebugUtilsExternalSyntheticLambda9(24,
                                    standaloneNeuroEditorController, text, from));
                }
                return;
            }
        }
    }
}
