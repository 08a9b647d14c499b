/*
 * One Function2 class stands in for two composable restart lambdas. classId is fixed by the
 * constructor used: 0 for the omnibox view and 1 for the fullscreen input dialog. Each constructor
 * stores its arguments in the same untyped slots, and invoke() casts them back and calls the
 * matching composable with the composer it receives. The slots mean different things for each
 * classId, so a constructor and its branch in invoke() must change together.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;

import com.yandex.smartcamera.multimodal.arch.InputDialogViewState;
import com.yandex.smartcamera.multimodal.view.TextFieldKt;

import flex.command.Command;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;

public final class OmniboxViewLambda implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second. invoke() sends 0 to OmniboxView and
     * every other value to the input dialog.
     */
    public final int classId;
    /**
     * Generic slots whose meaning depends on classId. For example, first holds a String for the
     * omnibox but an InputDialogViewState for the dialog.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Function0 callback4;
    public final Function0 callback5;
    public final Function0 callback6;
    public final Function0 callback7;

    /**
     * The order of parameters here differs from the slot names. callback4 is passed first to
     * OmniboxView, ahead of the two strings.
     */
    public OmniboxViewLambda(Function0 callback4, String first, String second, ImmutableList third, FlowKt__ZipKt$combine$$inlined$unsafeFlow$1 fourth, Function0 callback5, Function0 callback6, Modifier fifth, Painter sixth, AndroidImageBitmap seventh, Function0 callback7, int flags) {
        this.classId = 0;
        this.callback4 = callback4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callback5 = callback5;
        this.callback6 = callback6;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.callback7 = callback7;
    }

    public OmniboxViewLambda(final InputDialogViewState first, Function1 second, Function0 callback4, Function0 callback5, Function0 callback6, Function0 callback7, Function1 third, Function0 fourth, Function0 fifth, Function1 sixth, ComposableLambdaImpl seventh, int flags) {
        this.classId = 1;
        this.first = first;
        this.second = second;
        this.callback4 = callback4;
        this.callback5 = callback5;
        this.callback6 = callback6;
        this.callback7 = callback7;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Recomputes the changed flags for the re-invocation from the constant 1 rather
                // than from changedArg, which is only checked for null by the getClass() call
                // above.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                Command.OmniboxView(this.callback4, (String) this.first, (String) this.second, (ImmutableList) this.third, (FlowKt__ZipKt$combine$$inlined$unsafeFlow$1) this.fourth, this.callback5, this.callback6, (Modifier) this.fifth, (Painter) this.sixth, (AndroidImageBitmap) this.seventh, this.callback7, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The dialog branch uses the constant 9 instead of 1. It must match what the
                // dialog composable expects, so copy it as it stands.
                int updateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(9);
                TextFieldKt.FuturisUpliftInputDialogFullscreen((InputDialogViewState) this.first, (Function1) this.second, this.callback4, this.callback5, this.callback6, this.callback7, (Function1) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function1) this.sixth, (ComposableLambdaImpl) this.seventh, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
