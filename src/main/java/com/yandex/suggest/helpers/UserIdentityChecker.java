/*
 * True when the passport, yandex or flash uid is non-empty, or when the uuid is non-empty and
 * differs from the default uuid.
 */
package com.yandex.suggest.helpers;

import android.text.TextUtils;

import com.yandex.suggest.UserIdentity;

public abstract class UserIdentityChecker {
    public static boolean checkHasUserId(String passportUid, String yandexUid, String uuid, String flashUid) {
        return !TextUtils.isEmpty(passportUid)
                || !TextUtils.isEmpty(yandexUid)
                || !TextUtils.isEmpty(flashUid)
                || (!TextUtils.isEmpty(uuid) && !UserIdentity.DEFAULT_STR_UUID.equals(uuid));
    }
}
