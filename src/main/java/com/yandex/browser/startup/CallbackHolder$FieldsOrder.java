package com.yandex.browser.startup;

import com.yandex.browser.personalinfo.models.PersonInfo;

import java.util.ArrayList;

/**
 * The state of one CallbackHolder.createFields run: the holder, the person's information, the
 * controllers built so far and the edit-mode flag that the add buttons' field suppliers read (as
 * isRtl, the name it carried when it stood merged in androidx.pdf's SelectionBoundary).
 */
public final class CallbackHolder$FieldsOrder {
    public final CallbackHolder holder;
    public final PersonInfo information;
    public final ArrayList<Object> controllers;
    public final boolean isRtl;

    public CallbackHolder$FieldsOrder(CallbackHolder holder, PersonInfo information, ArrayList<Object> controllers, boolean isRtl) {
        this.holder = holder;
        this.information = information;
        this.controllers = controllers;
        this.isRtl = isRtl;
    }
}
