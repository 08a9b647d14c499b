package com.yandex.passport.internal.methods;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.passport.api.PassportUidImpl;
import com.yandex.passport.api.impl.PassportEnvironmentImpl;
import com.yandex.passport.internal.credentials.CredentialProvider;
import com.yandex.passport.internal.entities.Filter;
import com.yandex.passport.internal.entities.PersonProfile;
import com.yandex.passport.internal.entities.TrackId;
import com.yandex.passport.internal.properties.AutoLoginProperties;
import com.yandex.passport.internal.properties.UpdateableProperties;
import com.yandex.passport.internal.util.TokenUtil;

/**
 * Carries one Parcelable value of type T in a Bundle entry named by the key; parse reads it back
 * with this library's class loader, so its own classes can be unparcelled. Where the reading side
 * (Method's bundle constructors) names the key, the constant uses it; no file shows the other
 * entries' keys: each of those is its constant's name (both ends of a call use the same constant).
 */
public final class UriHandler<T extends Parcelable> implements ArgumentHandler {
    public static final UriHandler<PassportUidImpl> CHILD_UID = new UriHandler<>("CHILD_UID");
    public static final UriHandler<PassportUidImpl> PARENT_UID = new UriHandler<>("PARENT_UID");
    public static final UriHandler<Filter> FILTER = new UriHandler<>("FILTER");
    public static final UriHandler<PassportEnvironmentImpl> ENVIRONMENT = new UriHandler<>("ENVIRONMENT");
    public static final UriHandler<TrackId> TRACK_ID = new UriHandler<>("track_id");
    public static final UriHandler<CredentialProvider> CREDENTIAL_PROVIDER = new UriHandler<>("client-credential-provider");
    public static final UriHandler<UpdateableProperties> UPDATEABLE_PROPERTIES = new UriHandler<>("UPDATEABLE_PROPERTIES");
    public static final UriHandler<Uri> URI = new UriHandler<>("URI");
    public static final UriHandler<AutoLoginProperties> AUTO_LOGIN_PROPERTIES = new UriHandler<>("AUTO_LOGIN_PROPERTIES");
    public static final UriHandler<Uri> AUTO_LOGIN_RESULT = new UriHandler<>("AUTO_LOGIN_RESULT");
    public static final UriHandler<PersonProfile> PERSON_PROFILE = new UriHandler<>("PERSON_PROFILE");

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
