/*
 * Stateless singleton auth event that is both an AuthFeatureEvent and an AuthFeatureEndEvent.
 */
package com.yandex.pay.feature.auth.api.model;

public final class AuthFeatureEvent$ClearedToken implements AuthFeatureEvent, AuthFeatureEndEvent {
   public static final AuthFeatureEvent$ClearedToken INSTANCE;

   static {
      INSTANCE = new AuthFeatureEvent$ClearedToken();
   }
}
