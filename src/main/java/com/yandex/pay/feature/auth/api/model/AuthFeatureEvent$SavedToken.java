/*
 * Stateless singleton auth event that is both an AuthFeatureEvent and an AuthFeatureEndEvent.
 */
package com.yandex.pay.feature.auth.api.model;

public final class AuthFeatureEvent$SavedToken implements AuthFeatureEvent, AuthFeatureEndEvent {
   public static final AuthFeatureEvent$SavedToken INSTANCE;

   static {
      INSTANCE = new AuthFeatureEvent$SavedToken();
   }
}
