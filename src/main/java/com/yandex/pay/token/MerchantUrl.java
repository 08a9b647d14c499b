/*
 * Wraps one string that serves as a Bundle key for storing and reading a String argument, as a
 * key, and as a phone number. classId affects only toString.
 */
package com.yandex.pay.token;

import android.os.Bundle;

import com.yandex.passport.internal.methods.ArgumentHandler;
import com.yandex.qrscanner.model.QrDataModel$PhoneNumber;

public class MerchantUrl implements ArgumentHandler, QrDataModel$PhoneNumber {
    public final int classId;
    public final String value;

    public MerchantUrl(String value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override
    public String getKey() {
        return value;
    }

    @Override
    public String getPhoneNumber() {
        return value;
    }

    @Override
    public String getDescription() {
        // A bare value carries no description.
        return null;
    }

    @Override
    public Object parse(Bundle bundle) {
        // Returns null when the Bundle holds no String under this key.
        return bundle.getString(value, null);
    }

    @Override
    public void serialize(Bundle bundle, Object argument) {
        // A non-String argument throws ClassCastException before anything is stored.
        String str = (String) argument;
        bundle.putString(value, str);
    }

    @Override
    public String toString() {
        switch (classId) {
            case 4:
                // For the value a this gives <a>; any other classId falls back to Object.toString.
                return "<" + value + '>';
            default:
                return super.toString();
        }
    }
}
