/*
 * Stateless singleton auth event that, unlike the cancel and token events, is not an
 * AuthFeatureEndEvent.
 */
package com.yandex.pay.feature.auth.api.model;

public final class AuthFeatureEvent$GotUid implements AuthFeatureEvent {
   public static final AuthFeatureEvent$GotUid INSTANCE;

   static {
      INSTANCE = new AuthFeatureEvent$GotUid();
   }
}
