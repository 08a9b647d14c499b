/*
 * Supplies a lazily built omnibar paint when the dark theme is on or, in its second form, when
 * power saving mode is on. The kind field picks the branch in every method. Kind 0 keeps a
 * DarkTheme in darkTheme and registers a ThemeChangeListener. Kind 1 keeps a
 * PowerSavingModeController there and registers a
 * PreloadActivationManager$$ExternalSyntheticLambda0. PaintControllerCore calls observingActive
 * when it attaches the first observer and observingInactive when the last one is removed, and it
 * calls mayBeProvidePaintData while resolving which source wins.
 */
package com.yandex.browser.omnibar.bars.address.theme;

import android.app.Activity;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.jetweb.PreloadActivationManager$$ExternalSyntheticLambda0;
import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.morda.MordaAlicePromoLauncher$$ExternalSyntheticLambda0;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.yatagan.Optional;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class DarkModePaintDataProvider extends PaintDataProvider {

    // 0: dark theme provider, 1: power saving mode provider
    public final int kind;
    public final Activity activity;
    public final OmnibarLayout omnibarLayout;
    // DarkTheme for kind 0, PowerSavingModeController for kind 1
    public final Object darkTheme;
    /**
     * Its value is read again on every mayBeProvidePaintData call rather than cached, so the
     * current native-pretending provider is always the one consulted.
     */
    public final Optional nativePretendingPaintDataProvider;
    /**
     * A kotlin Lazy with LazyThreadSafetyMode.NONE: the paint is computed on the first getValue
     * and then reused, with no locking, so it must only be read from one thread.
     */
    public final Object paintData$delegate;
    /**
     * The same instance is passed to addObserver and removeObserver, so removal matches the
     * registration.
     */
    public final Object modeObserver;

    public DarkModePaintDataProvider(
            final BaseBrowserActivity activity,
            final OmnibarLayout omnibarLayout,
            final DarkTheme darkTheme,
            final Optional nativePretendingPaintDataProvider
    ) {
        // The source is both the key in PaintControllerCore's map and the priority. DARK_MODE
        // comes just before POWER_SAVING, so if both providers are registered and both modes are
        // on with no native-pretending provider, the dark-mode paint is returned.
        super(PaintDataSource.DARK_MODE);
        this.kind = 0;
        this.omnibarLayout = omnibarLayout;
        this.activity = activity;
        this.darkTheme = darkTheme;
        this.nativePretendingPaintDataProvider = nativePretendingPaintDataProvider;
        this.modeObserver = new ThemeChangeListener(this, 21);
        this.paintData$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MordaAlicePromoLauncher$$ExternalSyntheticLambda0(this, 20));
    }

    public DarkModePaintDataProvider(
            BaseBrowserActivity activity,
            OmnibarLayout omnibarLayout,
            PowerSavingModeController powerSavingModeController,
            Optional nativePretendingPaintDataProvider
    ) {
        super(PaintDataSource.POWER_SAVING);
        this.kind = 1;
        this.omnibarLayout = omnibarLayout;
        this.activity = activity;
        this.darkTheme = powerSavingModeController;
        this.nativePretendingPaintDataProvider = nativePretendingPaintDataProvider;
        this.paintData$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MordaAlicePromoLauncher$$ExternalSyntheticLambda0(this, 22));
        this.modeObserver = new PreloadActivationManager$$ExternalSyntheticLambda0(this, 4);
    }

    @Override
    public final PaintData mayBeProvidePaintData() {
        NativePretendingPaintDataProvider provider;
        provider = (NativePretendingPaintDataProvider) nativePretendingPaintDataProvider.value;
        switch (kind) {
            case 0: {
                // Dark mode steps aside only when the native-pretending provider currently holds
                // paint data. A provider that exists but has a null paintData still lets dark mode
                // through.
                boolean paintDataIsAbsent = (provider != null ? provider.paintData : null) == null;
                return paintDataIsAbsent && ((DarkTheme) darkTheme).isEnabled()
                        ? (PaintData) ((Lazy) paintData$delegate).getValue() : null;
            }
            default:
                // Power saving is stricter: any native-pretending provider suppresses it, whatever
                // its paintData is.
                return provider == null && ((PowerSavingModeController) darkTheme).isEnabled()
                        ? (PaintData) ((Lazy) paintData$delegate).getValue() : null;
        }
    }

    @Override
    public final void observingActive() {
        // Registers on the controller that matches kind. Each constructor stores the matching
        // object type, so the cast here lines up with it.
        switch (kind) {
            case 0:
                ((DarkTheme) darkTheme).addObserver((ThemeChangeListener) modeObserver);
                return;
            default:
                ((PowerSavingModeController) darkTheme)
                        .addObserver((PreloadActivationManager$$ExternalSyntheticLambda0) modeObserver);
                return;
        }
    }

    @Override
    public final void observingInactive() {
        switch (kind) {
            case 0:
                ((DarkTheme) darkTheme).removeObserver((ThemeChangeListener) modeObserver);
                return;
            default:
                ((PowerSavingModeController) darkTheme)
                        .removeObserver((PreloadActivationManager$$ExternalSyntheticLambda0) modeObserver);
                return;
        }
    }
}
