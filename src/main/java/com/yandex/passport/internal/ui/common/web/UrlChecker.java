package com.yandex.passport.internal.ui.common.web;

import com.yandex.passport.internal.config.WhiteListRegexConfigStorage;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.sloth.SlothEulaSupport;

/**
 * Holds what the web screens check their URLs against: the white-list config, the EULA support
 * and the base URL dispatcher, each stored as passed.
 */
public final class UrlChecker {
    public final WhiteListRegexConfigStorage storage;
    public final SlothEulaSupport eulaSupport;
    public final BaseUrlDispatcher dispatcher;

    public UrlChecker(WhiteListRegexConfigStorage storage, SlothEulaSupport eulaSupport, BaseUrlDispatcher dispatcher) {
        this.storage = storage;
        this.eulaSupport = eulaSupport;
        this.dispatcher = dispatcher;
    }
}
