package com.yandex.passport.internal.methods.performer;


import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.PassportFlags;
import com.yandex.passport.internal.methods.Method;

/**
 * Unlike GetBooleanFlagPerformer, errors here are thrown rather than returned as a failure.
 */
public final class GetFlagCredentialManagerForAutoLoginPerformer implements MethodPerformer {

    public final FlagRepository flagRepository;

    public GetFlagCredentialManagerForAutoLoginPerformer(final FlagRepository flagRepository) {
        this.flagRepository = flagRepository;
    }

    @Override
    public final Object performMethod_IoAF18A(final Method method) {
        Object obj = this.flagRepository.get(PassportFlags.CREDENTIAL_MANAGER_FOR_AUTOLOGIN);
        Boolean b = (Boolean) obj;
        // Unboxing throws NullPointerException on a null flag value, so null is never returned as
        // success (a successful Result is the value itself, as in GetBooleanFlagPerformer).
        b.booleanValue();
        return b;
    }

}
