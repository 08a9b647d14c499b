/*
 * Keeps one static HashEncoder_Factory, built with argument 8 when this class is first loaded.
 */
package com.yandex.pay.base.core.repositories.tfa;

import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class TfaCodeChallengeFailedCache_Factory$InstanceHolder {
    public static final HashEncoder_Factory INSTANCE = new HashEncoder_Factory(8);
}
