package com.yandex.passport.api;

/**
 * Which hint the login screen's identifier field shows. Only named as a visual-properties type;
 * its values are in no file.
 */
public enum PassportIdentifierHintVariant {
}
