/*
 * Builds the bottom sheet fragment for one tab folder and attaches it to the host activity's root
 * layout before returning it. The sheet's collaborators come from the activity component reached
 * through the factory: the main activity, the orientation controller and a new
 * DivErrorsReporterImpl. The caller's dismiss callback is set on the sheet before it is added.
 */
package com.yandex.browser.tabs.tablist;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$HistoryAdapterFactoryImpl;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.tablist.view.TabsViewController$UserActionListener;
import com.yandex.browser.tablist.view.grid.folder.TabFolderBottomSheet;
import com.yandex.browser.tablist.view.grid.folder.TabFolderBottomSheetDelegate;
import com.yandex.browser.tablist.view.grid.folder.TabFolderBottomSheetFragment;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.utils.Barrier;
import com.yandex.yazeka.R;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabFolderBottomSheetFragmentDelegate implements TabFolderBottomSheetDelegate {
    public final AppCompatActivity activity;
    public final Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$HistoryAdapterFactoryImpl factory;

    public TabFolderBottomSheetFragmentDelegate(YandexBrowserMainActivity appCompatActivity, Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$HistoryAdapterFactoryImpl yazekaBrowserMainActivityComponent) {
        activity = appCompatActivity;
        factory = yazekaBrowserMainActivityComponent;
    }

    @Override
    public final TabFolderBottomSheet show(UUID folderId, Barrier tabListModel, TabsViewController$UserActionListener actionListener, TabFolderBottomsheetController$NewTabOpener booleanPreferenceChangeListener, PreferenceHolder preferenceHolder, Function0<Unit> onDismissListener) {
        // The component is read from the factory's this$0 field. The same component supplies the
        // activity, the orientation controller and the application component used below.
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl component = factory.this$0;
        YandexBrowserMainActivity mainActivity = component.cacheYandexBrowserMainActivity();
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = component.mYazekaAppMainApplicationComponent;
        // A fresh reporter is made for each sheet. Its contextName and reporter fields are set
        // directly instead of through the constructor.
        DivErrorsReporterImpl errorsReporter = new DivErrorsReporterImpl(0);
        errorsReporter.contextName = component;
        errorsReporter.reporter = applicationComponent;
        OrientationController orientationController = component.cacheOrientationController();
        TabFolderBottomSheetFragment dialog = new TabFolderBottomSheetFragment(folderId, tabListModel, actionListener, booleanPreferenceChangeListener, preferenceHolder, mainActivity, errorsReporter, orientationController);
        AppCompatActivity hostActivity = activity;
        // This root layout becomes the container the fragment's view is placed in, so the host
        // activity's layout must contain a view with this id.
        ViewGroup rootLayout = (ViewGroup) hostActivity.findViewById(R.id.bro_root_layout);
        // The listener is attached before the transaction runs, so it is in place by the time the
        // fragment is added.
        dialog.setOnDismissListener(onDismissListener);
        FragmentManager manager = hostActivity.getSupportFragmentManager();
        // commitNowAllowingStateLoss runs the transaction synchronously, so callers can read the
        // sheet's content view as soon as show returns. It also does not throw if the activity has
        // already saved its state. The tag is null, so the returned reference is the only handle
        // to the sheet.
        manager.beginTransaction().add(rootLayout, dialog, null).commitNowAllowingStateLoss();
        return dialog;
    }
}
