/*
 * Implements a dagger Factory in which classId picks one of thirty branches, each building an
 * object from the single value of contextProvider. Cases 0 to 28 each read the provider once per
 * get call, and any other classId, negative ones too, builds OcrTabsDelegateImpl from a Context.
 * Some cases cast the value only to check its type and then discard it, some require the value to
 * be null, and a few return the provided value itself or something read from it. No result is
 * stored in the factory, so each get call reads the provider again.
 */
package com.yandex.quasar.sound

import android.content.Context
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.yandex.browser.preferences.PreferencesMigrator
import com.yandex.chatlist.UtilsKt.checkNotNullFromProvides
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.iot.qr.domain.QrReducer
import com.yandex.iot.web.di.WebModule
import com.yandex.iot.web.di.WebUiModule
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl
import com.yandex.pay.bdui.adapter.api.models.Styles
import com.yandex.pay.core.di.feature.Feature
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.session.MerchantOrigin
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigDependencies
import com.yandex.pay.di.session.SessionModule
import com.yandex.pay.domain.usecases.pluscard.PlusCardTopUpMetricaFunnel
import com.yandex.pay.domain.usecases.redirect.CreateRedirectIdUseCase
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl
import com.yandex.pay.feature.bdui.impl.internal.BduiFeatureImpl
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory
import com.yandex.pay.features.banksdk.BankSdkFeatureAuthFacadeImpl
import com.yandex.pay.features.plussdk.PlusSdkFeatureAuthFacadeImpl
import com.yandex.pay.passport.BroPayPassportFacadeImpl
import com.yandex.pay.token.HiddenConfig
import com.yandex.pay.token.auth.credentials.ClientId
import com.yandex.pay.token.auth.credentials.Credentials
import com.yandex.pay.token.auth.credentials.SecretId
import com.yandex.pay.token.presentation.features.auth.AuthSuccessLoginProcessorImpl
import com.yandex.payment.divkit.di.SelectModule
import com.yandex.yazeka.R

import dagger.internal.Factory

import javax.inject.Provider

import ru.yandex.mt.feedback.impl.promo.PhotoTranslateFeedbackPromoReporter
import ru.yandex.mt.logger.UnifiedLogger
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.OcrTabsDelegateImpl
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.ExampleTabsUiMapperImpl
import ru.yandex.mt.translate.ocr.OcrActionsTrackerImpl
import ru.yandex.mt.translate.ocr.OcrDialogAnalyticsTrackerImpl
import ru.yandex.mt.translate.ocr.OcrImageGallerySaverImpl
import ru.yandex.mt.translate.ocr.analytics.OcrShareImageTrackerImpl
import ru.yandex.mt.translate.ocr.ui.OcrSnackbarImpl

