package ru.yandex.searchplugin.dialog;

import com.yandex.browser.config.Config;
import com.yandex.browser.utils.DaggerKt;

/**
 * Wraps a reminder's deep link into the app's own scheme. Moved, body unchanged, out of
 * com.google.mlkit.common.internal.zzfApp (kind 6, created by AliceLib).
 */
public final class AliceLib$RemindersDeepLinksWrapper {
    public String wrap(String url) {
        Config.isBrowser();
        return DaggerKt.internalWrapToSearchAppScheme(url).toString();
    }
}
