/*
 * Adds one JSON object per feature, holding its name and enabled flag, to the reporter's JSON
 * array. The feature list comes from an initializer handed this instance and is built on the first
 * writeFeatures call, then reused on later calls. Any throwable from building or writing, checked
 * JSON errors included, propagates unwrapped.
 */
package com.yandex.browser.lib.promo.features.common;

import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.lib.promo.features.serialization.PromoFeature;
import com.yandex.experiments.ExperimentsManager;

import java.util.List;

import kotlin.LazyKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MordaExternalFeaturesInjector implements PromoFeature {
    public final ExperimentsManager experimentsManager;
    public final kotlin.Lazy featuresToSend$delegate;

    public MordaExternalFeaturesInjector(ExperimentsManager experimentsManager) {
        this.experimentsManager = experimentsManager;
        // The feature list is built lazily on first use and then reused. kotlin.Lazy
        // builds it at most once across threads.
        this.featuresToSend$delegate = LazyKt.lazy(new MordaExternalFeaturesInjector$FeaturesInitializer(this));
    }

    @Override
    public final void writeFeatures(SplitInstallReporter splitInstallReporter) {
        try {
            for (MordaExternalFeaturesInjector$FeatureToSend feature : (List<MordaExternalFeaturesInjector$FeatureToSend>) this.featuresToSend$delegate.getValue()) {
                JSONObject featureObject = new JSONObject();
                featureObject.put("feature", feature.name);
                featureObject.put("enabled", feature.enabled);
                // JSONObject.put removes the key when given a null value, so a feature with a null
                // name fails this check and is left out of the array.
                if (featureObject.has("feature") && featureObject.has("enabled")) {
                    ((JSONArray) splitInstallReporter.reporter).put(featureObject);
                }
            }
        } catch (Throwable throwable) {
            // rethrow throws by itself, so this throw is never reached.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
