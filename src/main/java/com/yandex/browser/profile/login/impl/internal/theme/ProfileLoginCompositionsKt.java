/*
 * Declares the composition locals through which the profile login UI reads its theme: switch
 * colors, palette and custom colors, dimensions, icons, texts and a foldable-support flag. Any
 * composable that reads one must sit under a provider that supplies it, or the read throws.
 */
package com.yandex.browser.profile.login.impl.internal.theme;

import androidx.compose.material.SwitchColors;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * Abstract with only static members, so it is never instantiated and serves as a holder of shared
 * keys.
 */
public abstract class ProfileLoginCompositionsKt {
    /**
     * The dynamic locals use structural equality, so providing a new but equals-equal value does
     * not recompose readers; only a value that differs by equals() does.
     */
    public static final DynamicProvidableCompositionLocal<ProfileLoginCustomColors> LocalCustomColors;
    public static final DynamicProvidableCompositionLocal<ProfileLoginDimens> LocalCustomDimens;
    public static final DynamicProvidableCompositionLocal<ProfileLoginIcons> LocalCustomIcons;
    public static final DynamicProvidableCompositionLocal<ProfileLoginTexts> LocalCustomTexts;
    /**
     * Unlike the others, this local is static: changing its provided value recomposes everything
     * under the provider, not just the readers.
     */
    public static final StaticProvidableCompositionLocal<Boolean> LocalIsFoldableSupportEnabled;
    public static final DynamicProvidableCompositionLocal<ProfileLoginPaletteColors> LocalPaletteColors;
    public static final DynamicProvidableCompositionLocal<SwitchColors> LocalSwitchColors;

    static {
        // The profile login theme provides these locals; a read outside it fails, as
        // compositionLocalOf's usual error default does (the factories were kinds 21-27 of the
        // merged InAppPushData$$ExternalSyntheticLambda0, in no file; as PdfViewerCompositionsKt).
        LocalSwitchColors = new DynamicProvidableCompositionLocal<>(SnapshotStateKt.structuralEqualityPolicy(), () -> {
            throw new IllegalStateException("LocalSwitchColors not provided");
        });
        LocalPaletteColors = new DynamicProvidableCompositionLocal<>(SnapshotStateKt.structuralEqualityPolicy(), () -> {
            throw new IllegalStateException("LocalPaletteColors not provided");
        });
        LocalCustomColors = new DynamicProvidableCompositionLocal<>(SnapshotStateKt.structuralEqualityPolicy(), () -> {
            throw new IllegalStateException("LocalCustomColors not provided");
        });
        LocalCustomDimens = new DynamicProvidableCompositionLocal<>(SnapshotStateKt.structuralEqualityPolicy(), () -> {
            throw new IllegalStateException("LocalCustomDimens not provided");
        });
        LocalCustomIcons = new DynamicProvidableCompositionLocal<>(SnapshotStateKt.structuralEqualityPolicy(), () -> {
            throw new IllegalStateException("LocalCustomIcons not provided");
        });
        LocalCustomTexts = new DynamicProvidableCompositionLocal<>(SnapshotStateKt.structuralEqualityPolicy(), () -> {
            throw new IllegalStateException("LocalCustomTexts not provided");
        });
        // A static local takes no equality policy, so only the throwing default factory is passed.
        LocalIsFoldableSupportEnabled = new StaticProvidableCompositionLocal<>(() -> {
            throw new IllegalStateException("LocalIsFoldableSupportEnabled not provided");
        });
    }
}
