/*
 * Creates and shows a TabFolderBottomSheetDialog for a folder. The activity, the orientation
 * controller and the dependency components all come from the activity component held in
 * factory.metricaReporter. It packs the activity and application components into the contextName
 * and reporter fields of a new DivErrorsReporterImpl, which the dialog unpacks to build its own
 * component. It then attaches dismissCallback as the dismiss listener, shows the dialog and
 * returns it to the caller.
 */
package com.yandex.browser.tablist.view.grid.folder;

import com.yandex.alice.icon.Logger;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.assertionui.AssertionDialog$$ExternalSyntheticLambda3;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.tablist.view.TabsViewController$UserActionListener;
import com.yandex.browser.utils.Barrier;
import com.yandex.camera.CameraCaptureFlowDispatcher$context$1;

import java.util.UUID;

public final class TabFolderBottomSheetDialogDelegate implements TabFolderBottomSheetDelegate {
    public final Logger factory;

    public TabFolderBottomSheetDialogDelegate(Logger logger) {
        this.factory = logger;
    }

    @Override
    public final TabFolderBottomSheet show(UUID uuid, Barrier barrier, TabsViewController$UserActionListener userActionListener, PipVideoOverlayHolderImpl$1 startBottomSheetListener, PreferenceHolder preferenceHolder, CameraCaptureFlowDispatcher$context$1 dismissCallback) {
        YandexBrowserMainActivity activity = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.factory.metricaReporter).cacheYandexBrowserMainActivity();
        // This object is used here only to carry the two components into the dialog constructor.
        DivErrorsReporterImpl divErrorsReporterImpl = new DivErrorsReporterImpl(0);
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.factory.metricaReporter;
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = activityComponent.mYazekaAppMainApplicationComponent;
        divErrorsReporterImpl.contextName = activityComponent;
        divErrorsReporterImpl.reporter = applicationComponent;
        TabFolderBottomSheetDialog tabFolderBottomSheetDialog = new TabFolderBottomSheetDialog(uuid, barrier, userActionListener, startBottomSheetListener, preferenceHolder, activity, divErrorsReporterImpl, ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.factory.metricaReporter).cacheOrientationController());
        // The listener is set before show, so dismissCallback is attached for every later
        // dismissal.
        tabFolderBottomSheetDialog.setOnDismissListener(new AssertionDialog$$ExternalSyntheticLambda3(dismissCallback, 5));
        tabFolderBottomSheetDialog.show();
        return tabFolderBottomSheetDialog;
    }
}
