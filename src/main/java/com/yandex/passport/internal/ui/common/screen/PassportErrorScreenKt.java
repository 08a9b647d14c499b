/*
 * Builds a composable error screen from a throwable and two flags. It reads the app package name
 * and the cached device id from the process-wide DI component, stamps the current local time, and
 * packs all of this into an ErrorScreenState for ErrorScreenContent. Compose's restart-group
 * protocol is followed: the caller's change bits are completed by comparing each argument, and the
 * body is skipped when nothing changed and the composer allows skipping. The two callbacks handed
 * down are remembered, so they are rebuilt only when the callback or the Context changes.
 */
package com.yandex.passport.internal.ui.common.screen;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.common.ApplicationDetailsProviderImpl;
import com.yandex.passport.internal.di.DaggerWrapper;
import com.yandex.payment.sdk.ui.view.PersonalInfoView$$ExternalSyntheticLambda0;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PassportErrorScreenKt {
    public static final void PassportErrorScreen(Throwable throwable, boolean flag, boolean optionalFlag, Function0 callback, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1714860254);
        // Compose change-tracking bits for each parameter
        int dirty;
        int throwableBits;
        int flagBits;
        int optionalFlagBits;
        int callbackBits;
        // Each parameter owns a two-bit slot: throwable 6, flag 48, optionalFlag 384, callback
        // 3072. When the caller left a slot zero, it is filled here: 4, 32, 256 or 2048 for a
        // changed value, and 2, 16, 128 or 1024 for an unchanged one.
        if ((changed & 6) == 0) {
            if (composerImpl.changedInstance(throwable)) {
                throwableBits = 4;
            } else {
                throwableBits = 2;
            }
            dirty = changed | throwableBits;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            if (composerImpl.changed(flag)) {
                flagBits = 32;
            } else {
                flagBits = 16;
            }
            dirty |= flagBits;
        }
        // Bit 4 of defaults means the caller omitted optionalFlag. Its slot is then marked 384,
        // and the value is forced to false before use.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            if (composerImpl.changed(optionalFlag)) {
                optionalFlagBits = 256;
            } else {
                optionalFlagBits = 128;
            }
            dirty |= optionalFlagBits;
        }
        if ((changed & 3072) == 0) {
            if (composerImpl.changedInstance(callback)) {
                callbackBits = 2048;
            } else {
                callbackBits = 1024;
            }
            dirty |= callbackBits;
        }
        // Mask 1171 keeps bit 0 and the low bit of each slot. With all four slots unchanged,
        // 2+16+128+1024 = 1170, so only then may the body be skipped.
        if (((dirty & 1171) != 1170 || !composerImpl.getSkipping())) {
            if ((defaults & 4) != 0) {
                optionalFlag = false;
            }
            ApplicationDetailsProvider applicationDetailsProvider = DaggerWrapper.getPassportProcessGlobalComponent().getApplicationDetailsProvider();
            AnalyticalIdentifiersProvider analyticalIdentifiersProvider = DaggerWrapper.getPassportProcessGlobalComponent().getAnalyticalIdentifiersProvider();
            ApplicationDetailsProviderImpl applicationDetailsProviderImpl = (ApplicationDetailsProviderImpl) applicationDetailsProvider;
            String applicationPackageName = applicationDetailsProviderImpl.getApplicationPackageName();
            String str = analyticalIdentifiersProvider.getCachedAnalyticalIdentifiers().deviceId;
            // The cached device id may be null, so an empty string is passed on instead.
            if (str == null) {
                str = "";
            }
            Date time = Calendar.getInstance().getTime();
            Locale locale = Locale.getDefault();
            // The pattern gives hours:minutes, the zone name in parentheses, then day.month.year
            // in the default locale. It is recomputed on every composition that is not skipped.
            String formattedTime = new SimpleDateFormat("HH:mm (z) dd.MM.yyyy", locale).format(time).toString();
            ErrorScreenState errorScreenState = new ErrorScreenState(throwable, applicationPackageName, str, formattedTime, flag, optionalFlag);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composerImpl.startReplaceableGroup(1497171322);
            Object rememberedValue = composerImpl.rememberedValue();
            Object neverEqualPolicy = Composer.Companion.getEmpty();
            // Mask 7168 isolates the callback slot. A value of 2048 means the callback changed, so
            // the wrapper is rebuilt. An empty slot on first composition also builds it.
            if ((dirty & 7168) == 2048 || rememberedValue == neverEqualPolicy) {
                rememberedValue = new PersonalInfoView$$ExternalSyntheticLambda0(22, callback);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 function02 = (Function0) rememberedValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceableGroup(1497172659);
            boolean changedInstance = composerImpl.changedInstance(context);
            Object rememberedValue2 = composerImpl.rememberedValue();
            // This lambda captures the Context, so it is recreated whenever a different Context
            // instance is supplied.
            if (changedInstance || rememberedValue2 == neverEqualPolicy) {
                PassportErrorScreenKt$$ExternalSyntheticLambda1 copyLambda = new PassportErrorScreenKt$$ExternalSyntheticLambda1(context, 0);
                composerImpl.updateRememberedValue(copyLambda);
                rememberedValue2 = copyLambda;
            }
            Function1 function13 = (Function1) rememberedValue2;
            composerImpl.endReplaceGroup();
            // Passing 0 as the change bits makes ErrorScreenContent compare every input itself.
            ErrorScreenContentKt.ErrorScreenContent(errorScreenState, function02, function13, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The registered lambda captures the original arguments and bits for a later restart
            // of this group.
            endRestartGroup.updateScope(new PassportErrorScreenKt$$ExternalSyntheticLambda2(throwable, flag, optionalFlag, callback, changed, defaults));
        }
    }
}
