/*
 * Dispatches clicks on the personal data main menu by an action code chosen at construction,
 * taking every collaborator from one InstallManager. Codes 0 and 1 request an unlock (codes 0 and
 * 3) and then report a click event. Code 2 reports an event and opens the documents page in the
 * browser's main activity from the manager's fragment. Code 3 launches the personal info screen
 * and announces it through the optional accessibility helper. Any other code calls
 * onSettingsClicked.
 */
package com.yandex.browser.personaldatamanager.mainmenu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.accessibility.utils.AccessibilityManagerHelper;
import com.yandex.browser.config.Config;
import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter;
import com.yandex.browser.personaldatamanager.PersonalInfoActivityImpl;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import ru.yandex.searchlib.InstallManager;

public final class PersonalDataManagerMenuClickListener implements View.OnClickListener {
    public final int action;
    public final InstallManager manager;

    public PersonalDataManagerMenuClickListener(InstallManager installManager, int i) {
        this.action = i;
        this.manager = installManager;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                InstallManager manager = this.manager;
                ((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController) manager.mExecutor).requestUnlock(0);
                ((PersonalDataManagerEventReporter) ((ClidProviderHolder) manager.mSplashLauncher).clidProvider).reportEvent("personal main screen passwords click");
                return;
            case 1:
                Config.isBrowser();
                InstallManager manager2 = this.manager;
                ((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController) manager2.mExecutor).requestUnlock(3);
                ((PersonalDataManagerEventReporter) ((ClidProviderHolder) manager2.mSplashLauncher).clidProvider).reportEvent("personal main screen bank cards click");
                return;
            case 2:
                InstallManager manager3 = this.manager;
                ((PersonalDataManagerEventReporter) ((ClidProviderHolder) manager3.mSplashLauncher).clidProvider).reportEvent("personal main screen documents click");
                // mAppContext is cast to Fragment here, and requireContext throws
                // IllegalStateException if that fragment is not attached to a context.
                Fragment fragment = (Fragment) manager3.mAppContext;
                // The documents URL is passed as intent data to the browser's own main activity,
                // not to an external app.
                fragment.startActivity(new Intent(fragment.requireContext(), YandexBrowserMainActivity.class).setData(Uri.parse("https://id.example/personal/documents")).putExtra("finish_on_close", false));
                return;
            case 3:
                InstallManager manager4 = this.manager;
                Fragment fragment2 = (Fragment) manager4.mAppContext;
                PersonalInfoActivityImpl.launch(fragment2.requireContext(), null, false);
                // mBarSplashConfig is read as an Optional of the accessibility helper; when it is
                // empty the screen still opens but nothing is announced.
                Object obj = ((Optional) manager4.mBarSplashConfig).value;
                if (obj != null) {
                    ((AccessibilityManagerHelper) obj).sendMessage(fragment2.getString(R.string.bro_personal_data_menu_info));
                    return;
                }
                return;
            default:
                this.manager.onSettingsClicked();
                return;
        }
    }
}
