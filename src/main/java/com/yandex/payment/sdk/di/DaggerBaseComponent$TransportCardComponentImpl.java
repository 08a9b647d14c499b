/*
 * Assembles the objects behind the transport card flow on top of a base component. A few module
 * providers are cached per instance, and the action handlers are plain factories that the
 * constructor gathers into a map keyed by FlexAction. That map goes into the view model factory
 * together with the flex adapter, the event reporter, a card binding repository and a cached
 * provider built from payer, merchant, context and authorization data. Parent providers are read
 * directly from the base component's public fields, so those objects are shared with it.
 */
package com.yandex.payment.sdk.di;

import com.yandex.iot.qr.ui.QrActivityRenderer_Factory;
import com.yandex.iot.qr.ui.loading.LoadingSlab_Factory;
import com.yandex.iot.ui.domain.UiLoadBarrier_Factory;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase_Factory;
import com.yandex.passport.sloth.SlothSession_Factory;
import com.yandex.payment.sdk.di.modules.FlexModule;
import com.yandex.payment.sdk.flex.actions.DelayedActionHandler_Factory$InstanceHolder;
import com.yandex.payment.sdk.flex.api.models.FlexAction;
import com.yandex.payment.sdk.transportcards.ui.FlexThemeKt;
import com.yandex.smartcam.screen.CameraControlsViewHolderV2_Factory;
import com.yandex.smartcam.screen.ScreenLock_Factory;
import com.yandex.smartcam.screen.history.promo.HistoryPromo_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;

import dagger.internal.Provider;

import io.noties.markwon.LinkResolverDefApp;

public final class DaggerBaseComponent$TransportCardComponentImpl {
   public final DaggerBaseComponent$BaseComponentImpl baseComponentImpl;
   public final HistoryPromo_Factory fTRequestActionHandlerProvider;
   public final CameraControlsViewHolderV2_Factory finishFlowActionHandlerProvider;
   public final LoadingSlab_Factory cardBindingRepositoryImplProvider;
   public final MapFactory mapOfFlexActionAndFlexActionHandlerOfProvider;
   public final CameraControlsViewHolderV2_Factory openBrowserActionHandlerProvider;
   public final Provider provideBackendAuthorizationServiceProvider;
   public final Provider provideDtoTransporterFactoryProvider;
   public final Provider provideFlexAdapterProvider;
   public final Provider provideNativeRoutesExecutorProvider;
   public final Provider provideRequestExecutorProvider;
   public final CameraControlsViewHolderV2_Factory sendAnalyticsEventActionHandlerProvider;
   public final LoadingSlab_Factory sendExternalEventActionHandlerProvider;
   public final UiLoadBarrier_Factory showNativeScreenActionHandlerProvider;
   public final Provider loadingHiderProvider;
   public final UpdateAvatarUseCase_Factory transportCardsViewModelProvider;

