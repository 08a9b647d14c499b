/*
 * Builds and starts the dependency component for a turbo-app tab from the activity's component
 * graph. It reads the application component through the activity component and checks the
 * turbo-apps feature flag. If the flag is set, it fills a component factory with both parent
 * components and wraps it in an Optional; otherwise it uses Optional.Empty. It then builds the tab
 * component from the factory's fields and dispatches onCreate with the startup params before
 * returning it. The tab group id and the lazy controller are stored but not used here.
 */
package com.yandex.browser.tabs.turboapps;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppTurboAppTabComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.tabs.components.TurboAppTabStartupParams;
import com.yandex.yatagan.Optional;

public final class TurboAppTabControllerFactory {
    /**
     * Its getComponent result is cast to the activity component implementation in createComponent.
     */
    public final YandexBrowserMainActivity mActivity;
    public final ActiveTabGroupId mActiveTabGroupId;
    /**
     * Held unresolved; createComponent never calls it.
     */
    public final Lazy mTurboAppController;

    public TurboAppTabControllerFactory(
            YandexBrowserMainActivity activity,
            ActiveTabGroupController activeTabGroupId,
            Lazy turboAppController
    ) {
        mActivity = activity;
        mActiveTabGroupId = activeTabGroupId;
        mTurboAppController = turboAppController;
    }

    public final Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl
    createComponent(TurboAppTabStartupParams startupParams) {
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl protActivityComponent =
                (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) mActivity.getComponent();
        Yatagan$YazekaAppMainApplicationComponent mainComponent =
                protActivityComponent.mYazekaAppMainApplicationComponent;
        Optional optional;
        // The feature flag on the application component decides whether a factory is created at
        // all.
        if (mainComponent.mFeaturesTURBO_APPS_isEnabled) {
            Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppTurboAppTabComponentImpl$ComponentFactoryImpl componentFactory =
                    new Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppTurboAppTabComponentImpl$ComponentFactoryImpl();
            // These two fields are all the factory carries, and both are read back when the tab
            // component is constructed.
            componentFactory.fYazekaBrowserMainActivityComponent = protActivityComponent;
            componentFactory.fYazekaAppMainApplicationComponent = mainComponent;
            optional = new Optional(componentFactory);
        } else {
            optional = Optional.Empty;
        }
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppTurboAppTabComponentImpl$ComponentFactoryImpl factory =
                (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppTurboAppTabComponentImpl$ComponentFactoryImpl) optional.get();
        // Both parent components are taken from the factory obtained through optional.get(), not
        // from the locals above.
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl delegate =
                new Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl(
                        factory.fYazekaBrowserMainActivityComponent,
                        factory.fYazekaAppMainApplicationComponent, 1
                );

        // onCreate is dispatched with the startup params before the caller receives the component,
        // so creation happens before any later use.
        delegate.cacheTabLifecycleImpl().dispatchOnCreate(startupParams);
        return delegate;
    }
}
