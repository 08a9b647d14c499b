/*
 * Stateless singleton auth event that is both an AuthFeatureEvent and an AuthFeatureEndEvent.
 */
package com.yandex.pay.feature.auth.api.model;

public final class AuthFeatureEvent$AuthCancelled implements AuthFeatureEvent, AuthFeatureEndEvent {
   public static final AuthFeatureEvent$AuthCancelled INSTANCE;

   static {
      INSTANCE = new AuthFeatureEvent$AuthCancelled();
   }
}
