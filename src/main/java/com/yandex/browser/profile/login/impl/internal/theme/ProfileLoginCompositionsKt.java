/*
 * Declares the Compose composition locals through which the profile login theme passes switch
 * colors, palette colors, custom colors, dimensions, icons, texts and a foldable support flag down
 * the UI tree. All seven are built once in the static initializer, each with its own default
 * factory object, and Compose calls that factory when a reader finds no value provided above it.
 */
package com.yandex.browser.profile.login.impl.internal.theme;

import androidx.compose.material.SwitchColors;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.yandex.browser.push.inapp.data.InAppPushData$$ExternalSyntheticLambda0;

public abstract class ProfileLoginCompositionsKt {
    public static final DynamicProvidableCompositionLocal<ProfileLoginCustomColors> LocalCustomColors;
    public static final DynamicProvidableCompositionLocal<ProfileLoginDimens> LocalCustomDimens;
    public static final DynamicProvidableCompositionLocal<ProfileLoginIcons> LocalCustomIcons;
    public static final DynamicProvidableCompositionLocal<ProfileLoginTexts> LocalCustomTexts;
    public static final StaticProvidableCompositionLocal<Boolean> LocalIsFoldableSupportEnabled;
    public static final DynamicProvidableCompositionLocal<ProfileLoginPaletteColors> LocalPaletteColors;
    public static final DynamicProvidableCompositionLocal<SwitchColors> LocalSwitchColors;

    static {
        // Each local gets its own factory, told apart only by the integer passed to the shared
        // lambda class, running from 21 to 27 in the order below.
        final InAppPushData$$ExternalSyntheticLambda0 compositionLocalDefault = new InAppPushData$$ExternalSyntheticLambda0(21);
        LocalSwitchColors = new DynamicProvidableCompositionLocal<>(compositionLocalDefault);
        final InAppPushData$$ExternalSyntheticLambda0 compositionLocalDefault2 = new InAppPushData$$ExternalSyntheticLambda0(22);
        LocalPaletteColors = new DynamicProvidableCompositionLocal<>(compositionLocalDefault2);
        final InAppPushData$$ExternalSyntheticLambda0 compositionLocalDefault3 = new InAppPushData$$ExternalSyntheticLambda0(23);
        LocalCustomColors = new DynamicProvidableCompositionLocal<>(compositionLocalDefault3);
        final InAppPushData$$ExternalSyntheticLambda0 compositionLocalDefault4 = new InAppPushData$$ExternalSyntheticLambda0(24);
        LocalCustomDimens = new DynamicProvidableCompositionLocal<>(compositionLocalDefault4);
        final InAppPushData$$ExternalSyntheticLambda0 compositionLocalDefault5 = new InAppPushData$$ExternalSyntheticLambda0(25);
        LocalCustomIcons = new DynamicProvidableCompositionLocal<>(compositionLocalDefault5);
        final InAppPushData$$ExternalSyntheticLambda0 compositionLocalDefault6 = new InAppPushData$$ExternalSyntheticLambda0(26);
        LocalCustomTexts = new DynamicProvidableCompositionLocal<>(compositionLocalDefault6);
        // Only the foldable flag is static. Compose does not track reads of a static local, so
        // changing its provided value recomposes all content under the provider rather than only
        // the readers, which suits a value that rarely changes.
        final InAppPushData$$ExternalSyntheticLambda0 compositionLocalDefault7 = new InAppPushData$$ExternalSyntheticLambda0(27);
        LocalIsFoldableSupportEnabled = new StaticProvidableCompositionLocal<>(compositionLocalDefault7);
    }
}
