/*
 * Supplies account information as two strings and can revoke it.
 */
package com.yandex.io;

public interface UserAccountInfoProvider {
    void provideUserAccountInfo(String str, String str2);

    void revokeUserAccountInfo();
}
