/*
 * Binds a QrUiState.Tip to TipUi: it sets the explanation text, optionally with one clickable span
 * over part of it, and shows the reject button only when the state carries one. Taps on that
 * button send QrWish.Reject to the shared wish source, the only way this slab reports back.
 */
package com.yandex.iot.qr.ui.scanner;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.LoggerApp;

import com.galraro.slab.BindableSlab;
import com.galraro.visum.ui.Ui;
import com.yandex.browser.preferences.fragments.AboutLinkSpan;
import com.yandex.iot.qr.ui.QrWishSource;
import com.yandex.iot.qr.ui.model.QrUiState;
import com.yandex.iot.qr.ui.model.QrWish;
import com.yandex.iot.qr.ui.tip.TipData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TipSlab extends BindableSlab {
    public final TipUi ui;
    public final QrWishSource wishSource;

    public TipSlab(TipUi ui, QrWishSource qrWishSource) {
        this.ui = ui;
        this.wishSource = qrWishSource;
    }

    @Override
    public final Ui getUi() {
        return this.ui;
    }

    @Override
    public final Object performBind(Object obj, Continuation continuation) {
        // The cast is unchecked, so any state other than Tip passed here throws
        // ClassCastException.
        QrUiState.Tip tip = (QrUiState.Tip) obj;

        TextView explanation = this.ui.explanation;
        TipData tip2 = tip.getTipData();
        QrUiState.RejectButton button = tip.getRejectButton();
        SpannableString spannableString;
        // Without spanEnabled the explanation is shown as plain text and the span offsets are
        // never read.
        if (!tip2.spanEnabled) {
            spannableString = new SpannableString(tip2.explanation);
        } else {
            AboutLinkSpan action = new AboutLinkSpan(3, this, tip2);
            String str = tip2.explanation;
            spannableString = new SpannableString(str);
            // Offsets come straight from TipData, so they must lie within the explanation or
            // setSpan throws; flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
            spannableString.setSpan(action, tip2.spanStartInclusive, tip2.spanEndInclusive, 18);
        }
        explanation.setText(spannableString);

        TextView textView = this.ui.rejectButton;
        // A null button hides the view with GONE, so it takes no layout space, and its text is
        // cleared to null.
        textView.setVisibility(button != null ? View.VISIBLE : View.GONE);
        textView.setText(button != null ? button.getText() : null);
        // The reject tap wishes Reject, as the permissions screen's reject button does.
        LoggerApp.onClick(textView, (view, clickContinuation) -> {
            // The listener is attached on every bind, whether or not the button is visible.
            this.wishSource.wish(QrWish.Reject.INSTANCE);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
