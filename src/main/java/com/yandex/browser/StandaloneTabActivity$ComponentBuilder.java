package com.yandex.browser;

import com.yandex.browser.tabs.components.tab.di.FullDaggerStandaloneTabComponent;
import com.yandex.browser.tabs.components.tab.di.StandaloneTabComponent$Builder;

/**
 * The standalone tab activity's tab component builder: vinsDirectiveKind holds the activity
 * component and logger the application component. Moved, body unchanged, out of
 * com.yandex.alice.reminders.sync.PayloadRetriever (classId 7).
 */
public final class StandaloneTabActivity$ComponentBuilder implements StandaloneTabComponent$Builder {
    public Object vinsDirectiveKind;
    public Object logger;

    @Override
    public FullDaggerStandaloneTabComponent build() {
        return new Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl$FullDaggerStandaloneTabComponentImpl(
                (Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl) vinsDirectiveKind,
                (Yatagan$YazekaAppMainApplicationComponent) logger);
    }
}
