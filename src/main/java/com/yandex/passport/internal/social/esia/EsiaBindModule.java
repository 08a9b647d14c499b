/*
 * Declares an empty final class with no members or behavior.
 */
package com.yandex.passport.internal.social.esia;

public final class EsiaBindModule {
}
