/*
 * Dark-theme singleton whose menu background is the dark secondary background color resource.
 */
package ru.yandex.searchplugin.morda.theme;

import com.yandex.browser.config.Config;
import com.yandex.yazeka.R;

public final class MordaTheme$Dark implements MordaTheme {

    public static final MordaTheme$Dark INSTANCE = new MordaTheme$Dark();

    static {
        Config.isSearchApp();
    }

    @Override
    public int getMenuBackgroundColor() {
        return R.color.color_background_secondary_dark;
    }
}
