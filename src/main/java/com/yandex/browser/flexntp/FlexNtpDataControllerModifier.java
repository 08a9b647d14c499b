/*
 * Wraps a morda data controller in a flex NTP data controller and picks which kind by a feature
 * flag. The constructor only stores its dependencies, and all the work happens in modify. Because
 * modify reads Features.FLEX_SINGLE_COMPONENT on each call, the flag's value at call time decides
 * the result, not its value at construction. With the flag on, the wrapper is built from the
 * optional single-component load controller. With it off, it is built from the two document
 * loaders, the response adapter, the zero-document state and the secondary-documents preloader.
 * Both kinds share the coroutine scope, the coroutine contexts and the endpoint provider.
 */
package com.yandex.browser.flexntp;

import com.yandex.alice.AliceFeatureCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.flexntp.network.FlexNTPEndpointImpl;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.searchapp.flexntp.FlexNtpApplicationModule$Companion$provideFlexCoroutineContexts$1;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent$DoubleCheck;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent$ProviderImpl;

import flex.loader.DocumentLoader;

import kotlinx.coroutines.CoroutineScope;

import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataControllerImpl;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataControllerModifier;

public final class FlexNtpDataControllerModifier implements MordaDataControllerModifier {
    public final CoroutineScope coroutineScope;
    public final FlexNtpApplicationModule$Companion$provideFlexCoroutineContexts$1 coroutineContexts;
    /**
     * Provider whose delegate component hands out the flex NTP document loader; only the flag-off
     * branch of modify reads it.
     */
    public final Yatagan$YazekaFlexNtpComponent$ProviderImpl flexNtpDocumentLoader;
    public final Yatagan$YazekaFlexNtpComponent$DoubleCheck documentLoader;
    public final AliceFeatureCore responseAdapter;
    public final FlexNTPEndpointImpl endpointProvider;
    public final MapiResponseMapper$Stub zeroDocumentState;
    /**
     * Wraps the single-component load controller in its optional field, which modify reads only
     * when the single-component flag is on.
     */
    public final ExternalOptional singleComponentFlexNtpLoadController;
    public final Storage flexMordaSecondaryDocumentsPreloader;

    public FlexNtpDataControllerModifier(CoroutineScope coroutineScope,
                                         FlexNtpApplicationModule$Companion$provideFlexCoroutineContexts$1 coroutineContexts,
                                         Yatagan$YazekaFlexNtpComponent$ProviderImpl flexNtpDocumentLoader,
                                         Yatagan$YazekaFlexNtpComponent$DoubleCheck documentLoader,
                                         AliceFeatureCore responseAdapter,
                                         FlexNTPEndpointImpl endpointProvider,
                                         MapiResponseMapper$Stub zeroDocumentState,
                                         ExternalOptional singleComponentFlexNtpLoadController,
                                         Storage flexMordaSecondaryDocumentsPreloader) {
        this.coroutineScope = coroutineScope;
        this.coroutineContexts = coroutineContexts;
        this.flexNtpDocumentLoader = flexNtpDocumentLoader;
        this.documentLoader = documentLoader;
        this.responseAdapter = responseAdapter;
        this.endpointProvider = endpointProvider;
        this.zeroDocumentState = zeroDocumentState;
        this.singleComponentFlexNtpLoadController = singleComponentFlexNtpLoadController;
        this.flexMordaSecondaryDocumentsPreloader = flexMordaSecondaryDocumentsPreloader;
    }

    @Override
    public MordaDataController modify(MordaDataControllerImpl mordaDataController) {
        if (Features.FLEX_SINGLE_COMPONENT.isEnabled()) {
            // The optional is read without a presence check, so this branch relies on it being
            // filled whenever the flag is on.
            SingleComponentFlexNtpLoadController flexNtpLoadController = (SingleComponentFlexNtpLoadController) this.singleComponentFlexNtpLoadController.optional.get();
            return new SingleComponentFlexNtpDataController(coroutineContexts, mordaDataController, endpointProvider, coroutineScope, flexNtpLoadController);
        } else {
            // Each call returns a new controller around the given mordaDataController, and both
            // loaders are resolved from their providers now, at call time, not in the constructor.
            return new FlexNtpDataController(
                    coroutineContexts,
                    mordaDataController,
                    coroutineScope,
                    ((Yatagan$YazekaFlexNtpComponent) flexNtpDocumentLoader.mDelegate).cacheFlexNtpDocumentLoader(),
                    responseAdapter,
                    endpointProvider,
                    zeroDocumentState,
                    (DocumentLoader) documentLoader.get(),
                    flexMordaSecondaryDocumentsPreloader
            );
        }
    }
}
