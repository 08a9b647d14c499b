/*
 * Exposes the portal account's OAuth token to the assistant. getOAuthToken reads the token
 * directly from the facade on each call. observeChanges attaches a single token observer to the
 * facade when the first consumer registers and adds every consumer to the inherited observer list.
 */
package com.yandex.browser.lib.alice.account;

import com.yandex.alice.AliceOAuthTokenProvider;
import com.yandex.alicekit.core.Disposable;
import com.yandex.alicekit.core.interfaces.Consumer;
import com.yandex.bricks.Brick$$ExternalSyntheticLambda1;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;

public final class AliceOAuthTokenProviderImpl extends AliceOAuthTokenProvider {
  public final PortalAccountFacadeImpl accountTokenProvider;
  public final AliceOAuthTokenObserver tokenChangeObserver;

  public AliceOAuthTokenProviderImpl(PortalAccountFacadeImpl portalAccountFacadeImpl) {
    this.accountTokenProvider = portalAccountFacadeImpl;
    this.tokenChangeObserver = new AliceOAuthTokenObserver(this);
  }

  public final String getOAuthToken() {
    return this.accountTokenProvider.getToken();
  }

  public final Disposable observeChanges(Consumer consumer) {
    // The token observer is attached only once, for the first observer.
    if (this.observers.isEmpty()) {
      this.accountTokenProvider.addTokenObserver(this.tokenChangeObserver);
    }
    this.observers.addObserver(consumer);
    // The returned Disposable is built from this provider and the same consumer.
    return new Brick$$ExternalSyntheticLambda1(3, this, consumer);
  }
}
