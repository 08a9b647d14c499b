/*
 * An ArgumentHandler that stores a list under one Bundle key and reads it back as an ArrayList.
 * Its three shared instances differ only in key, and all use kind 9. serialize picks the
 * parcelable or the serializable Bundle form from the type of the first element.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

public final class UidListHandler implements ArgumentHandler {
    public static final UidListHandler ALIAS_TYPES;
    public static final UidListHandler AUTH_COOKIE_LIST;
    public static final UidListHandler INSTANCE;
    static {
        ALIAS_TYPES = new UidListHandler("alias_types", 9);
        AUTH_COOKIE_LIST = new UidListHandler("auth_cookie_list", 9);
        INSTANCE = new UidListHandler("uids-list", 9);
    }

    public final String key;
    public final int kind;

    public UidListHandler(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public String getKey() {
        return key;
    }

    public ArrayList parseList(Bundle bundle) {
        // Bundle.get returns null for an absent key, so this can return null; a stored value that
        // is not an ArrayList throws ClassCastException.
        return (ArrayList) bundle.get(key);
    }

    @Override
    public Object parse(Bundle bundle) {
        return parseList(bundle);
    }

    @Override
    public void serialize(Bundle bundle, Object value) {
        // Copying lets any Collection be passed and gives putParcelableArrayList the ArrayList it
        // needs; a value that is not a Collection throws ClassCastException.
        ArrayList list = new ArrayList((Collection) value);
        // Only the first element is checked: ["a", "b"] is stored as serializable, a list starting
        // with a Parcelable goes in as a parcelable list, and an empty list is stored as
        // serializable.
        if (!list.isEmpty() && list.get(0) instanceof Parcelable) {
            bundle.putParcelableArrayList(key, list);
        } else {
            bundle.putSerializable(key, list);
        }
    }
}
