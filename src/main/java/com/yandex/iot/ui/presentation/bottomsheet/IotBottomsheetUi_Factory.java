/*
 * Dagger factory shared by four unrelated bindings. In get(), $r8$classId picks whether the five
 * provider slots build an IotBottomsheetUi (0), a DivPro request lambda (1), a
 * LocalConfigRepository (2) or, for any other id, a DaggerDivComponent$DivComponentImpl. Each slot
 * is read as a different type in each case, so the providers passed in must match the chosen id.
 * Every get() call reads the providers again and builds a new result object, except that case 1
 * can return null.
 */
package com.yandex.iot.ui.presentation.bottomsheet;

import android.app.Activity;
import android.content.Context;

import com.yandex.android.geo.CityRequestRunner;
import com.yandex.div.core.Div2Logger;
import com.yandex.div.core.DivActionHandler;
import com.yandex.divpro.DivProParams;
import com.yandex.divpro.DivProParamsOverride;
import com.yandex.divpro.di.RequestModule$$ExternalSyntheticLambda0;
import com.yandex.divpro.lottie.DivProLottieImpl;
import com.yandex.divpro.repository.AdditionalFlagsProvider;
import com.yandex.images.EmptyImageCache;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.common.insets.InsetsWrapper;
import com.yandex.iot.interfaces.IotUiSettings;
import com.yandex.iot.ui.presentation.InnerIotFragmentUi;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.div.DaggerDivComponent$DivComponentImpl;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.promo.di.ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1;
import com.yandex.smartcamera.promo.impl.LocalConfigRepository;
import com.yandex.xplat.xflags.FlagsSync;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import yads.mx$$ExternalSyntheticLambda0;

public final class IotBottomsheetUi_Factory implements Factory {
    // Selects which binding this shared factory provides.
    public final int $r8$classId;
    /**
     * The field names describe case 0 only. For example, in case 2 this slot supplies the promo
     * deps object and uiCoroutineScopeProvider supplies a Context, while in case 1 they supply
     * DivProParams and DivProParamsOverride.
     */
    public final Provider activityProvider;
    public final Provider innerUiProvider;
    public final Provider settingsProvider;
    public final Provider uiCoroutineScopeProvider;
    /**
     * Declared as an InstanceFactory, so both constructors need one in this slot, even where it
     * carries a DivProLottieImpl, ThemeProvider or CoroutineDispatcher.
     */
    public final InstanceFactory insetsWrapperProvider;

    /**
     * Builds the case-1 binding. The EmptyImageCache argument is not stored, and the next five
     * arguments fill the slots in order, so instanceFactory becomes the DivProParams source and
     * instanceFactory4 the DivProLottieImpl source.
     */
    public IotBottomsheetUi_Factory(EmptyImageCache emptyImageCache, InstanceFactory instanceFactory, InstanceFactory instanceFactory2, Provider provider, InstanceFactory instanceFactory3, InstanceFactory instanceFactory4) {
        this.$r8$classId = 1;
        this.activityProvider = instanceFactory;
        this.uiCoroutineScopeProvider = instanceFactory2;
        this.innerUiProvider = provider;
        this.settingsProvider = instanceFactory3;
        this.insetsWrapperProvider = instanceFactory4;
    }

    /**
     * General constructor: i chooses the case, and the caller must supply providers whose values
     * match that case's casts, or get() fails with a ClassCastException.
     */
    public IotBottomsheetUi_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, InstanceFactory instanceFactory, int i) {
        this.$r8$classId = i;
        this.activityProvider = provider;
        this.uiCoroutineScopeProvider = provider2;
        this.innerUiProvider = provider3;
        this.settingsProvider = provider4;
        this.insetsWrapperProvider = instanceFactory;
    }

    @Override
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                Activity activity = (Activity) this.activityProvider.get();
                UiCoroutineScope uiCoroutineScope = (UiCoroutineScope) this.uiCoroutineScopeProvider.get();
                InnerIotFragmentUi innerIotFragmentUi = (InnerIotFragmentUi) this.innerUiProvider.get();
                IotUiSettings iotUiSettings = (IotUiSettings) this.settingsProvider.get();
                InsetsWrapper insetsWrapper = (InsetsWrapper) this.insetsWrapperProvider.get();
                return new IotBottomsheetUi(activity, uiCoroutineScope, innerIotFragmentUi, iotUiSettings, insetsWrapper);
            case 1:
                DivProParams divProParams = (DivProParams) this.activityProvider.get();
                DivProParamsOverride divProParamsOverride = (DivProParamsOverride) this.uiCoroutineScopeProvider.get();
                AdditionalFlagsProvider additionalFlagsProvider = (AdditionalFlagsProvider) this.innerUiProvider.get();
                // This fourth value is only tested for null. A null result yields the lambda built
                // from the params, override, flags and Lottie implementation, while a non-null one
                // leads to the m$1 call, after which get() returns null.
                Provider provider = this.settingsProvider;
                if (provider.get() == null) {
                    return new RequestModule$$ExternalSyntheticLambda0(additionalFlagsProvider, divProParamsOverride, divProParams, (DivProLottieImpl) this.insetsWrapperProvider.get());
                }
                mx$$ExternalSyntheticLambda0.m$1();
                return null;
            case 2:
                ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1 promoFlagsProvider = (ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1) this.activityProvider.get();
                Context context = (Context) this.uiCoroutineScopeProvider.get();
                // The FlagsSync is built here on every call instead of being taken from a
                // provider.
                FlagsSync flagsSync = new FlagsSync(10);
                SmartCameraScreenLogger smartCameraScreenLogger = (SmartCameraScreenLogger) this.innerUiProvider.get();
                CoroutineScope coroutineScope = (CoroutineScope) this.settingsProvider.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) this.insetsWrapperProvider.get();
                promoFlagsProvider.getPromoFlagsProvider();
                return new LocalConfigRepository(context, flagsSync, coroutineDispatcher);
            default:
                Activity activity2 = (Activity) this.activityProvider.get();
                Div2Logger div2Logger = (Div2Logger) this.uiCoroutineScopeProvider.get();
                DivActionHandler divActionHandler = (DivActionHandler) this.settingsProvider.get();
                ThemeProvider themeProvider = (ThemeProvider) this.insetsWrapperProvider.get();
                // The inner-UI provider itself, not a value from it, is wrapped in a
                // CityRequestRunner, so no value is taken from that slot in this branch.
                return new DaggerDivComponent$DivComponentImpl(new CityRequestRunner(this.innerUiProvider), activity2, divActionHandler, themeProvider, div2Logger, null);
        }
    }
}
