/*
 * A two-argument composable lambda whose branch is fixed when it is built. The one-argument
 * constructor sets kind 0, so invoke draws Result.AlicePageLoadingStub. The two-argument
 * constructor sets kind 1, so invoke draws QueryAppKt.UnreadCounter. The single int field arg
 * means something different in each branch.
 */
package com.yandex.browser.lib.alice.nativetabstubs.ui;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;

import com.yandex.contacts.task.Result;

import io.ktor.http.QueryAppKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that draws either the loading stub or an unread counter, depending on its kind
 */
public final class AlicePageStubSlot implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ int arg;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object DefaultConstructorMarker;
        int kind = this.kind;
        int arg = this.arg;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Every kind other than 0 takes the default branch, the unread counter.
        switch (kind) {
            case 0:
                // Here arg feeds the changed flags with bit 1 forced on, e.g. arg 0 gives
                // updateChangedFlags(1) and arg 4 gives updateChangedFlags(5).
                Result.AlicePageLoadingStub(composer, AnchoredGroupPathApp.updateChangedFlags(arg | 1));
                DefaultConstructorMarker = Unit.INSTANCE;
                break;
            default:
                // Here arg is the counter value itself, while the flags are the constant 1.
                QueryAppKt.UnreadCounter(arg, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                DefaultConstructorMarker = Unit.INSTANCE;
                break;
        }
        return DefaultConstructorMarker;
    }

    public AlicePageStubSlot(int i, int i2) {
        this.kind = 1;
        this.arg = i;
    }

    public AlicePageStubSlot(int i) {
        this.kind = 0;
        this.arg = i;
    }
}
