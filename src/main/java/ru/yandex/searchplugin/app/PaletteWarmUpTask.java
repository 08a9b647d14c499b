/*
 * Groups four startup warm-up jobs into one class, chosen by an integer variant given at
 * construction. Most variants just call a caching getter on the application component so the
 * object exists before first use. Variant 0 also restores the palette into storage, and the
 * default also loads cached morda data. warmUpTarget returns a target number for each variant, and
 * it must use the same variant numbering as warmUpAndPublish.
 */
package ru.yandex.searchplugin.app;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.lib.morda_div_theme.PaletteDataStorage;

public final class PaletteWarmUpTask implements WarmUpTask {
    public final YazekaAppMainApplicationComponent applicationComponent;
    /**
     * 0 restores the palette, 1 builds the datasync controller, 2 builds the morda data
     * controller, and any other value also reads its cached data.
     */
    public final int variant;

    public PaletteWarmUpTask(YazekaAppMainApplicationComponent component, int i) {
        this.variant = i;
        this.applicationComponent = component;
    }

    @Override
    public final void warmUpAndPublish() {
        int i = this.variant;
        YazekaAppMainApplicationComponent yazekaAppMainApplicationComponent = this.applicationComponent;
        switch (i) {
            case 0:
                PaletteDataStorage cachePaletteDataStorage = ((Yatagan$YazekaAppMainApplicationComponent) yazekaAppMainApplicationComponent).cachePaletteDataStorage();
                // Locks the storage instance so the palette write does not interleave with other
                // code synchronised on the same storage.
                synchronized (cachePaletteDataStorage) {
                    cachePaletteDataStorage.palette = cachePaletteDataStorage.restorePaletteIfNeeded();
                }
                return;
            // The getter call alone is the warm-up; its returned instance is discarded.
            case 1:
                ((Yatagan$YazekaAppMainApplicationComponent) yazekaAppMainApplicationComponent).cacheDatasyncControllerImpl();
                return;
            case 2:
                ((Yatagan$YazekaAppMainApplicationComponent) yazekaAppMainApplicationComponent).cacheMordaDataController();
                return;
            // Any variant outside 0 to 2, such as 3 or -1, lands here and also forces
            // getCachedData on the morda controller.
            default:
                ((Yatagan$YazekaAppMainApplicationComponent) yazekaAppMainApplicationComponent).cacheMordaDataController().getCachedData();
                return;
        }
    }

    @Override
    public final int warmUpTarget() {
        // Mapping: 0 gives 1, 1 and 2 give 3, and anything else gives 2; for example, variant 5
        // warms cached morda data and reports 2.
        switch (this.variant) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 3;
            default:
                return 2;
        }
    }
}
