/*
 * Describes a widget as a search library component in one of two modes, fixed by the constructor.
 * Mode 0 wraps a plain WidgetInfoProvider, reports itself as not installable and hands out
 * ComponentInstaller.DUMMY. Mode 1 wraps a SearchLibWidgetInfoProvider, is installable, and builds
 * a real installer whose install results are reported to the given MetricaLogger.
 */
package ru.yandex.searchlib.widget;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.json.BlockParser;
import ru.yandex.searchlib.ComponentInstaller;
import ru.yandex.searchlib.SearchLibComponent;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.splash.CommonSplashActivity;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.widget.ext.WidgetExt;
import ru.yandex.searchplugin.SearchLibWidgetInfoProvider;
import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.searchlib.SearchLibBarSplashConfig;

public final class SimpleWidgetComponent implements SearchLibComponent {

    public final WidgetInfoProvider mWidgetInfoProvider;
    public final int classId;

    public SimpleWidgetComponent(WidgetInfoProvider widgetInfoProvider) {
        this.classId = 0;
        mWidgetInfoProvider = widgetInfoProvider;
    }

    /**
     * Selects mode 1, in which getWidgetInfoProvider and createInstaller cast the stored provider
     * back to SearchLibWidgetInfoProvider; the casts hold because only this constructor sets mode
     * 1.
     */
    public SimpleWidgetComponent(SearchLibWidgetInfoProvider provider, SearchLibBarSplashConfig splashConfig) {
        classId = 1;
        mWidgetInfoProvider = provider;
    }

    public boolean isInstallable() {
        switch (classId) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    public WidgetInfoProvider getWidgetInfoProvider() {
        switch (classId) {
            case 0:
                return mWidgetInfoProvider;
            default:
                return (SearchLibWidgetInfoProvider)mWidgetInfoProvider;
        }
    }

    @Override
    public ComponentInstaller createInstaller(CommonSplashActivity splashActivity, NotificationPreferences preferences, LocalPreferencesHelper helper, MetricaLogger logger) {
        switch (classId) {
            case 0:
                return ComponentInstaller.DUMMY;
            default:
                // WidgetInstallLogger with classId 0 expects this parser's homeCardFactory field
                // to hold a MetricaLogger. It sends 2 as the mode of every install-result event.
                BlockParser parser = new BlockParser(logger, 20);
                CommonWidgetInstaller$WidgetInstallLogger installLogger = new CommonWidgetInstaller$WidgetInstallLogger(parser, 2, 0);
                YandexApplicationLib applicationLib = new YandexApplicationLib(splashActivity, WidgetExt.class, installLogger);
                return new SdkComponentHolder2(splashActivity, applicationLib, (SearchLibWidgetInfoProvider) mWidgetInfoProvider, preferences);
        }
    }
}
