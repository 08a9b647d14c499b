/*
 * Empty marker interface implemented by credential provider variants.
 */
package com.yandex.passport.api;

public interface PassportCredentialProvider {
}
