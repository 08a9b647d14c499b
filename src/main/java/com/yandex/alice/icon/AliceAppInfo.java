/*
 * Immutable holder that pairs a package name with three int version codes, each set once in the
 * constructor and read through public final fields.
 */
package com.yandex.alice.icon;

public final class AliceAppInfo {

    public final String mPackageName;

    public final int mVersionCodeWithAlice;

    public final int mVersionCodeWithProvider;

    public final int mVersionCodeWithMessenger;

    public AliceAppInfo(final String packageName, final int versionCodeWithAlice, final int versionCodeWithProvider, final int versionCodeWithMessenger) {
        mPackageName = packageName;
        mVersionCodeWithAlice = versionCodeWithAlice;
        mVersionCodeWithProvider = versionCodeWithProvider;
        mVersionCodeWithMessenger = versionCodeWithMessenger;
    }

}
