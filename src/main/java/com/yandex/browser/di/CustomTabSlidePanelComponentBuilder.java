package com.yandex.browser.di;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl;
import com.yandex.browser.utils.ExternalOptional;

/**
 * Collects what the custom tab's slide panel component is built from: the custom tab
 * subcomponent, the application component and the two optional bindings.
 */
public final class CustomTabSlidePanelComponentBuilder {
    public Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl customTabActivitySubcomponent;
    public Yatagan$YazekaAppMainApplicationComponent applicationComponent;
    public ExternalOptional webViewFactory;
    public ExternalOptional webPagePreloadScheduler;
}
