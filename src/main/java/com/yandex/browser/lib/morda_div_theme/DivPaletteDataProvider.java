/*
 * Exposes the color map of the current palette, the dark or light variant depending on the
 * dark-theme state, and tells registered callbacks when that map is replaced. The constructor
 * subscribes to both the dark-theme controller and the palette controller, then computes an
 * initial value from whatever palette the controller already holds. The first call to
 * getCurrentPalette also makes the shared controller load its cached palette once, merge it with
 * the current one and push the result back. After that it recomputes the exposed map.
 */
package com.yandex.browser.lib.morda_div_theme;

import android.content.SharedPreferences;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl;
import com.yandex.lib.morda.common.forceupdate.MordaForceUpdateResolver;

import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import ru.yandex.json.Palette;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult;

public final class DivPaletteDataProvider implements Observable<Function0<Unit>> {

    public final DarkThemeStateControllerImpl darkTheme;
    /**
     * Set after the first getCurrentPalette so this provider loads at most once; the controller's
     * allCachedPaletteLoaded flag separately guards the load for every provider sharing that
     * controller.
     */
    public boolean loadedFromCache;

    public final PaletteDataController paletteData;

    /**
     * Starts empty and is replaced only by updateValue, so callers never get null from
     * getCurrentPalette.
     */
    public Map _currentPalette = MapsKt.emptyMap();

    public final ObserverList<Function0<Unit>> observers = new ObserverList<>();

    public DivPaletteDataProvider(PaletteDataController paletteDataController, DarkThemeStateControllerImpl darkThemeStateController) {
        this.paletteData = paletteDataController;
        this.darkTheme = darkThemeStateController;
        darkThemeStateController.addObserver(new ThemeChangeListener(this, 11));
        paletteDataController.observers.addObserver(new DivPaletteDataProvider$PaletteObserver(this));
        // No callbacks can be registered yet, so this only seeds _currentPalette.
        updateValue();
    }

    @Override
    public final void addObserver(Function0<Unit> function0) {
        this.observers.addObserver(function0);
    }

    // On first access loads the cached palette (or resets it on a forced update) and refreshes the exposed colors.
    public final Map getCurrentPalette() {
        if (!this.loadedFromCache) {
            PaletteDataController paletteData = this.paletteData;
            if (!paletteData.allCachedPaletteLoaded) {
                paletteData.allCachedPaletteLoaded = true;
                MordaForceUpdateResolver forceUpdateResolver = paletteData.forceUpdateResolver;
                Palette cachedPalette = null;
                // The storage is reset only when a forced update is due and the old cache is not
                // to be shown; cachedPalette then stays null, so the merge below sees only the
                // restored storage palette and the controller's current palette.
                if (!forceUpdateResolver.showOldPaletteCache && forceUpdateResolver.shouldForceUpdate()) {
                    PaletteDataStorage storage = paletteData.storage;
                    // Storage is locked so its palette field and its preferences are reset
                    // together with respect to other code synchronizing on it.
                    synchronized (storage) {
                        storage.palette = (Palette) storage.stubDataLazy.getValue();
                        SharedPreferences.Editor editor = ((SharedPreferences) storage.preferencesLazy.getValue()).edit();
                        editor.clear();
                        editor.apply();
                    }
                } else {
                    MordaDataController mordaDataController = paletteData.mordaDataController;
                    if (mordaDataController != null) {
                        MordaDataResult cachedData = mordaDataController.getCachedData();
                        if (cachedData != null) {
                            cachedPalette = cachedData.getPalette();
                        }
                    }
                }
                PaletteDataStorage storage = paletteData.storage;
                Palette restoredPalette;
                synchronized (storage) {
                    restoredPalette = storage.palette = storage.restorePaletteIfNeeded();
                }
                // Merges in a fixed order: the restored storage palette with the cached Morda
                // palette, then that result with the controller's current palette.
                Palette mergedPalette = PalettesKt.mergeWith(PalettesKt.mergeWith(restoredPalette, cachedPalette),
                        paletteData.currentPalette);
                // A null merge result pushes nothing, and the controller keeps its current
                // palette.
                if (mergedPalette != null) {
                    paletteData.updateData(mergedPalette, 3);
                }
            }
            // Set even when the controller had already loaded, so a second provider on the same
            // controller skips the load but still refreshes its map.
            this.loadedFromCache = true;
            updateValue();
        }
        return this._currentPalette;
    }

    @Override
    public final void removeObserver(Function0<Unit> function0) {
        this.observers.removeObserver(function0);
    }

    public final void updateValue() {
        Map map = null;
        if (this.darkTheme._enabled) {
            Palette currentPalette = this.paletteData.currentPalette;
            if (currentPalette != null) {
                map = currentPalette.getDark();
            }
        } else {
            Palette currentPalette2 = this.paletteData.currentPalette;
            if (currentPalette2 != null) {
                map = currentPalette2.getLight();
            }
        }
        // A null map leaves the value untouched. An empty map replaces a non-empty one, but empty
        // over empty changes nothing. For example, {} over {bg=…} notifies, while {} over {} does
        // not.
        if (map != null && (!map.isEmpty() || !this._currentPalette.isEmpty())) {
            this._currentPalette = map;
            // Callbacks run synchronously on the calling thread. There is no equality check, so
            // re-setting an identical map still notifies them.
            Iterator it = this.observers.iterator();
            while (it.hasNext()) {
                ((Function0)it.next()).invoke();
            }
        }
    }
}
