/*
 * Click listener for the profile button, with its action chosen by the integer given at
 * construction. Id 0 toggles the profile menu: if showMenuAccess already reports PROFILE it hides
 * the menu, otherwise it shows the profile menu. Any other id leaves incognito mode for the
 * default tab group through the TabPageFacade held in mStartComponent.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.view.View;

import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;

import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.menu.ShowMenuAccess;
public final class ProfileButtonConfigFactoryDefault$createProfileButtonConfig$2$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final int classId;
    public final YandexApplicationLib lib;

    public ProfileButtonConfigFactoryDefault$createProfileButtonConfig$2$$ExternalSyntheticLambda0(YandexApplicationLib yandexApplicationLib, int i) {
        this.classId = i;
        this.lib = yandexApplicationLib;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        YandexApplicationLib yandexApplicationLib = this.lib;
        switch (i) {
            case 0:
                ShowMenuAccess showMenuAccess = ((ProfileButtonDataObservable) yandexApplicationLib.mApplicationComponent).showMenuAccess;
                // A null LiveData value is not equal to PROFILE, so a click with no state yet
                // opens the profile menu.
                if (showMenuAccess.stateLiveData.getValue() == ShowMenuAccess.ShowMenuState.PROFILE) {
                    showMenuAccess.hideMenu();
                    return;
                } else {
                    showMenuAccess.showMenu(ShowMenuAccess.ShowMenuState.PROFILE);
                    return;
                }
            default:
                TabPageFacade startComponent = (TabPageFacade) yandexApplicationLib.mStartComponent;
                startComponent.exitIncognitoMode(DefaultTabGroupId.INSTANCE);
                return;
        }
    }
}
