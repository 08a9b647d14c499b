/*
 * Captures the arguments of a drop-down menu call so that Compose can run that call again later as
 * a two-argument function of composer and changed value. The constructor stores them, and each
 * invoke passes them unchanged to _Lifecycles.ExpandableDropDownMenu__jUOA0U with the composer it
 * is given. As a result, every re-run sees the values from construction time.
 */
package com.yandex.chatlist.presentation.common.views.menu;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import coil.util._Lifecycles;

import com.yandex.chatlist.presentation.common.models.menu.MenuState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExpandableDropDownMenuLambda implements Function2 {
    public final /* synthetic */ PaddingValues contentPadding;
    public final /* synthetic */ int editable;
    public final /* synthetic */ MenuState menuState;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ int size;
    public final /* synthetic */ String text;
    public final /* synthetic */ long value;

    public ExpandableDropDownMenuLambda(MenuState menuState, String text, Function0 onClick, Modifier modifier, long value, PaddingValues contentPadding, int editable, int size) {
        this.menuState = menuState;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.value = value;
        this.contentPadding = contentPadding;
        this.editable = editable;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The incoming changed value is unboxed but not used. The flags handed on come from
        // editable with its lowest bit set, passed through updateChangedFlags; for example,
        // editable 0 becomes updateChangedFlags(1). size is passed as stored.
        _Lifecycles.ExpandableDropDownMenu__jUOA0U(this.menuState, this.text, this.onClick, this.modifier, this.value, this.contentPadding, composer, AnchoredGroupPathApp.updateChangedFlags(this.editable | 1), this.size);
        return Unit.INSTANCE;
    }
}
