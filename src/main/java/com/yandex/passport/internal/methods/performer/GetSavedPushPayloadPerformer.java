/*
 * Returns the saved silent push payload only when the silent-push flag is on, a payload is stored
 * and it is still actual; every other case yields null. Each stored payload that is read is
 * reported to SilentPushReporter before the actuality check decides whether to return it.
 */
package com.yandex.passport.internal.methods.performer;

import android.os.Bundle;

import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.PassportFlags;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.push.PushHelper;
import com.yandex.passport.internal.push.PushPayload;
import com.yandex.passport.internal.push.PushPayloadFactory;
import com.yandex.passport.internal.push.PushPayloadStorage;
import com.yandex.passport.internal.report.Events$SilentPush$GetSavedPush;
import com.yandex.passport.internal.report.IdParam;
import com.yandex.passport.internal.report.UidParam;
import com.yandex.passport.internal.report.UrlParam;
import com.yandex.passport.internal.report.reporters.SilentPushReporter;

public final class GetSavedPushPayloadPerformer implements MethodPerformer {

    public final FlagRepository flagsRepository;
    public final PushPayloadFactory pushPayloadFactory;
    public final PushPayloadStorage pushPayloadStorage;
    public final SilentPushReporter silentPushReporter;

    public GetSavedPushPayloadPerformer(
            final FlagRepository flagsRepository,
            final PushPayloadFactory pushPayloadFactory,
            final PushPayloadStorage pushPayloadStorage,
            final SilentPushReporter silentPushReporter) {
        this.flagsRepository = flagsRepository;
        this.pushPayloadFactory = pushPayloadFactory;
        this.pushPayloadStorage = pushPayloadStorage;
        this.silentPushReporter = silentPushReporter;
    }

    @Override
    public final Object performMethod_IoAF18A(final Method method) {
        Object obj = this.flagsRepository.get(PassportFlags.SILENT_PUSH);
        // Unboxing throws NullPointerException if the flag value is null; when the flag is false
        // the storage is never read.
        if (!((Boolean) obj).booleanValue()) {
            return null;
        }
        Bundle bundle = this.pushPayloadStorage.get();
        if (bundle != null) {
            PushPayload pushPayload = this.pushPayloadFactory.createFromBundle(bundle);
            final long uid = pushPayload.uid;
            final String pushId = pushPayload.pushId;
            final String trackId = pushPayload.trackId;
            // Computed before reporting so the event records whether the payload was actual; for
            // example, a stale payload is reported with false and then dropped below.
            boolean actual = PushHelper.isActual(pushPayload);
            // getClass() only dereferences the reporter, so a null reporter throws here before any
            // parameter objects are built.
            this.silentPushReporter.getClass();
            this.silentPushReporter.reportWithParams(
                    Events$SilentPush$GetSavedPush.INSTANCE,
                    new UrlParam(Long.valueOf(uid)),
                    new IdParam(pushId, 26),
                    new UidParam(trackId, 24),
                    new IdParam(actual, 6));
            // Only an actual payload is returned; a stale one falls through to the same null as
            // the flag-off and empty-storage cases, so callers cannot tell these three apart.
            if (PushHelper.isActual(pushPayload)) {
                return pushPayload;
            }
        }
        return null;
    }

}
