package com.yandex.passport.internal.config;

/**
 * Storage of the white-list regex config that the URL checks and the config use case share; its
 * callers hand it on and read nothing from it yet.
 */
public final class WhiteListRegexConfigStorage {
}
