/*
 * One Function2 that runs one of three composable bodies, chosen by the id each constructor sets.
 * Case 0 observes the dark theme as state, wraps its content in the Alice page stub theme, and
 * nests a case 1 instance built from the same controller and flag. Case 1 draws the failure stub,
 * whose reload action calls the controller's onReloadClick. Case 2 passes progress properties and
 * the flag to ImagesLogger.LoginRouterScreen.
 */
package com.yandex.browser.alice.tab.error;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;
import androidx.room.RoomDatabaseAppKt;

import com.evraro.cookies.PropertyKt;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.divpro.FailReason;
import com.yandex.images.ImagesLogger;
import com.yandex.passport.common.ui.progress.ProgressProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AliceTabErrorController$$ExternalSyntheticLambda3 implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final boolean f$1;

    /**
     * Selects the default branch, which holds progress properties in f$0.
     */
    public AliceTabErrorController$$ExternalSyntheticLambda3(ProgressProperties progressProperties, boolean flag, int i) {
        this.$r8$classId = 2;
        this.f$0 = progressProperties;
        this.f$1 = flag;
    }

    /**
     * Both of these constructors take a controller and a flag; only the argument order tells case
     * 0 apart from case 1.
     */
    public AliceTabErrorController$$ExternalSyntheticLambda3(AliceTabErrorController aliceTabErrorController, boolean isConnectionError) {
        this.$r8$classId = 0;
        this.f$0 = aliceTabErrorController;
        this.f$1 = isConnectionError;
    }

    public AliceTabErrorController$$ExternalSyntheticLambda3(boolean isConnectionError, AliceTabErrorController aliceTabErrorController) {
        this.$r8$classId = 1;
        this.f$1 = isConnectionError;
        this.f$0 = aliceTabErrorController;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.$r8$classId) {
            case 0: {
                AliceTabErrorController aliceTabErrorController = (AliceTabErrorController) this.f$0;
                DarkTheme darkTheme = aliceTabErrorController.darkTheme;
                int intValue = (Integer) p1;
                ComposerImpl composerImpl = (ComposerImpl) p0;
                // The body runs unless the composer may skip it. The first argument is false only
                // when the low two bits of the flags equal 2. For example, flags 2 give false, so
                // the group is skipped unless bit 0 forces it.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The current isEnabled value is the initial state, so the first frame uses
                    // the right theme before the flow emits.
                    Boolean isDarkTheme = (Boolean) AnchoredGroupPathApp.collectAsState(PropertyKt.asFlow(darkTheme),
                            Boolean.valueOf(darkTheme.isEnabled()), null, composerImpl, 0, 2).getValue();
                    // The inner content is a case 1 lambda, remembered under a fixed key, that
                    // passes on the same connection flag.
                    FailReason.AlicePageStubTheme(isDarkTheme, Thread_jvmAppKt.rememberComposableLambda(-523456179, composerImpl,
                            new AliceTabErrorController$$ExternalSyntheticLambda3(this.f$1, aliceTabErrorController)), composerImpl, 48);
                } else {
                    // Skipping keeps the previously composed stub unchanged.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AliceTabErrorController aliceTabErrorController2 = (AliceTabErrorController) this.f$0;
                int intValue2 = (Integer) p1;
                ComposerImpl composerImpl2 = (ComposerImpl) p0;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The click lambda is rebuilt only when the controller instance changes or the
                    // slot is still empty. Otherwise the same Function0 is reused across
                    // recompositions, so the stub sees a stable callback.
                    boolean changedInstance = composerImpl2.changedInstance(aliceTabErrorController2);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = (Function0<Unit>) () -> {
                            aliceTabErrorController2.onReloadClick();
                            return Unit.INSTANCE;
                        };
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    RoomDatabaseAppKt.AlicePageFailureStub(null, this.f$1, (Function0) rememberedValue, composerImpl2, 0, 2);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ProgressProperties progressProperties = (ProgressProperties) this.f$0;
                Composer composer3 = (Composer) p0;
                // This branch does no skip check of its own; the call it makes receives the
                // composer and the changed flags.
                ImagesLogger.LoginRouterScreen(progressProperties, this.f$1, composer3, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
