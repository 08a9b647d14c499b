package com.yandex.passport.common.common;

/** The package and version of the application that passport runs in. */
public interface ApplicationDetailsProvider {
    String getApplicationPackageName();

    String getApplicationVersion();
}
