package com.yandex.iot.qr.ui;

import android.widget.PopupWindow;

import androidx.activity.OnBackPressedCallback;

/**
 * A back-press callback that several screens share under one name; kind tells them apart. Kind 3
 * belongs to a popup menu (CommonContextMenu): while the menu shows, back closes it, and the
 * menu's dismiss listener then removes this callback.
 */
public final class QrActivity$onCreate$6 extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public QrActivity$onCreate$6(Object owner, int kind) {
        // Enabled from creation: the menu registers it right after it is shown.
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        // Kind 3 is the only kind any file creates through this constructor.
        ((PopupWindow) this.owner).dismiss();
    }
}
