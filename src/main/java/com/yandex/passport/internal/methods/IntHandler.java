package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.passport.api.PassportUidImpl;
import com.yandex.passport.api.impl.PassportEnvironmentImpl;

/**
 * Handlers of values that a Bundle carries as plain numbers: a uid as its environment's integer
 * under "environment" and its value under "passport-uid", and the int result of a method.
 */
public abstract class IntHandler<T> implements ArgumentHandler {
    public static final IntHandler<PassportUidImpl> UID = new IntHandler<PassportUidImpl>("passport-uid") {
        @Override
        public PassportUidImpl parse(Bundle bundle) {
            return new PassportUidImpl(PassportEnvironmentImpl.from(bundle.getInt("environment")), bundle.getLong(key));
        }

        @Override
        public void serialize(Bundle bundle, Object value) {
            PassportUidImpl uid = (PassportUidImpl) value;
            bundle.putInt("environment", uid.getEnvironment().getInteger());
            bundle.putLong(key, uid.getValue());
        }
    };

    public static final IntHandler<Integer> RESULT = new IntHandler<Integer>("result") {
        @Override
        public Integer parse(Bundle bundle) {
            return bundle.getInt(key);
        }

        @Override
        public void serialize(Bundle bundle, Object value) {
            bundle.putInt(key, (Integer) value);
        }
    };

    public final String key;

    public IntHandler(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public abstract T parse(Bundle bundle);
}