public class PairingSoundController_Factory(
    public val contextProvider: Provider<*>,
    public val classId: Int,
) : Factory<Any?> {

    // The module instance is not used
    public constructor(module: Any?, contextProvider: Provider<*>, classId: Int) : this(contextProvider, classId)

    // Creates the instance selected by classId from the value of contextProvider
    override fun get(): Any? = when (classId) {
        // The cast throws ClassCastException for a value of another type and also fails on null,
        // since the target type is non-null.
        0 -> {
            val context = contextProvider.get() as Context
            PairingSoundController(context)
        }
        1 -> PlusCardTopUpMetricaFunnel(contextProvider.get() as Metrica)
        2 -> CreateRedirectIdUseCase(contextProvider.get() as YPayApiImpl)
        // Cases 3, 4 and 6 need the provider to give null and throw NullPointerException for any
        // real value; the value never reaches the built object.
        3 -> if (contextProvider.get() == null) BduiFeatureImpl() else throw NullPointerException()
        4 -> if (contextProvider.get() == null) WebModule(24) else throw NullPointerException()
        5 -> {
            // The cast only checks the type; the router is unused and QrJsApiModule gets the fixed
            // argument 24, as do the similar branches that follow.
            contextProvider.get() as FullscreenRouterImpl
            QrJsApiModule(24)
        }
        6 -> if (contextProvider.get() == null) WebUiModule(24) else throw NullPointerException()
        7 -> {
            contextProvider.get() as Metrica
            QrReducer(25)
        }
        8 -> {
            contextProvider.get() as TrustEnvironment
            SelectModule(26)
        }
        9 -> {
            val context = contextProvider.get() as Context
            // The fonts are loaded and passed by position in the order regular, medium, bold.
            Styles(
                ResourcesCompat.getFont(context, R.font.ypay_regular),
                ResourcesCompat.getFont(context, R.font.ypay_medium),
                ResourcesCompat.getFont(context, R.font.ypay_bold),
            )
        }
        10 -> {
            contextProvider.get() as BroPayPassportFacadeImpl
            BankSdkFeatureAuthFacadeImpl()
        }
        11 -> PlusSdkFeatureAuthFacadeImpl(contextProvider.get() as BroPayPassportFacadeImpl)
        12 -> PreferencesMigrator(contextProvider.get() as Context)
        // Cases 13 and 14 return the provided router itself after checking its type.
        13 -> contextProvider.get() as BottomSheetRouterImpl
        14 -> contextProvider.get() as FullscreenRouterImpl
        15 -> {
            // The features map is looked up by the AuthFeatureImpl class and the entry is cast to
            // NfcFeatureFactory. A missing entry gives a null factory, and a null factory or a
            // null create result both lead to the NullPointerException below.
            val factory = (contextProvider.get() as FeaturesFactoriesHolder).features
                .get(AuthFeatureImpl::class.java) as NfcFeatureFactory?
            val feature: Feature? = factory?.create()
            if (feature != null) {
                // A non-null feature of another type fails here with ClassCastException.
                feature as AuthFeatureImpl
            } else {
                throw NullPointerException("null cannot be cast to non-null type com.yandex.pay.feature.auth.api.AuthFeature")
            }
        }
        // Chosen by ordinal, so the branches follow the declaration order of Environment: ordinal
        // 0 gets the first pair, ordinals 1 and 2 share the second, and any higher ordinal throws
        // NoWhenBranchMatchedException.
        16 -> when ((contextProvider.get() as Environment).ordinal) {
            0 -> Credentials(
                ClientId("2R/lH4fHsM7QXpbphyuK+i/TFnKIGZHtID2HDl46DS0Qc4CqynWeHmbBl79R/EGD"),
                SecretId("3kzyXYOU7XcBCRP5rkjW+W+ug3PtLVprjhw9lltCEbXlPC6ntSh4R1pb3xsi2cky"),
            )
            1, 2 -> Credentials(
                ClientId("0RDgH4WTsZ7RDJK5hyqKryO5wojPeu0SUgC4ScEQPCBgFwkxexNx+AxN1W2CivlI"),
                SecretId("2UvjDWYVrDtHXsg/p8lwnKJfLSgj0s+uo+tKp8VVfr1lB5oAlx2XPCxhrXBUgUV3"),
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // Returns null rather than throwing when the config or its merchantOrigin is null;
        // otherwise it wraps the origin.
        17 -> (contextProvider.get() as HiddenConfig?)?.merchantOrigin?.let { MerchantOrigin(it) }
        // Only the repository's state flow is passed on, not the repository itself.
        18 -> RemoteConfigDependencies((contextProvider.get() as BaseConfigRepositoryImpl).baseConfigStateFlow)
        19 -> SessionModule.provideSyncConfigReporter(contextProvider.get() as Metrica)
        20 -> {
            // The current value is read once, so later changes in the repository do not reach the
            // returned environment.
            val environment = (contextProvider.get() as BaseConfigRepositoryImpl).currentValue.environment
            checkNotNullFromProvides(environment)
            environment
        }
        21 -> AuthSuccessLoginProcessorImpl(contextProvider.get() as FullscreenRouterImpl)
        22 -> ExampleTabsUiMapperImpl(contextProvider.get() as Context)
        23 -> PhotoTranslateFeedbackPromoReporter(contextProvider.get() as UnifiedLogger)
        24 -> OcrActionsTrackerImpl(contextProvider.get() as UnifiedLogger)
        25 -> {
            // The logger only has its type checked, because OcrDialogAnalyticsTrackerImpl is built
            // with no arguments.
            contextProvider.get() as UnifiedLogger
            OcrDialogAnalyticsTrackerImpl()
        }
        26 -> OcrImageGallerySaverImpl(contextProvider.get() as Context)
        27 -> OcrShareImageTrackerImpl(contextProvider.get() as UnifiedLogger)
        28 -> OcrSnackbarImpl(contextProvider.get() as ViewGroup)
        else -> OcrTabsDelegateImpl(contextProvider.get() as Context)
    }
}
