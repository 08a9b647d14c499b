/*
 * Builds PassportOtpGenerationRequestsProcessor objects for Dagger from two providers: one for the
 * AuthenticationServiceBinder and one for the ClientMessageProcessor. The providers are kept in
 * final fields, and get() reads both of them on every call before handing the values to
 * newInstance, which calls the constructor. create wraps the given providers in a new factory and
 * keeps no shared instance.
 */
package com.yandex.auth.authenticator.library.service;

import com.yandex.auth.authenticator.library.entry_point.AuthenticationServiceBinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportOtpGenerationRequestsProcessor_Factory implements Factory<PassportOtpGenerationRequestsProcessor> {
  private final Provider<AuthenticationServiceBinder> authenticationServiceBinderProvider;

  private final Provider<ClientMessageProcessor> clientMessageProcessorProvider;

  public PassportOtpGenerationRequestsProcessor_Factory(
      Provider<AuthenticationServiceBinder> authenticationServiceBinderProvider,
      Provider<ClientMessageProcessor> clientMessageProcessorProvider) {
    this.authenticationServiceBinderProvider = authenticationServiceBinderProvider;
    this.clientMessageProcessorProvider = clientMessageProcessorProvider;
  }

  @Override
  public PassportOtpGenerationRequestsProcessor get() {
    // The binder is resolved before the client message processor. Both are fetched anew for each
    // processor this factory builds.
    return newInstance(authenticationServiceBinderProvider.get(), clientMessageProcessorProvider.get());
  }

  public static PassportOtpGenerationRequestsProcessor_Factory create(
      Provider<AuthenticationServiceBinder> authenticationServiceBinderProvider,
      Provider<ClientMessageProcessor> clientMessageProcessorProvider) {
    return new PassportOtpGenerationRequestsProcessor_Factory(authenticationServiceBinderProvider, clientMessageProcessorProvider);
  }

  /**
   * The parameter order here matches the constructor, binder first and then the message processor.
   * Direct callers get the same construction path as get().
   */
  public static PassportOtpGenerationRequestsProcessor newInstance(
      AuthenticationServiceBinder authenticationServiceBinder,
      ClientMessageProcessor clientMessageProcessor) {
    return new PassportOtpGenerationRequestsProcessor(authenticationServiceBinder, clientMessageProcessor);
  }
}
