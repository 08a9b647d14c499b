/*
 * Stores a painter, label, click handler and modifier so that Compose can later re-run one of two
 * top-bar icon calls through invoke. The constructor chosen sets settings: the one taking onClick
 * before modifier sets 1, and the other sets 0. Both ignore their final int, and invoke reads
 * settings to pick the call.
 */
package com.yandex.chatlist.presentation.common.views.topbar;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.tracing.TraceApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarCircleIconActionLambda implements Function2 {
    public final /* synthetic */ int settings;
    public final /* synthetic */ String text;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Painter painter;

    public /* synthetic */ TopBarCircleIconActionLambda(Painter painter, String text, Function0 onClick, Modifier modifier, int ignored) {
        this.settings = 1;
        this.painter = painter;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    public /* synthetic */ TopBarCircleIconActionLambda(Painter painter, String text, Modifier modifier, Function0 onClick, int ignored) {
        this.settings = 0;
        this.painter = painter;
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        int settings = this.settings;
        if (settings == 0) {
            Composer composer = (Composer) composerValue;
            ((Integer) changedValue).intValue();
            // The flags here are the constant 385 passed through updateChangedFlags, not derived
            // from the incoming changed value.
            TopBarCircleIconKt.TopBarCircleIcon(this.modifier, this.painter, this.text, this.onClick, composer, AnchoredGroupPathApp.updateChangedFlags(385));
            return Unit.INSTANCE;
        }
        Composer composer2 = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Any settings other than 0 ends here. Here 1 | 1 is 1, and TrayIconView takes the flags
        // and composer before the captured values.
        TraceApp.TrayIconView(AnchoredGroupPathApp.updateChangedFlags(1 | 1), composer2, this.modifier, this.painter, this.text, this.onClick);
        return Unit.INSTANCE;
    }
}
