/*
 * Adapts many single-method callback interfaces through one class, so a listener can be made by
 * capturing one object together with an integer kind. The constructor stores both, and each
 * callback later casts f$0 to the type its kind expects and forwards to it. Where one interface
 * serves several kinds, a switch on $r8$classId picks the branch. No state is shared between
 * instances, and each callback reads only the two final fields set at construction.
 */
package com.yandex.voicereader.service;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.tabs.nativeui.SwipeTabMap;

import core.kotlinx.parser.polymorphic.SerializerSelector;

import flex.engine.section.debug.DebugSection;
import flex.extension.divkit.DivkitDocumentParserExtension;
import flex.utils.android.WindowInsetsProvider;

import kotlinx.serialization.KSerializer;

import org.chromium.blink.mojom.Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response;
import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder;
import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout$OnResetListener;
import org.chromium.ui.base.SelectFileDialog;
import org.chromium.ui.permissions.PermissionCallback;

import ru.rustore.sdk.core.tasks.OnCompletionListener;
import ru.rustore.sdk.reactive.single.SingleSubscribeObserver;
import ru.yandex.mt.collections.Lists;
import ru.yandex.mt.translate.dialog.mode.views.WelcomeLayout;
import ru.yandex.mt.translate.lang.chooser.LangChooserPresenterImpl;
import ru.yandex.mt.translate.lang.chooser.LangChooserViewAbs;
import ru.yandex.mt.ui.MtUiErrorView;
import ru.yandex.mt.ui.MtUiTextInput;
import ru.yandex.mt.views.ViewLayoutObserver;
import ru.yandex.mt.views.ViewLayoutObserver$Callback;
import ru.yandex.searchplugin.dialog.ui.DialogAdapterThemeHolder$Costumer;
import ru.yandex.searchplugin.dialog.ui.DialogItemAssistViewHolder$ButtonViewHolder;
import ru.yandex.searchplugin.dialog.ui.DialogTheme;

public final class VoiceReaderServiceHost$$ExternalSyntheticLambda0 implements SerializerSelector, OnApplyWindowInsetsListener, SwipeRefreshLayout$OnResetListener, Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response, PermissionCallback, OnCompletionListener, ViewLayoutObserver$Callback, MtUiErrorView.RetryListener, DialogAdapterThemeHolder$Costumer {
    /**
     * Chooses the branch in the switching callbacks; the callbacks that do not switch assume f$0
     * already has the type they cast to.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Captured target of every callback, cast afresh on each call, so a wrong pairing of kind and
     * object shows up as a ClassCastException at call time.
     */
    public final /* synthetic */ Object f$0;

    public /* synthetic */ VoiceReaderServiceHost$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    /**
     * The string array is not kept; only the dialog is captured, under kind 18, for the permission
     * callback below.
     */
    public /* synthetic */ VoiceReaderServiceHost$$ExternalSyntheticLambda0(SelectFileDialog selectFileDialog, String[] strArr) {
        this.$r8$classId = 18;
        this.f$0 = selectFileDialog;
    }

    // apply(), get(), onWaitFinished() and reportData() (kinds 4, 6 and others over the analytics SDK's
    // internal classes, which exist in no file) are cut: no file creates those kinds. The three below
    // stay only because the browser engine's stand-in interfaces give them conflicting defaults.
    @Override
    public Object apply(Object obj) {
        throw new IllegalStateException("kind " + this.$r8$classId + ": cut, no file creates it");
    }

    @Override
    public void onWaitFinished() {
        throw new IllegalStateException("kind " + this.$r8$classId + ": cut, no file creates it");
    }

    @Override
    public void reportData(int i, Bundle bundle) {
        throw new IllegalStateException("kind " + this.$r8$classId + ": cut, no file creates it");
    }

    /** Kind 27 (the translation card's retry): its body is in no file. */
    @Override
    public void onClickRetry() {
        throw new IllegalStateException("kind 27: body in no file");
    }

    @Override // ru.yandex.searchplugin.dialog.ui.DialogAdapterThemeHolder$Costumer
    public void applyTheme(DialogTheme dialogTheme) {
        // The two colours are checked in order, and zero means leave the current colour alone;
        // with a suggest colour of 0xFF112233 and a skill colour of 0, the text keeps the suggest
        // colour, but a non-zero skill colour overrides it.
        TextView textView = ((DialogItemAssistViewHolder$ButtonViewHolder) this.f$0).mText;
        int i = dialogTheme.suggestTheme.textColor;
        if (i != 0) {
            textView.setTextColor(i);
        }
        int i2 = dialogTheme.skillActionsTextColor;
        if (i2 != 0) {
            textView.setTextColor(i2);
        }
    }

