/*
 * Hosts a Compose screen inside a Slab. The constructor creates a ComposeView from the activity,
 * getView hands that view out, and bind fills it with content built from the SlothUiData it
 * receives. The content wraps SlothScreenContent in PassportTheme, which gets the white-label flag
 * from the constructor. A component is built from the builder and the data's interactor and
 * remembered across recompositions, and a saveable string state is passed to the screen next to
 * it. bind must follow construction and may run again, and each call replaces the view's content.
 */
package com.yandex.passport.internal.ui.bouncer.sloth;

import android.app.Activity;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.platform.ComposeView;

import com.evraro.cookies.interfaces.Bindable;
import com.evraro.slab.Slab;
import com.yandex.passport.common.network.BackendError$$ExternalSyntheticLambda0;
import com.yandex.passport.common.ui.compose.theme.PassportThemeKt;
import com.yandex.passport.sloth.ui.SlothUiData;
import com.yandex.passport.sloth.ui.SlothWebScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BouncerSlothComposeSlab extends Slab implements Bindable {

    /**
     * Passed to PassportTheme as its second argument on every composition.
     */
    public final boolean isWhiteLabel;
    /**
     * Used during composition to build the component, and a different builder instance forces a
     * rebuild.
     */
    public final BouncerSlothComposeComponent.Builder bouncerSlothComposeComponentBuilder;
    public final ComposeView view;

    public BouncerSlothComposeSlab(
        Activity activity,
        boolean isWhiteLabel,
        BouncerSlothComposeComponent.Builder bouncerSlothComposeComponentBuilder
    ) {
        this.isWhiteLabel = isWhiteLabel;
        this.bouncerSlothComposeComponentBuilder = bouncerSlothComposeComponentBuilder;
        // The view is created once and reused by every bind call, which only swaps its content.
        view = new ComposeView(activity);
    }


    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final void bind(Object context) {
        // The cast throws ClassCastException if bind gets anything other than SlothUiData.
        final SlothUiData data = (SlothUiData) context;
        view.setContent((Function2) new ComposableLambdaImpl(85521244, true, new Function2() {
            @Override
            public final Object invoke(Object value, Object changedFlags) {
                Composer composer = (Composer) value;
                ComposerImpl composer2;
                // Low two bits equal to 2 mean Compose reports no changed inputs, so while the
                // composer is skipping, the whole body is skipped and the previous output stays.
                if ((((Number) changedFlags).intValue() & 3) == 2 && (composer2 = (ComposerImpl) composer).getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // 384 and 1 are the changed and default masks for this call, and the lambda
                    // below is the theme's content.
                    PassportThemeKt.PassportTheme(false, isWhiteLabel, Thread_jvmAppKt.composableLambda(-86547642, composer, new Function2() {
                        @Override
                        public final Object invoke(Object value, Object changedFlags) {
                            Composer composer = (Composer) value;
                            int intValue = ((Number) changedFlags).intValue();
                            BouncerSlothComposeComponent.Builder builder = bouncerSlothComposeComponentBuilder;
                            ComposerImpl composer2;
                            if ((intValue & 3) == 2 && (composer2 = (ComposerImpl) composer).getSkipping()) {
                                composer2.skipToGroupEnd();
                            } else {
                                composer2 = (ComposerImpl) composer;
                                composer2.startReplaceableGroup(478093942);
                                // Rebuild the component only when the data or the builder changed
                                boolean changed = composer2.changed(data) | composer2.changed(builder);
                                Object rememberedValue = composer2.rememberedValue();
                                Object companion = Composer.Companion.getEmpty();
                                // On first composition the slot holds the Empty marker, so the
                                // component is built then as well; later recompositions with the
                                // same data and builder reuse the stored one.
                                if (changed || rememberedValue == companion) {
                                    rememberedValue = builder.slothUiInteractor(data.getInteractor()).build();
                                    composer2.updateRememberedValue(rememberedValue);
                                }
                                BouncerSlothComposeComponent component = (BouncerSlothComposeComponent) rememberedValue;
                                composer2.endReplaceGroup();
                                // With an empty key array, key changes never reset the saveable
                                // state, and its initializer runs only when no saved value exists.
                                Object[] array = new Object[0];
                                composer2.startReplaceableGroup(478105012);
                                Object rememberedValue2 = composer2.rememberedValue();
                                // The initializer is stored once so rememberSaveable receives the
                                // same function object on every recomposition.
                                if (rememberedValue2 == companion) {
                                    rememberedValue2 = new BackendError$$ExternalSyntheticLambda0(28);
                                    composer2.updateRememberedValue(rememberedValue2);
                                }
                                Function0 function0 = (Function0) rememberedValue2;
                                composer2.endReplaceGroup();
                                // The state is kept through activity recreation by the
                                // saved-instance mechanism.
                                MutableState rememberSaveable = (MutableState) SaverKt.rememberSaveable(array, null, function0, composer2, 3072, 6);
                                // Reading the state here subscribes this scope, so a new value
                                // recomposes the screen with the new string.
                                SlothWebScreenKt.SlothScreenContent(component, (String) rememberSaveable.getValue(), composer2, 0, 0);
                            }
                            return Unit.INSTANCE;
                        }
                    }), composer, 384, 1);
                }
                return Unit.INSTANCE;
            }
        }));
    }
}
