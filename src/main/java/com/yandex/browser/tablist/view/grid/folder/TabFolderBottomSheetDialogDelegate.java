/*
 * Opens folder sheets as TabFolderBottomSheetDialog instances built from the activity component
 * held in the logger's metricaReporter field. show reads the activity and orientation controller
 * from that component. It packs the activity and application components into a fresh
 * DivErrorsReporterImpl, which the dialog constructor unpacks to build its own component. Finally
 * it wires the dismiss callback, shows the dialog and returns it.
 */
package com.yandex.browser.tablist.view.grid.folder;

import com.yandex.alice.icon.Logger;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.tablist.view.TabsViewController$UserActionListener;
import com.yandex.browser.tabs.tablist.TabFolderBottomsheetController$NewTabOpener;
import com.yandex.browser.utils.Barrier;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabFolderBottomSheetDialogDelegate implements TabFolderBottomSheetDelegate {
    /**
     * Its metricaReporter field is cast to the activity component on every show; any other
     * non-null object there makes the cast throw ClassCastException.
     */
    public final Logger factory;

    public TabFolderBottomSheetDialogDelegate(Logger logger) {
        this.factory = logger;
    }

    @Override
    public final TabFolderBottomSheet show(UUID uuid, Barrier barrier, TabsViewController$UserActionListener userActionListener, TabFolderBottomsheetController$NewTabOpener startBottomSheetListener, PreferenceHolder preferenceHolder, Function0<Unit> dismissCallback) {
        YandexBrowserMainActivity activity = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.factory.metricaReporter).cacheYandexBrowserMainActivity();
        // Used here only as a carrier: contextName and reporter are set to the activity and
        // application components, which the dialog constructor reads back.
        DivErrorsReporterImpl divErrorsReporterImpl = new DivErrorsReporterImpl(0);
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.factory.metricaReporter;
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = activityComponent.mYazekaAppMainApplicationComponent;
        divErrorsReporterImpl.contextName = activityComponent;
        divErrorsReporterImpl.reporter = applicationComponent;
        TabFolderBottomSheetDialog tabFolderBottomSheetDialog = new TabFolderBottomSheetDialog(uuid, barrier, userActionListener, startBottomSheetListener, preferenceHolder, activity, divErrorsReporterImpl, ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.factory.metricaReporter).cacheOrientationController());
        // The callback runs on every dismissal, including one started by closeWithoutCleanup.
        tabFolderBottomSheetDialog.setOnDismissListener(dialog -> dismissCallback.invoke());
        // The dialog is shown before returning, so callers get an already visible sheet.
        tabFolderBottomSheetDialog.show();
        return tabFolderBottomSheetDialog;
    }
}
