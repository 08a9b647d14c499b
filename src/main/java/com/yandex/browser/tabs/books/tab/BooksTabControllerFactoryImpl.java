/*
 * Builds the books-tab component factory from the main activity's component and keeps it next to
 * the tab states factory. The factory is created only when the application component's book reader
 * flag is on; otherwise an empty Optional is used. The Optional is unwrapped at once, so the field
 * is filled when the object is constructed.
 */
package com.yandex.browser.tabs.books.tab;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory;
import com.yandex.yatagan.Optional;

public final class BooksTabControllerFactoryImpl {
    public final Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl$ComponentFactoryImpl componentBuilder;
    public final TabStatesFactory tabStatesFactory;

    public BooksTabControllerFactoryImpl(YandexBrowserMainActivity yandexBrowserMainActivity, TabStatesFactory tabStatesFactory) {
        this.tabStatesFactory = tabStatesFactory;
        // The cast expects the activity component to be the main activity component
        // implementation; any other type throws ClassCastException here.
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl yandexBrowserMainActivityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) yandexBrowserMainActivity.getComponent();
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = yandexBrowserMainActivityComponent.mYazekaAppMainApplicationComponent;
        Optional optional;
        if (applicationComponent.mFeaturesBOOK_READER_isEnabled) {
            // The new factory gets both the activity and the application component, so every
            // component it later builds is attached to these same parents.
            Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl$ComponentFactoryImpl componentFactory = new Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl$ComponentFactoryImpl();
            componentFactory.fYazekaBrowserMainActivityComponent = yandexBrowserMainActivityComponent;
            componentFactory.fYazekaAppMainApplicationComponent = applicationComponent;
            optional = new Optional(componentFactory);
        } else {
            optional = Optional.Empty;
        }
        // In the enabled branch, this unwraps the factory created just above.
        this.componentBuilder = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl$ComponentFactoryImpl) optional.get();
    }
}
