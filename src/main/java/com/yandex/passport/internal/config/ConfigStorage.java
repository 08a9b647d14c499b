package com.yandex.passport.internal.config;

/**
 * The passport config's storage as its users see it: every file of the tree only passes it on
 * (URL checker, clients, config use cases), and none reads a member, so it declares none.
 */
public final class ConfigStorage {
}
