/*
 * No-op FabsOverlayController whose shared INSTANCE ignores onShow and updateTheme, for places
 * needing a controller without overlay work.
 */
package ru.yandex.searchplugin.navigation.suggest.fabs;

public final class FabsOverlayController$STUB implements FabsOverlayController {
    public static final FabsOverlayController$STUB INSTANCE = new FabsOverlayController$STUB();

    @Override
    public final void onShow() {
    }

    @Override
    public final void updateTheme() {
    }
}
