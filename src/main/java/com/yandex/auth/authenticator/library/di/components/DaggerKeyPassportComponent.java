/*
 * Assembles the object graph that hands out a two-factor OTP provider. A caller obtains a Builder,
 * supplies a Context and an AuthenticationServiceBinder, and calls build() to create the
 * component. The component wires the binder into a chain of cached providers: the binder and a
 * client message processor feed a request processor, which in turn feeds the OTP provider. Each
 * cached link is created at most once per component and is reused afterwards.
 */
package com.yandex.auth.authenticator.library.di.components;

import android.content.Context;

import com.yandex.auth.authenticator.library.entry_point.AuthenticationServiceBinder;
import com.yandex.auth.authenticator.library.service.ClientMessageProcessor;
import com.yandex.auth.authenticator.library.service.ClientMessageProcessor_Factory;
import com.yandex.auth.authenticator.library.service.PassportOtpGenerationRequestsProcessor;
import com.yandex.auth.authenticator.library.service.PassportOtpGenerationRequestsProcessor_Factory;
import com.yandex.auth.authenticator.library.service.PassportOtpProvider;
import com.yandex.auth.authenticator.library.service.PassportOtpProvider_Factory;
import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.api.limited.PassportTwoFactorOtpProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerKeyPassportComponent {
  private DaggerKeyPassportComponent() {
  }

  public static KeyPassportComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements KeyPassportComponent.Builder {
    private AuthenticationServiceBinder authenticationServiceBinder;

    private Context context;

    @Override
    public Builder authenticationServiceBinder(
        AuthenticationServiceBinder authenticationServiceBinder) {
      // Null is rejected here with a NullPointerException, so each builder field is either unset
      // or non-null.
      this.authenticationServiceBinder = Preconditions.checkNotNull(authenticationServiceBinder);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public KeyPassportComponent build() {
      // Each required input goes through the requirement check before anything is constructed.
      // Calling build() without setting a value leaves that field null for the check to see.
      UtilsKt.checkBuilderRequirement(Context.class, context);
      UtilsKt.checkBuilderRequirement(AuthenticationServiceBinder.class, authenticationServiceBinder);
      return new KeyPassportComponentImpl(context, authenticationServiceBinder);
    }
  }

  public static final class KeyPassportComponentImpl implements KeyPassportComponent {
    private final KeyPassportComponentImpl keyPassportComponentImpl = this;

    private Provider<AuthenticationServiceBinder> authenticationServiceBinderProvider;

    private Provider<ClientMessageProcessor> clientMessageProcessorProvider;

    private Provider<PassportOtpGenerationRequestsProcessor> passportOtpGenerationRequestsProcessorProvider;

    private Provider<PassportOtpProvider> passportOtpProvider;

    private KeyPassportComponentImpl(Context contextParam,
        AuthenticationServiceBinder authenticationServiceBinderParam) {

      initialize(contextParam, authenticationServiceBinderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context contextParam,
        final AuthenticationServiceBinder authenticationServiceBinderParam) {
      // Order matters here: each create call captures the provider fields already assigned. A
      // dependency's provider must therefore be set before anything that takes it, and reordering
      // these lines would hand a factory a null provider.
      this.authenticationServiceBinderProvider = InstanceFactory.create(authenticationServiceBinderParam);
      // DoubleCheck caches the first result, so every later get() on this provider returns the
      // same processor.
      this.clientMessageProcessorProvider = DoubleCheck.provider(ClientMessageProcessor_Factory.create());
      this.passportOtpGenerationRequestsProcessorProvider = DoubleCheck.provider(PassportOtpGenerationRequestsProcessor_Factory.create(authenticationServiceBinderProvider, clientMessageProcessorProvider));
      this.passportOtpProvider = DoubleCheck.provider(PassportOtpProvider_Factory.create(passportOtpGenerationRequestsProcessorProvider));
    }

    @Override
    public PassportTwoFactorOtpProvider getTwoFactorOtpProvider() {
      // Because passportOtpProvider is wrapped in DoubleCheck, repeated calls on one component
      // return the same instance. The first call triggers creation of the whole chain.
      return passportOtpProvider.get();
    }
  }
}
