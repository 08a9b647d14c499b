/*
 * Adapts a one-argument callback into a no-argument action. Each instance keeps a callback and an
 * index, both fixed at construction. Each call of invoke sends one fixed value, chosen by that
 * index, to the callback. Most values are singleton event objects from several screens: QR back,
 * PDF viewer, beta-mode access code and waitlist, chat lists and account deletion. One class can
 * therefore serve many click handlers, and repeated calls on one instance always send the same
 * value.
 */
package com.yandex.iot.qr_multiple.ui.ui;

import com.yandex.browser.pdf.ui.PdfViewerUiEvent;
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeAccessCodeEvent;
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeJoinWaitlistEvent;
import com.yandex.chatlist.presentation.allchats.viewmodel.AllChatsViewModel;
import com.yandex.chatlist.presentation.chatlist.viewmodel.OnBackClicked;
import com.yandex.chatlist.presentation.chatlist.viewmodel.OnChangeDeleteBottomSheetVisibility;
import com.yandex.chatlist.presentation.chatlist.viewmodel.OnChangeDeleteTabsMenuVisibility;
import com.yandex.chatlist.presentation.chatlist.viewmodel.OnIncognitoSwitch;
import com.yandex.chatlist.presentation.chatlist.viewmodel.OnOpenNewTabWithSuggest;
import com.yandex.chatlist.presentation.chatlist.viewmodel.OnRefreshChats;
import com.yandex.chatlist.presentation.chatlist.viewmodel.OnRefreshTabs;
import com.yandex.iot.qr_multiple.ui.model.QrAction;
import com.yandex.passport.internal.ui.challenge.delete.DeleteAccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Implemented as a raw Function0, so invoke is typed to return Object; a caller expecting a Kotlin
 * () -> Unit gets Unit back.
 */
public final class LoadingScreenKt$$ExternalSyntheticLambda0 implements Function0 {
    /**
     * Chooses the branch in invoke; only 0 to 28 have a value to send, and any other index makes
     * every invoke throw IllegalStateException.
     */
    public final int switching_field;
    /**
     * Receives every value; because Function1 is raw, nothing here checks the callback's parameter
     * type, so the callback must accept whatever its index sends.
     */
    public final Function1 onEvent;

    /**
     * The callback comes first and the index second, the reverse of the field order; swapped
     * arguments fail to compile because the types differ.
     */
    public LoadingScreenKt$$ExternalSyntheticLambda0(Function1 function1, int i) {
        this.switching_field = i;
        this.onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kept branch sends exactly one value and returns Unit, so invoke never returns null
        // or anything else.
        Unit unit = Unit.INSTANCE;
        int i = this.switching_field;
        Function1 function1 = this.onEvent;
        // Distinct indexes do not mean distinct events: 1, 4, 5 and 6 all send CloseViewer, and
        // the pairs 16/17, 20/21 and 27/28 each send one shared value. For example, an instance
        // built with index 3 sends SharePdfClicked on every call.
        switch (i) {
            case 0:
                function1.invoke(QrAction.Back.INSTANCE);
                return unit;
            case 1:
                function1.invoke(PdfViewerUiEvent.CloseViewer.INSTANCE);
                return unit;
            case 2:
                function1.invoke(PdfViewerUiEvent.AnnotatePdfClicked.INSTANCE);
                return unit;
            case 3:
                function1.invoke(PdfViewerUiEvent.SharePdfClicked.INSTANCE);
                return unit;
            case 4:
                function1.invoke(PdfViewerUiEvent.CloseViewer.INSTANCE);
                return unit;
            case 5:
                function1.invoke(PdfViewerUiEvent.CloseViewer.INSTANCE);
                return unit;
            case 6:
                function1.invoke(PdfViewerUiEvent.CloseViewer.INSTANCE);
                return unit;
            case 7:
                // Indexes 7 and 10 pass a String instead of an event object, so only a callback
                // that takes String or Object fits them.
                function1.invoke("");
                return unit;
            case 8:
                function1.invoke(YazekaBetaModeAccessCodeEvent.OnJoinWaitlist.INSTANCE);
                return unit;
            case 9:
                function1.invoke(YazekaBetaModeAccessCodeEvent.OnCodeInputClicked.INSTANCE);
                return unit;
            case 10:
                function1.invoke("");
                return unit;
            case 11:
                function1.invoke(YazekaBetaModeJoinWaitlistEvent.OnBackPressed.INSTANCE);
                return unit;
            case 12:
                function1.invoke(YazekaBetaModeJoinWaitlistEvent.OnSubmitEmail.INSTANCE);
                return unit;
            case 13:
                // Indexes 13 to 17 send events nested in AllChatsViewModel.Event, while 18 to 25
                // send top-level chatlist classes with similar names; these are different types,
                // so a wrong index hands a callback a type it may not expect.
                function1.invoke(AllChatsViewModel.Event.OnChangeDeleteBottomSheetVisibility.INSTANCE);
                return unit;
            case 14:
                function1.invoke(AllChatsViewModel.Event.OnRefreshChats.INSTANCE);
                return unit;
            case 15:
                function1.invoke(AllChatsViewModel.Event.OnBackClicked.INSTANCE);
                return unit;
            case 16:
                function1.invoke(AllChatsViewModel.Event.OnChangeTabMenuVisibility.INSTANCE);
                return unit;
            case 17:
                function1.invoke(AllChatsViewModel.Event.OnChangeTabMenuVisibility.INSTANCE);
                return unit;
            case 18:
                function1.invoke(OnChangeDeleteBottomSheetVisibility.INSTANCE);
                return unit;
            case 19:
                function1.invoke(OnRefreshChats.INSTANCE);
                return unit;
            case 20:
                function1.invoke(OnChangeDeleteTabsMenuVisibility.INSTANCE);
                return unit;
            case 21:
                function1.invoke(OnChangeDeleteTabsMenuVisibility.INSTANCE);
                return unit;
            case 22:
                function1.invoke(OnRefreshTabs.INSTANCE);
                return unit;
            case 23:
                function1.invoke(OnBackClicked.INSTANCE);
                return unit;
            case 24:
                function1.invoke(OnOpenNewTabWithSuggest.INSTANCE);
                return unit;
            case 25:
                function1.invoke(OnIncognitoSwitch.INSTANCE);
                return unit;
            case 26:
                // Indexes 26 to 28 send DeleteAccountViewModel wishes, with 27 and 28 both sending
                // Cancel.
                function1.invoke(DeleteAccountViewModel.Wish.PhonishDelete.INSTANCE);
                return unit;
            case 27:
                function1.invoke(DeleteAccountViewModel.Wish.Cancel.INSTANCE);
                return unit;
            case 28:
                function1.invoke(DeleteAccountViewModel.Wish.Cancel.INSTANCE);
                return unit;
            // The default branch (the passport logout sheet's cancel wish, whose class is in no
            // file) is cut: no file creates an index outside 0 to 28.
            default:
                throw new IllegalStateException("kind " + i + ": created by no file");
        }
    }
}
