/*
 * Shows a bouncer challenge screen inside a Compose view that the slab hands out as its view. The
 * constructor creates the view empty, and only bind gives it content: BouncerChallengeScreen
 * wrapped in PassportTheme. The theme's white-label flag is read from the process-wide properties.
 * The progress properties stored at construction are converted to the common ProgressProperties
 * type each time the inner content composes.
 */
package com.yandex.passport.internal.ui.bouncer.challenge;

import android.app.Activity;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.room.util.DBUtilApp;

import com.evraro.cookies.interfaces.Bindable;
import com.evraro.slab.Slab;
import com.yandex.passport.api.mapper.ProgressPropertiesMapperKt;
import com.yandex.passport.common.ui.compose.theme.PassportThemeKt;
import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.internal.di.DaggerWrapper;
import com.yandex.passport.internal.properties.ProgressPropertiesImpl;
import com.yandex.passport.internal.ui.challenge.ChallengeWebCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BouncerChallengeSlab extends Slab implements Bindable {

    /**
     * Created once per slab and returned by getView; each bind call replaces its content instead
     * of creating a new view, so callers may hold on to the view.
     */
    public final ComposeView view;

    /**
     * Stored in its internal form and mapped only inside the composable, so no conversion happens
     * until the content actually composes.
     */
    public final ProgressPropertiesImpl progressProperties;

    public BouncerChallengeSlab(Activity activity,
                                ProgressPropertiesImpl progressProperties) {
        this.progressProperties = progressProperties;
        view = new ComposeView(activity);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void bind(Object o) {
        // An argument of any other type fails here with ClassCastException before any content is
        // set, leaving the view unchanged.
        ChallengeWebCase challengeWebCase = (ChallengeWebCase) o;
        view.setContent(
                (Function2) new ComposableLambdaImpl(
                        -1168384356,
                        true,
                        (Function2<Composer, Integer, Unit>) (composer, $changed) -> {
                            // When the change flags equal 2 and the composer reports skipping, the
                            // previous output of this group is kept and the theme is not rebuilt.
                            if ((($changed & 3) == 2) && ((ComposerImpl) composer).getSkipping()) {
                                ((ComposerImpl) composer).skipToGroupEnd();
                                return Unit.INSTANCE;
                            } else {
                                // The white-label flag is read from DaggerWrapper when this group
                                // composes, not when bind is called.
                                PassportThemeKt.PassportTheme(
                                        false,
                                        DaggerWrapper.getPassportProcessGlobalComponent().getProperties().isWhiteLabel,
                                        Thread_jvmAppKt.composableLambda(
                                                918384242,
                                                composer,
                                                (Function2<Composer, Integer, Unit>) (composer2, $changed2) -> {
                                                    // Same skip check for the themed inner group, so the
                                                    // mapping below runs only when this group actually
                                                    // recomposes.
                                                    if ((($changed2 & 3) == 2) && ((ComposerImpl) composer2).getSkipping()) {
                                                        ((ComposerImpl) composer2).skipToGroupEnd();
                                                        return Unit.INSTANCE;
                                                    } else {
                                                        // A fresh ProgressProperties is built on every
                                                        // recomposition of this group from the one stored
                                                        // object.
                                                        ProgressProperties progressProps2 = ProgressPropertiesMapperKt.toProgressProperties(progressProperties);
                                                        DBUtilApp.BouncerChallengeScreen(challengeWebCase, progressProps2, null, composer2, 0, 4);
                                                        return Unit.INSTANCE;
                                                    }
                                                }
                                        ),
                                        composer,
                                        384,
                                        1
                                );
                                return Unit.INSTANCE;
                            }
                        }
                )
        );
    }
}
