/*
 * Contributes extra request parameters whose source depends on mKind. Kind 0 adds the stored
 * install referrer, kind 1 adds a preview flag, and any other kind adds ab_flags from a lazily
 * computed string. mReferrerProvider must match the kind, because getParams casts it to an
 * AppInstallReferrerParamProvider, an ExternalOptional or a Lazy respectively.
 */
package com.yandex.browser.alicekit;

import kotlin.collections.CollectionsKt;
import com.yandex.browser.config.Features;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.clid.GooglePlayReferrerReceiver;
import com.yandex.searchapp.flexntp.FlexNtpApplicationModule$Companion$$ExternalSyntheticLambda0;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.yandex.searchplugin.morda.net.params.BaseRequestParams;
import ru.yandex.searchplugin.morda.net.params.RequestParamsCollector;
import ru.yandex.searchplugin.music.MusicDeviceTracker$$ExternalSyntheticLambda0;

public final class InstallReferrerRequestParams extends BaseRequestParams {
    // Selects which set of request parameters this instance contributes.
    public final int mKind;
    /**
     * Its runtime type must fit mKind. A mismatch surfaces as a ClassCastException in getParams.
     */
    public final Object mReferrerProvider;

    public InstallReferrerRequestParams(Object referrerProvider, int kind) {
        this.mKind = kind;
        this.mReferrerProvider = referrerProvider;
    }

    /**
     * The no-arg form always uses the default branch. The lazy string is computed on the first
     * getParams call, not at construction.
     */
    public InstallReferrerRequestParams() {
        this.mKind = 2;
        this.mReferrerProvider = LazyKt.lazy(new MusicDeviceTracker$$ExternalSyntheticLambda0(1));
    }

    @Override
    public final Iterable getParams(RequestParamsCollector builder) {
        switch (this.mKind) {
            case 0: {
                // This runs before the stored value is read, on every call for kind 0.
                GooglePlayReferrerReceiver.tryToMigrateToPermanentUserSettings(((AppInstallReferrerParamProvider) this.mReferrerProvider).mApplication);
                String string = DaggerKt.getString("LAST_INSTALL_REFERRER", null);
                if (string != null) {
                    builder.payloadParam("install_referrer", string);
                }
                // The builder's own list is returned even when no referrer was stored.
                return builder.refs;
            }
            case 1:
                if (Features.FLEX_MORDA_PREVIEW.isEnabled()) {
                    FlexNtpApplicationModule$Companion$$ExternalSyntheticLambda0 value = (FlexNtpApplicationModule$Companion$$ExternalSyntheticLambda0) ((ExternalOptional) this.mReferrerProvider).optional.value;
                    if (value != null && value.f$0.shouldUsePreviewForLaunch) {
                        builder.param("add_morda_preview_to_shared", "1");
                        return builder.refs;
                    }
                }
                // When the flag is off or no preview value applies, the result is an empty list
                // rather than builder.refs.
                return CollectionsKt.emptyList();
            default: {
                ArrayList refs = builder.refs;
                Lazy abFlags = (Lazy) this.mReferrerProvider;
                // An empty string adds nothing. Kotlin's Lazy computes the value once, so the
                // second getValue returns the same string.
                if (((CharSequence) abFlags.getValue()).length() != 0) {
                    builder.param("ab_flags", (String) abFlags.getValue());
                }
                return refs;
            }
        }
    }
}
