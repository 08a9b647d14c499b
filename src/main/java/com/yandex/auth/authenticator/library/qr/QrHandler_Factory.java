/*
 * Assembles QrHandler objects from nine injected dependencies plus two values given by the caller:
 * a QrPlace and a callback taking a String and returning Boolean. It does not implement Factory,
 * because get() needs those caller arguments, and QrHandler_Factory_Impl wraps it to satisfy
 * QrHandler.Factory. Each get() call resolves every provider anew, including the four Process*Qr
 * handlers, the QrResolver and the AuthenticationInviteParser. It then appends qrPlace and the
 * callback as the last two constructor arguments.
 */
package com.yandex.auth.authenticator.library.qr;

import com.yandex.auth.authenticator.invite.AuthenticationInviteParser;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds providers only. No dependency is resolved until get() is called, so constructing this
 * object triggers no provider.
 */
public final class QrHandler_Factory {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<QrResolver> qrResolverProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  private final Provider<ProcessWebAuthNQr> processWebAuthNQrProvider;

  private final Provider<ProcessLoginQr> processLoginQrProvider;

  private final Provider<ProcessAccountAddQr> processAccountAddQrProvider;

  private final Provider<ProcessPassportAuthQr> processPassportAuthQrProvider;

  private final Provider<AuthenticationInviteParser> authenticationInviteParserProvider;

  /**
   * Supplies the scope passed to QrHandler, resolved on each get() call like the other providers.
   */
  private final Provider<CoroutineScope> mainScopeProvider;

  public QrHandler_Factory(Provider<Navigator> navigatorProvider,
      Provider<QrResolver> qrResolverProvider, Provider<IMetricaReporter> reporterProvider,
      Provider<ProcessWebAuthNQr> processWebAuthNQrProvider,
      Provider<ProcessLoginQr> processLoginQrProvider,
      Provider<ProcessAccountAddQr> processAccountAddQrProvider,
      Provider<ProcessPassportAuthQr> processPassportAuthQrProvider,
      Provider<AuthenticationInviteParser> authenticationInviteParserProvider,
      Provider<CoroutineScope> mainScopeProvider) {
    this.navigatorProvider = navigatorProvider;
    this.qrResolverProvider = qrResolverProvider;
    this.reporterProvider = reporterProvider;
    this.processWebAuthNQrProvider = processWebAuthNQrProvider;
    this.processLoginQrProvider = processLoginQrProvider;
    this.processAccountAddQrProvider = processAccountAddQrProvider;
    this.processPassportAuthQrProvider = processPassportAuthQrProvider;
    this.authenticationInviteParserProvider = authenticationInviteParserProvider;
    this.mainScopeProvider = mainScopeProvider;
  }

  /**
   * The nine injected values are fetched in declaration order, and then qrPlace and
   * onWebOtpQrScaned are forwarded unchanged. Two handlers from one factory can therefore differ
   * in place and callback, while sharing injected services only if the providers are scoped to do
   * so.
   */
  public QrHandler get(QrPlace qrPlace, Function1<? super String, Boolean> onWebOtpQrScaned) {
    return newInstance(navigatorProvider.get(), qrResolverProvider.get(), reporterProvider.get(), processWebAuthNQrProvider.get(), processLoginQrProvider.get(), processAccountAddQrProvider.get(), processPassportAuthQrProvider.get(), authenticationInviteParserProvider.get(), mainScopeProvider.get(), qrPlace, onWebOtpQrScaned);
  }

  public static QrHandler_Factory create(Provider<Navigator> navigatorProvider,
      Provider<QrResolver> qrResolverProvider, Provider<IMetricaReporter> reporterProvider,
      Provider<ProcessWebAuthNQr> processWebAuthNQrProvider,
      Provider<ProcessLoginQr> processLoginQrProvider,
      Provider<ProcessAccountAddQr> processAccountAddQrProvider,
      Provider<ProcessPassportAuthQr> processPassportAuthQrProvider,
      Provider<AuthenticationInviteParser> authenticationInviteParserProvider,
      Provider<CoroutineScope> mainScopeProvider) {
    return new QrHandler_Factory(navigatorProvider, qrResolverProvider, reporterProvider, processWebAuthNQrProvider, processLoginQrProvider, processAccountAddQrProvider, processPassportAuthQrProvider, authenticationInviteParserProvider, mainScopeProvider);
  }

  /**
   * The parameter order is fixed: injected dependencies first, and the caller-supplied qrPlace and
   * callback last. get() and any direct caller must keep that order.
   */
  public static QrHandler newInstance(Navigator navigator, QrResolver qrResolver,
      IMetricaReporter reporter, ProcessWebAuthNQr processWebAuthNQr,
      ProcessLoginQr processLoginQr, ProcessAccountAddQr processAccountAddQr,
      ProcessPassportAuthQr processPassportAuthQr, AuthenticationInviteParser authenticationInviteParser,
      CoroutineScope mainScope, QrPlace qrPlace,
      Function1<? super String, Boolean> onWebOtpQrScaned) {
    return new QrHandler(navigator, qrResolver, reporter, processWebAuthNQr, processLoginQr, processAccountAddQr, processPassportAuthQr, authenticationInviteParser, mainScope, qrPlace, onWebOtpQrScaned);
  }
}
