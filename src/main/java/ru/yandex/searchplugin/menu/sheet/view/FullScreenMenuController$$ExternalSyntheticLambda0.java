/*
 * A Runnable that acts on an InstallManager's fields in one of two ways, chosen by classId. Case 0
 * sets the shared LiveData value to 1.0. Any other id hides the view, sets that value to 0.0, asks
 * the bottom-sheet model to hide the menu and removes the bottom-sheet color overrides from the
 * status and navigation bars.
 */
package ru.yandex.searchplugin.menu.sheet.view;

import android.view.ViewGroup;

import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.browser.utils.SealOnWriteMutableLiveData;

import ru.yandex.searchlib.InstallManager;
import ru.yandex.searchplugin.menu.sheet.BottomSheetModel;
import ru.yandex.searchplugin.menu.sheet.BottomSheetViewModel;

public final class FullScreenMenuController$$ExternalSyntheticLambda0 implements Runnable {
    public final int classId;
    public final InstallManager manager;

    public FullScreenMenuController$$ExternalSyntheticLambda0(InstallManager manager, int classId) {
        this.classId = classId;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ((SealOnWriteMutableLiveData) this.manager.mSplashLauncher).setValue(1.0f);
                break;
            default:
                ((ViewGroup) this.manager.mAppContext).setVisibility(8);

                ((SealOnWriteMutableLiveData) this.manager.mSplashLauncher).setValue(0.0f);

                ((BottomSheetModel) ((BottomSheetViewModel) this.manager.mNotificationPreferences)
                        .viewDelegate.missingCardReporter).showMenuAccess.hideMenu();

                StatusBarManager manager = (StatusBarManager) this.manager.mClidManager;
                // Only the overrides registered under the bottom-sheet menu color sources are
                // removed from each bar manager.
                manager.removeOverride(StatusBarColorSource.BOTTOMS_SHEET_MENU);
                NavigationBarManagerImpl navigationBarManager = (NavigationBarManagerImpl) this.manager.mExecutor;
                navigationBarManager.removeOverride(NavigationBarColorSource.BOTTOM_SHEET_MENU);
                break;
        }
    }
}
