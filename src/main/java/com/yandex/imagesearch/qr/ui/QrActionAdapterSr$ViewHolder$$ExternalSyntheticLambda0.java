/*
 * Click listener that passes its stored QrAction to its stored consumer. QrActionAdapterSr creates
 * one per bound row, with id 0 for icon-and-text rows and 1 for button rows.
 */
package com.yandex.imagesearch.qr.ui;

import android.view.View;

import com.yandex.alicekit.core.interfaces.Consumer;

public final /* synthetic */ class QrActionAdapterSr$ViewHolder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final /* synthetic */ Consumer f$0;
    public final /* synthetic */ QrAction f$1;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ QrActionAdapterSr$ViewHolder$$ExternalSyntheticLambda0(QrResultViewController$$ExternalSyntheticLambda2 qrResultViewController$$ExternalSyntheticLambda2, QrAction qrAction, int i) {
        this.$r8$classId = i;
        this.f$0 = qrResultViewController$$ExternalSyntheticLambda2;
        this.f$1 = qrAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches pass f$1 to f$0, so the id chosen by the adapter does not change what a
        // click does.
        switch (this.$r8$classId) {
            case 0:
                this.f$0.accept(this.f$1);
                return;
            default:
                this.f$0.accept(this.f$1);
                return;
        }
    }
}
