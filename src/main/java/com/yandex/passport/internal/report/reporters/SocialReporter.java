/*
 * Reports two social login events: a binding failure and the start of social auth. getSubtype
 * turns a SocialConfiguration's old provider code into a short subtype string, using one of two
 * fixed tables chosen by whether the type is SOCIAL. Both events also carry the mutable
 * sessionHash field, so whatever a caller last stored there is sent. isReporterEnabled reads the
 * social flag of the ReportingFeature.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.SocialConfiguration$Type;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Events$Social$Auth$Started;
import com.yandex.passport.internal.report.Events$Social$Binding$Failed;
import com.yandex.passport.internal.report.IdParam;
import com.yandex.passport.internal.report.UidParam;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SocialReporter extends AbstractReporter {
    /**
     * Table used for SOCIAL configurations. Every value equals its key except "gg", which becomes
     * "g".
     */
    public static final Map<String, String> SOCIAL_PROVIDERS_CODE_MAP = MapsKt.mapOf(
            new Pair<>("fb", "fb"),
            new Pair<>("gg", "g"),
            new Pair<>("vk", "vk"),
            new Pair<>("ok", "ok"),
            new Pair<>("tw", "tw"),
            new Pair<>("mr", "mr")
    );
    /**
     * Table used for every non-SOCIAL type. Here "gg" becomes "gmail" and "mr" becomes "mail".
     */
    public static final Map<String, String> MAILISH_PROVIDERS_CODE_MAP = MapsKt.mapOf(
            new Pair<>("ms", "ms"),
            new Pair<>("gg", "gmail"),
            new Pair<>("mr", "mail"),
            new Pair<>("yh", "yahoo"),
            new Pair<>("ra", "rambler"),
            new Pair<>("other", "other")
    );

    /**
     * This class never assigns it, so it stays null until a caller sets it. Both report methods
     * read it.
     */
    public String sessionHash;
    public final ReportingFeature feature;

    public static String getSubtype(SocialConfiguration socialConfiguration) {
        String code = socialConfiguration.getProviderCodeOld();
        Map<String, String> map = socialConfiguration.type != SocialConfiguration$Type.SOCIAL
                ? MAILISH_PROVIDERS_CODE_MAP
                : SOCIAL_PROVIDERS_CODE_MAP;
        // Unknown codes fall back to "other". For example, "gg" gives "g" under SOCIAL and "gmail"
        // otherwise, while "xx" gives "other" either way.
        return map.containsKey(code) ? map.get(code) : "other";
    }

    @Override
    public final boolean isReporterEnabled() {
        return feature.getSocialReporting();
    }

    public final void reportSocialBindingFailed(SocialConfiguration configuration, Throwable exception) {
        reportWithParams(Events$Social$Binding$Failed.INSTANCE,
                new UidParam(getSubtype(configuration), 19, false),
                new UidParam(exception),
                new UidParam(sessionHash, 9));
    }

    /**
     * The sessionHash argument shadows the field. The argument is sent as IdParam(sessionHash, 22,
     * false), and the field is sent separately through this.sessionHash.
     */
    public final void reportSocialAuthStarted(SocialConfiguration configuration, boolean isCustomTab,
            String sessionHash) {
        reportWithParams(Events$Social$Auth$Started.INSTANCE,
                new UidParam(getSubtype(configuration), 19, false),
                new IdParam(isCustomTab, 8),
                new IdParam(sessionHash, 22, false),
                new UidParam(this.sessionHash, 9));
    }

    public SocialReporter(EventReporter parent, ReportingFeature reportingFeature) {
        super(parent);
        feature = reportingFeature;
    }
}
