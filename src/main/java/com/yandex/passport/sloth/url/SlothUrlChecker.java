/*
 * Bundles two collaborators for URL checks, a WebUiModule stored as redirectChecker and a
 * SlothUrlCheckerImpl, and adds no behavior of its own.
 */
package com.yandex.passport.sloth.url;

import com.yandex.iot.web.di.WebUiModule;
import com.yandex.passport.internal.sloth.SlothUrlCheckerImpl;

public final class SlothUrlChecker {

    public final WebUiModule redirectChecker;
    public final SlothUrlCheckerImpl urlChecker;

    public SlothUrlChecker(WebUiModule webUiModule, SlothUrlCheckerImpl impl) {
        this.redirectChecker = webUiModule;
        this.urlChecker = impl;
    }
}
