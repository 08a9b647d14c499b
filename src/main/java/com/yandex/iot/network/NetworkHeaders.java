/*
 * Builds the User-Agent header value once, at class load, from a fixed app id and build plus the
 * device manufacturer, model and Android release.
 */
package com.yandex.iot.network;

import android.os.Build;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

public abstract class NetworkHeaders {
   public static final String USER_AGENT_HEADER_VALUE;

   static {
      // These device fields are read only during class initialization, so the header value never
      // changes while the process runs.
      String manufacturer = Build.MANUFACTURER;
      String model = Build.MODEL;
      String release = Build.VERSION.RELEASE;
      // Non-ASCII characters are removed from the value
      USER_AGENT_HEADER_VALUE = CachePolicy$EnumUnboxingLocalUtility.m("[^\\x00-\\x7F]",
            ZoomStateImpl$$ExternalSyntheticOutline0.m("com.yandex.iot/25.22.2.arm64.252220333 (", manufacturer, " ", model,
            "; Android ").append(release).toString(), "");
   }
}
