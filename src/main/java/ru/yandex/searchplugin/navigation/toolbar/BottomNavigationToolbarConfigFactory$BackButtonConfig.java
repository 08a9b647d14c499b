/*
 * Back button config for the bottom bar: it supplies only the navigate-back icon, and clicks run
 * no code here.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.view.View;

import com.yandex.yazeka.R;

import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.BaseButtonConfig;

public final class BottomNavigationToolbarConfigFactory$BackButtonConfig extends BaseButtonConfig {
    @Override
    public final int getIconResId() {
        return R.drawable.ic_bnt_navigate_back;
    }

    @Override
    public final void onButtonClicked(View view) {
    }
}
