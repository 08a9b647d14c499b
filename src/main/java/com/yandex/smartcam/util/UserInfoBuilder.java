package com.yandex.smartcam.util;

public final class UserInfoBuilder {
   /**
    * Null until a caller assigns it. Lambda case 16 leaves it untouched.
    */
   public String regionOverride;
}
