package com.yandex.passport.internal.methods;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.passport.api.PassportUidImpl;
import com.yandex.passport.api.impl.PassportEnvironmentImpl;
import com.yandex.passport.internal.entities.Filter;
import com.yandex.passport.internal.entities.TrackId;
import com.yandex.passport.internal.properties.UpdateableProperties;
import com.yandex.passport.internal.util.TokenUtil;

/**
 * Carries one Parcelable value of type T in a Bundle entry named by the key; parse reads it back
 * with this library's class loader, so its own classes can be unparcelled.
 */
public final class UriHandler<T extends Parcelable> implements ArgumentHandler {
    public static final UriHandler<PassportUidImpl> CHILD_UID = new UriHandler<>("child-uid");
    public static final UriHandler<PassportUidImpl> PARENT_UID = new UriHandler<>("parent-uid");
    public static final UriHandler<Filter> FILTER = new UriHandler<>("filter");
    public static final UriHandler<PassportEnvironmentImpl> ENVIRONMENT = new UriHandler<>("passport-environment");
    public static final UriHandler<TrackId> TRACK_ID = new UriHandler<>("track-id-value");
    public static final UriHandler<UpdateableProperties> UPDATEABLE_PROPERTIES = new UriHandler<>("updateable-properties");
    public static final UriHandler<Uri> URI = new UriHandler<>("uri-value");
    public static final UriHandler<Uri> AUTO_LOGIN_RESULT = new UriHandler<>("auto-login-result");

    public final String key;

    public UriHandler(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parse(Bundle bundle) {
        bundle.setClassLoader(TokenUtil.class.getClassLoader());
        return (T) bundle.getParcelable(key);
    }

    @Override
    public void serialize(Bundle bundle, Object value) {
        bundle.putParcelable(key, (Parcelable) value);
    }
}