    @Override // org.chromium.blink.mojom.Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response
    public void call(boolean z) {
        Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response = (Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response) this.f$0;
        // The histogram is recorded before forwarding, so the metric is counted even if the
        // wrapped response throws.
        Lists.recordBooleanHistogram("WebAuthentication.IsUVPlatformAuthenticatorAvailable2", z);
        authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response.call(z);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.$r8$classId) {
            case 3:
                ((WindowInsetsProvider) this.f$0).set_value(windowInsetsCompat);
                return windowInsetsCompat;
            // The modal dialog presenter's margins kind (a copy of the browser engine's own) is cut: no
            // file creates it.
            default:
                // Other kinds return the insets unchanged.
                return windowInsetsCompat;
        }
    }

    @Override // ru.rustore.sdk.core.tasks.OnCompletionListener
    public void onComplete(Throwable th) {
        ((SingleSubscribeObserver) this.f$0).dispose();
    }

    public void onIsUserVerifyingPlatformAuthenticatorAvailableResponse(boolean z) {
        // Kind 15 wraps another instance of this class, whose call records the histogram before
        // forwarding; every other kind goes straight to the NFC push responder.
        switch (this.$r8$classId) {
            case 15:
                ((VoiceReaderServiceHost$$ExternalSyntheticLambda0) this.f$0).call(z);
                return;
            default:
                ((Nfc_Internal$NfcPushResponseParamsProxyToResponder) this.f$0).call(z);
                return;
        }
    }

    @Override // ru.yandex.mt.views.ViewLayoutObserver$Callback
    public void onLayout(View view, ViewLayoutObserver viewLayoutObserver) {
        switch (this.$r8$classId) {
            // Kind 22 (the dialog view's first layout) is cut: no file creates it, and its loader
            // lambdas exist in no file.
            case 23:
                WelcomeLayout welcomeLayout = (WelcomeLayout) this.f$0;
                // Posting defers hiding the image until after the current layout pass; for
                // example, a height of 300 against a minimum of 400 queues the runnable, while 400
                // or more leaves the image alone.
                if (welcomeLayout.hideImageRunnable != null && view.getHeight() < view.getMinimumHeight()) {
                    welcomeLayout.post(welcomeLayout.hideImageRunnable);
                }
                return;
            case 24:
                LangChooserViewAbs langChooserViewAbs = (LangChooserViewAbs) this.f$0;
                // Listeners are removed first so this reset runs on the first layout only, not on
                // every later relayout.
                viewLayoutObserver.removeListeners();
                LangChooserPresenterImpl requirePresenter2 = langChooserViewAbs.requirePresenter();
                LangChooserViewAbs langChooserViewAbs2 = requirePresenter2.main;
                MtUiTextInput mtUiTextInput = langChooserViewAbs2.searchInput;
                if (mtUiTextInput != null) {
                    TextView editText = mtUiTextInput.editText;
                    // Text is cleared only when there is some, so an input that is already empty
                    // is not written to.
                    if (editText != null && editText.length() > 0) {
                        editText.setText(null);
                    }
                }
                RecyclerView recyclerView = langChooserViewAbs2.langList;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                // After the search is cleared and the list is back at the top, the language list
                // is requested again with a null argument.
                requirePresenter2.default_.requestLangs(null);
                return;
            // The OCR view's first-layout kind is cut: that view observes with its own lambda and no
            // file creates this kind.
            default:
                return;
        }
    }

    @Override // org.chromium.ui.permissions.PermissionCallback
    public void onRequestPermissionsResult(int[] iArr, String[] strArr) {
        SelectFileDialog selectFileDialog = (SelectFileDialog) this.f$0;
        for (int i = 0; i < iArr.length; i++) {
            // -1 is the Android denied result; one denial while capture is requested cancels the
            // selection, so granting two permissions and denying a third still reports no file.
            if (iArr[i] == -1 && selectFileDialog.mCapture) {
                selectFileDialog.onFileNotSelected();
                return;
            }
        }
        // This is reached when every result was granted, when capture is off, or when the result
        // array is empty.
        selectFileDialog.launchSelectFileIntent();
    }

    // publish(Command) (kind 0, the document engine's command channel) moved to
    // flex.engine.DocumentEngineCommandHost: no file creates kind 0.

    @Override // core.kotlinx.parser.polymorphic.SerializerSelector
    public KSerializer select(String str) {
        DivkitDocumentParserExtension divkitDocumentParserExtension = (DivkitDocumentParserExtension) this.f$0;
        // Only "DebugSection" is resolved here; any other name, such as "TextSection", goes to the
        // parser extension's factory, and a null name throws before either path is taken.
        if (str.equals("DebugSection")) {
            return DebugSection.Companion.serializer();
        }
        return ((SwipeTabMap) divkitDocumentParserExtension.divkitParseLoggerFactory).select(str);
    }

    // test(Region) (the e-book engine's region-class predicate, over a member in no file) is cut: no
    // file creates that kind.
}
