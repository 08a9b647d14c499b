/*
 * Contract for starting authorization from a deep link within a given activity.
 */
package com.yandex.imagesearch.passport;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

public interface ImageSearchAccountManager {
    void launchAuthByQrConfirm(Uri deepLink, FragmentActivity activity);
}
