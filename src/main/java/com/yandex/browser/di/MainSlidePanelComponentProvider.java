/*
 * Supplies the slide panel component to SlidePanelComponentProvider callers. The component is
 * built on the first getComponent call from the dataset builder, page API factory and preload
 * scheduler passed to the constructor, and every later call returns that same instance.
 */
package com.yandex.browser.di;

import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.jetweb.WebPagePreloadScheduler;
import com.yandex.browser.lib.slidepanel.SlidePanelComponentProvider;
import com.yandex.browser.lib.slidepanel.di.SlidePanelComponent;
import com.yandex.browser.webview.WebViewPageApiFactoryInActivityImpl;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MainSlidePanelComponentProvider implements SlidePanelComponentProvider {
    public final Object component$delegate;

    public MainSlidePanelComponentProvider(DatasetBuilder datasetBuilder, WebPagePreloadScheduler webPagePreloadScheduler, WebViewPageApiFactoryInActivityImpl pageApiFactory) {
        // Thread-safety mode NONE adds no locking, so the first getComponent call must not race
        // with another thread, or the component may be built twice.
        this.component$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MainSlidePanelComponentProvider$CreateComponent(datasetBuilder, pageApiFactory, webPagePreloadScheduler));
    }

    @Override // com.yandex.browser.lib.slidepanel.SlidePanelComponentProvider
    public final SlidePanelComponent getComponent() {
        return (SlidePanelComponent) ((Lazy) this.component$delegate).getValue();
    }
}
