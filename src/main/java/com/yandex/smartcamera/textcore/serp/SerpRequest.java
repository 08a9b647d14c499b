/*
 * Contract that turns a text string into the Uri to request for it.
 */
package com.yandex.smartcamera.textcore.serp;

import android.net.Uri;

public interface SerpRequest {
    Uri buildUri(String text);
}
