/*
 * Wraps one of two composable calls as a two-argument function, picking the call by the classId
 * its constructor sets. The first constructor captures a painter, a string, a float, a modifier
 * and a callback for BrowserControlCircleIcon_TN_CM5M. The second captures a modifier, a float, a
 * MusicBarSwitch and two StateFlows for PlaylistControl_EUb7tLY. invoke casts the composer,
 * forwards the captured fields in the target's parameter order, and passes a fixed flags constant
 * through updateChangedFlags.
 */
package com.yandex.yazeka.browsercontrols.common.views;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.galraro.cookies.CommonKt;
import com.yandex.music.view.MusicBarSwitch;

import io.ktor.http.URLBuilderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class BrowserControlCircleIconKt$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * Selects the branch in invoke: 0 runs the icon call, and any other value runs the playlist
     * call.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Typed Object because each variant stores a different type here; invoke casts f$0, f$1 and
     * f$4 back according to classId.
     */
    public final Object f$0;
    public final Object f$1;
    public final float f$2;
    public final Modifier f$3;
    public final Object f$4;

    public /* synthetic */ BrowserControlCircleIconKt$$ExternalSyntheticLambda1(Painter painter, String str, float f, Modifier modifier, Function0<Unit> function, int i) {
        this.$r8$classId = 0;
        this.f$0 = painter;
        this.f$1 = str;
        this.f$2 = f;
        this.f$3 = modifier;
        this.f$4 = function;
    }

    public /* synthetic */ BrowserControlCircleIconKt$$ExternalSyntheticLambda1(Modifier modifier, float f, MusicBarSwitch musicBarSwitch, StateFlow stateFlow, StateFlow secondStateFlow, int i) {
        this.$r8$classId = 1;
        this.f$3 = modifier;
        this.f$2 = f;
        this.f$0 = musicBarSwitch;
        this.f$1 = stateFlow;
        this.f$4 = secondStateFlow;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).getClass();
                Painter painter = (Painter) this.f$0;
                // Argument order must match the target's parameters, since the fields are reused
                // across both variants.
                URLBuilderKt.BrowserControlCircleIcon_TN_CM5M(painter, (String) this.f$1, this.f$2, this.f$3, (Function0) this.f$4, composer, AnchoredGroupPathApp.updateChangedFlags(3457));
                return Unit.INSTANCE;
            // Reached only with classId 1, from the MusicBarSwitch constructor.
            default:
                Composer playlistComposer = (Composer) composerObject;
                ((Integer) changedFlags).getClass();
                CommonKt.PlaylistControl_EUb7tLY(this.f$3, this.f$2, (MusicBarSwitch) this.f$0, (StateFlow) this.f$1, (StateFlow) this.f$4, playlistComposer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
