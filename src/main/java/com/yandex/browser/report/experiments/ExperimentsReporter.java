/*
 * Builds experiment and feature-override events and logs them through the "main" reporter.
 * appendJavaExperiments gathers non-empty experiment values and the active test ids into a
 * parameter map. reportExperiments sends that map as one event under a given key.
 * reportOverrideIfExists turns a feature-override string into one "features forced" event with a
 * sub-entry for each feature.
 */
package com.yandex.browser.report.experiments;

import android.text.TextUtils;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.experiments.ExperimentIdsProviderImpl;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.experiments.ExperimentsManager;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ExperimentsReporter {

    public final AbstractReporter mMainReporter;
    public final ExperimentsManager mExperimentsManager;
    public final String mActiveTestids;

    public ExperimentsReporter(final ExperimentsManager experimentsManager,
            final ExperimentIdsProviderImpl experimentIdsProvider) {

        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        // The reporter and the test id string are fetched once here and kept for the object's
        // lifetime.
        mMainReporter = ReportManager.getReporter("main");
        mExperimentsManager = experimentsManager;
        mActiveTestids = experimentIdsProvider.testids;
    }

    public final void appendJavaExperiments(final HashMap<String, Object> params) {
        // Entries whose value is null or empty are dropped, so only experiments that have a value
        // reach the event.
        for (Map.Entry<String, String> item
                : mExperimentsManager.getActiveStudiesCatalog().getExperimentValues().entrySet()) {
            final String value = item.getValue();
            if (!TextUtils.isEmpty(value)) {
                params.put(item.getKey(), value);
            }
        }

        if (!mActiveTestids.isEmpty()) {
            params.put("_active_testids", mActiveTestids);

            // Test ids come as semicolon-separated groups whose first comma field is the id, so
            // "123,0,45;678,1,9" gives ["123", "678"]. A string made only of separators, such as
            // ";", splits to nothing and yields an empty list.
            String[] pairs = mActiveTestids.split(";");

            List<String> enrolledInTestIds = Collections.emptyList();
            if (pairs.length != 0) {
                enrolledInTestIds = new ArrayList<String>(pairs.length);
                for (String pair : pairs) {
                    String[] split = pair.split(",");
                    if (split.length != 0) {
                        enrolledInTestIds.add(split[0]);
                    }
                }
            }

            params.put("enrolledInTestIds", enrolledInTestIds);
        }
    }

    public final void reportExperiments(final String key, final String trigger) {
        final HashMap<String, Object> params = new HashMap<String, Object>();
        appendJavaExperiments(params);
        // An empty map gets a "none" placeholder so the event always carries at least one
        // parameter.
        if (params.isEmpty()) {
            params.put("none", "");
        }
        // Only the "eid" key gets trigger_type, and only while PERIODIC_EXPERIMENTS_REPORT is
        // enabled, so "eid local" never carries it.
        if ("eid".equals(key)
                &&  Features.PERIODIC_EXPERIMENTS_REPORT.isEnabled()) {
            params.put("trigger_type", trigger);
        }
        mMainReporter.logEvent(key, params);
    }

    public final void reportOverrideIfExists(final String value, final String features) {
        // Nothing is logged for a null or empty override string.
        if (!TextUtils.isEmpty(features)) {
            final ReportBundle parameters = new ReportBundle();
            Map<String, Boolean> featureStatusWeNeed = new HashMap<String, Boolean>();
            Map<String, Map<String, String>> featureParamsWeNeed
                    = new HashMap<String, Map<String, String>>();

            // ConfigCore.processFeatureOverrideString receives both empty maps, and the loop below
            // reads the feature statuses and parameters back from them.
            ConfigCore.processFeatureOverrideString(features, featureStatusWeNeed, featureParamsWeNeed);
            for (Map.Entry<String, Boolean> entry : featureStatusWeNeed.entrySet()) {
                // LinkedHashMap keeps "status" first and "forced by" second, ahead of any feature
                // parameters, for example {status=enabled, forced by=command line, ...}.
                Map<String, Object> featureInfo = new LinkedHashMap<String, Object>();
                final String featureName = entry.getKey();
                featureInfo.put("status", entry.getValue() ? "enabled" : "disabled");
                featureInfo.put("forced by", value);

                Map<String, String> paramsMap = entry.getValue() == null ? null : featureParamsWeNeed.get(featureName);
                if (paramsMap != null) {
                    for (Map.Entry<String, String> param : paramsMap.entrySet()) {
                        featureInfo.put(param.getKey(), param.getValue());
                    }
                }
                parameters.putSubParameters(featureName, featureInfo);
            }
            // The event is skipped when no feature produced a sub-entry.
            if (Collections.unmodifiableMap(parameters.mParams).size() > 0) {
                mMainReporter.logEvent("features forced", parameters);
            }
        }
    }
}
