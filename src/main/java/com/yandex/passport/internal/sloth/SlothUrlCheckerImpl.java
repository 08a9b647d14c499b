/*
 * Pairs a ConfigStorage with a UrlChecker as two public final fields set once in the constructor,
 * and adds no behaviour of its own.
 */
package com.yandex.passport.internal.sloth;

import com.yandex.passport.internal.config.ConfigStorage;
import com.yandex.passport.internal.ui.common.web.UrlChecker;

public final class SlothUrlCheckerImpl {

    public final ConfigStorage configStorage;

    public final UrlChecker urlChecker;

    public SlothUrlCheckerImpl(ConfigStorage configStorage, UrlChecker urlChecker) {
        this.configStorage = configStorage;
        this.urlChecker = urlChecker;
    }
}