   /**
    * Order matters here. The authorization service feeds the request handler and the view model,
    * the routes executor feeds three handlers, and the map must exist before the view model
    * factory is created.
    */
   public DaggerBaseComponent$TransportCardComponentImpl(DaggerBaseComponent$BaseComponentImpl baseComponentImpl, LinkResolverDefApp linkResolverDef, FlexModule flexModule) {
      this.baseComponentImpl = baseComponentImpl;
      this.provideFlexAdapterProvider = DoubleCheck.provider(new ScreenLock_Factory(flexModule, 19));
      this.provideRequestExecutorProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(flexModule, this.baseComponentImpl.provideExtendedEventReporterProvider, this.baseComponentImpl.provideLibraryBuildConfigProvider, 17));
      this.provideDtoTransporterFactoryProvider = DoubleCheck.provider(new ScreenLock_Factory(flexModule, 18));
      this.provideBackendAuthorizationServiceProvider = DoubleCheck.provider(new QrActivityRenderer_Factory(flexModule, this.baseComponentImpl.provideLibraryBuildConfigProvider, this.baseComponentImpl.provideExtendedEventReporterProvider, this.baseComponentImpl.provideAppContextProvider, this.baseComponentImpl.providePayerProvider, this.baseComponentImpl.provideAdditionalSettingsProvider, 13));
      // The third argument is a cached provider created inline from the authorization service and
      // held only inside this handler factory.
      this.fTRequestActionHandlerProvider = new HistoryPromo_Factory(this.provideRequestExecutorProvider, this.provideDtoTransporterFactoryProvider, DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(flexModule, this.provideBackendAuthorizationServiceProvider, 16)), this.baseComponentImpl.provideExtendedEventReporterProvider, 1);
      // Built from the link resolver argument rather than the flex module. The open-browser,
      // show-native-screen and finish-flow handlers all share this one cached executor.
      this.provideNativeRoutesExecutorProvider = DoubleCheck.provider(new ScreenLock_Factory(linkResolverDef, 27));
      // The handler factories from here on are not wrapped in DoubleCheck, so this component adds
      // no caching to them.
      this.openBrowserActionHandlerProvider = new CameraControlsViewHolderV2_Factory(this.provideNativeRoutesExecutorProvider, 18);
      this.showNativeScreenActionHandlerProvider = new UiLoadBarrier_Factory(this.provideNativeRoutesExecutorProvider, this.baseComponentImpl.provideExtendedEventReporterProvider, 19);
      // Receives the parent's transport card external flow, external event flow and analytics
      // scope, so this handler works with the parent's shared instances.
      this.sendExternalEventActionHandlerProvider = new LoadingSlab_Factory(this.baseComponentImpl.provideTransportCardExternalFlowProvider, this.baseComponentImpl.provideExternalEventFlowProvider, this.baseComponentImpl.provideExternalAnalyticsScopeProvider, 21);
      this.sendAnalyticsEventActionHandlerProvider = new CameraControlsViewHolderV2_Factory(this.baseComponentImpl.provideExtendedEventReporterProvider, 19);
      this.finishFlowActionHandlerProvider = new CameraControlsViewHolderV2_Factory(this.provideNativeRoutesExecutorProvider, 17);
      // Sized for the eleven entries put below. Dagger's MapFactory builds a new map on each get()
      // by calling get() on every entry's provider, so only the DoubleCheck-wrapped entries return
      // the same object each time.
      MapFactory.Builder builder = MapFactory.builder(11);
      builder.put(FlexAction.FT_REQUEST_ACTION, this.fTRequestActionHandlerProvider);
      builder.put(FlexAction.OPEN_WEB, this.openBrowserActionHandlerProvider);
      builder.put(FlexAction.SHOW_NATIVE_SCREEN, this.showNativeScreenActionHandlerProvider);
      builder.put(FlexAction.SEND_EXTERNAL_EVENT, this.sendExternalEventActionHandlerProvider);
      builder.put(FlexAction.SEND_ANALYTICS_EVENT, this.sendAnalyticsEventActionHandlerProvider);
      // The delay handler uses the static factory instance directly. The four transport handlers
      // use the parent's cached providers, which are shared with every transport component of that
      // parent.
      builder.put(FlexAction.DELAY, DelayedActionHandler_Factory$InstanceHolder.INSTANCE);
      builder.put(FlexAction.TRANSPORT_READ_CARD, this.baseComponentImpl.transportReadCardActionHandlerProvider);
      builder.put(FlexAction.TRANSPORT_FINISH_NFC, this.baseComponentImpl.transportFinishNfcActionHandlerProvider);
      builder.put(FlexAction.TRANSPORT_READ_BLOCKS, this.baseComponentImpl.transportReadBlocksActionHandlerProvider);
      builder.put(FlexAction.TRANSPORT_WRITE_BLOCKS, this.baseComponentImpl.transportWriteBlocksActionHandlerProvider);
      builder.put(FlexAction.FINISH_FLOW, this.finishFlowActionHandlerProvider);
      this.mapOfFlexActionAndFlexActionHandlerOfProvider = builder.build();
      // Uses the parent's diehard backend API provider, so the repository works with that cached
      // API object.
      this.cardBindingRepositoryImplProvider = new LoadingSlab_Factory(this.baseComponentImpl.provideExtendedEventReporterProvider, this.baseComponentImpl.provideDiehardBackendApiProvider, this.baseComponentImpl.provideLibraryBuildConfigProvider, 22);
      // Cached per transport component and passed only into the provider built inline for the view
      // model below.
      this.loadingHiderProvider = DoubleCheck.provider(FlexThemeKt.INSTANCE);
      // Unscoped view model factory. Its fifth argument is a cached provider built inline from
      // payer, merchant, app context, reporter, additional params, authorization service, build
      // config and loading hider. Its sixth is an unwrapped factory from the flex module and build
      // config.
      this.transportCardsViewModelProvider = new UpdateAvatarUseCase_Factory(this.provideFlexAdapterProvider, this.mapOfFlexActionAndFlexActionHandlerOfProvider, this.baseComponentImpl.provideExtendedEventReporterProvider, this.cardBindingRepositoryImplProvider, DoubleCheck.provider(new SlothSession_Factory(flexModule, this.baseComponentImpl.providePayerProvider, this.baseComponentImpl.provideMerchantProvider, this.baseComponentImpl.provideAppContextProvider, this.baseComponentImpl.provideExtendedEventReporterProvider, this.baseComponentImpl.provideAdditionalParamsHolderProvider, this.provideBackendAuthorizationServiceProvider, this.baseComponentImpl.provideLibraryBuildConfigProvider, this.loadingHiderProvider)), new CameraControlsViewHolderV2_Factory(flexModule, this.baseComponentImpl.provideLibraryBuildConfigProvider, 15), 12);
   }
}
