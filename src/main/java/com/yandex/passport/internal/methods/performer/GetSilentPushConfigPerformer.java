/*
 * Builds a SilentPushProperties from three flag values read fresh on every call: the UI show
 * duration and the two silent-code foreground flags.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.PassportFlags;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.push.SilentPushProperties;

public final class GetSilentPushConfigPerformer implements MethodPerformer {

    public final FlagRepository flagsRepository;

    public GetSilentPushConfigPerformer(final FlagRepository flagsRepository) {
        this.flagsRepository = flagsRepository;
    }

    @Override
    public final Object performMethod_IoAF18A(final Method method) {
        // Number.intValue narrows whatever numeric type the flag stores, and a null flag value
        // throws a NullPointerException that escapes uncaught.
        int intValue = ((Number) this.flagsRepository.get(PassportFlags.SILENT_PUSH_UI_SHOW_DURATION)).intValue();
        // Arguments are positional: duration, then only-foreground, then foreground; swapping the
        // two boolean flags would still compile.
        return new SilentPushProperties(
                intValue,
                ((Boolean) this.flagsRepository.get(PassportFlags.SILENT_CODE_ONLY_FOREGROUND)).booleanValue(),
                ((Boolean) this.flagsRepository.get(PassportFlags.SILENT_CODE_FOREGROUND)).booleanValue());
    }

}
