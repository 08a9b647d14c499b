/*
 * On deferred browser start, resolves the preloader delegate and subscribes an observer, built
 * with the delegate and selector 2, to the morda data provider's mutable data.
 */
package ru.yandex.searchplugin.morda.div;

import com.yandex.browser.YazekaAppProvider;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.jetweb.ZeroSerpPreloader$ZeroSerpContextSearchStateObserver;

import ru.yandex.searchplugin.morda.data.MordaDataProvider;

public final class DivImagesPreloader implements DeferredActivityStart {
    public final YazekaAppProvider divImagesPreloaderDelegate;

    public DivImagesPreloader(final YazekaAppProvider divImagesPreloaderDelegate) {
        this.divImagesPreloaderDelegate = divImagesPreloaderDelegate;
    }

    @Override
    public void onDeferredBrowserStart() {
        // observeForever has no lifecycle owner, so the observer stays registered until it is
        // explicitly removed.
        final DivImagesPreloaderDelegate divImagesPreloaderDelegate = (DivImagesPreloaderDelegate) this.divImagesPreloaderDelegate.get();
        ((MordaDataProvider) divImagesPreloaderDelegate.mordaDataProvider.get()).mutableData.observeForever(new ZeroSerpPreloader$ZeroSerpContextSearchStateObserver(divImagesPreloaderDelegate, 2));
    }
}
