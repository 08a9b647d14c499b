package com.yandex.passport.internal.common;

/**
 * The top-level-domain resolver that the frontend clients and the password-change use case are
 * built with. The callers only create it and hand it on; no file calls a member of it.
 */
public final class TldResolver {
}
