package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.flags.BooleanFlag;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.PassportFlags;
import com.yandex.passport.internal.methods.FlagName;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$GetBooleanFlag;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;

/**
 * Returns a boolean flag chosen by the method's FlagName argument: a plain Boolean on success, or
 * a Result.Failure on error.
 */
public final class GetBooleanFlagPerformer implements MethodPerformer {

    public final FlagRepository flagRepository;

    public GetBooleanFlagPerformer(final FlagRepository flagRepository) {
        this.flagRepository = flagRepository;
    }

    @Override
    public final Object performMethod_IoAF18A(final Method method) {
        // This cast is outside the try, so a wrong Method type throws instead of becoming a
        // failure result.
        Method$GetBooleanFlag getBooleanFlag = (Method$GetBooleanFlag) method;
        try {
            FlagName flagName = (FlagName) getBooleanFlag.flagNameArgument.value;
            // The first flag name is the only one; it stands for the managing devices screen flag
            switch (flagName.ordinal()) {
                case 0: {
                    BooleanFlag flag = PassportFlags.COMPOSE_MANAGING_DEVICES_SCREEN;
                    return (Boolean) flagRepository.get(flag);
                }
                // Any other ordinal ends up here, and the catch below returns it as a failure.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } catch (Throwable e) {
            // Catching Throwable turns cast errors and unknown names into a returned failure,
            // never a thrown one.
            return new Result.Failure(e);
        }
    }

}
