package com.yandex.alice;

import com.yandex.alicekit.core.OAuthTokenProvider;
import com.yandex.alicekit.core.base.ObserverList;

/**
 * Base of the host's OAuth token providers: keeps the observers of token changes. (The token role
 * of the merged AliceAccountInfoProvider base, kind 1.)
 */
public abstract class AliceOAuthTokenProvider implements OAuthTokenProvider {
    public final ObserverList observers = new ObserverList();
}
