package com.yandex.smartcam.util;

public final class UserInfoBuilder {
   /**
    * Null until a caller assigns it; the default userInfo block leaves it untouched.
    */
   public String regionOverride;
}
