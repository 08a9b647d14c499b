/*
 * Prepares the processing of one view tree. From the config data held by the given FeaturesCommon,
 * it picks the hint-to-field-type table that fits the content. It then creates a fresh
 * ProcessingMetadata for the web domain and registers both the metadata and itself in two lists on
 * that same object. The chosen table is wrapped as a read-only view, so lookups through it cannot
 * change the config.
 */
package com.yandex.browser.autofill.service.data.metadata;

import com.yandex.browser.autofill.service.data.config.ClientConfigData;
import com.yandex.browser.config.FeaturesCommon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class NodeProcessorProviderImpl$AndroidViewNodeProcessor {

    public final String webDomain;
    public final FeaturesCommon featuresCommon;

    public final Map fieldTypesByAutofillHint;
    public final NodeProcessorProviderImpl$ProcessingMetadata metadata;

    public NodeProcessorProviderImpl$AndroidViewNodeProcessor(FeaturesCommon autofillStrategyFactory, String webDomain) {
        this.featuresCommon = autofillStrategyFactory;
        this.webDomain = webDomain;
        // The cast throws ClassCastException unless mManager holds a ClientConfigData.
        ClientConfigData clientConfigData = (ClientConfigData) autofillStrategyFactory.mManager;
        // Web content is matched by web hints, native views by autofill hints.
        if (webDomain == null) {
            fieldTypesByAutofillHint = Collections.unmodifiableMap(clientConfigData.mFieldTypesByAutofillHint);
        } else {
            fieldTypesByAutofillHint = Collections.unmodifiableMap(clientConfigData.mFieldTypesByWebHint);
        }
        // Each processor gets its own metadata, so results gathered for separate trees do not mix.
        metadata =  new NodeProcessorProviderImpl$ProcessingMetadata(webDomain);
        ((ArrayList) autofillStrategyFactory.mFeatureOverrideMap).add(metadata);
        ((ArrayList)autofillStrategyFactory.mParamOverrideMap).add(this);
    }
}
