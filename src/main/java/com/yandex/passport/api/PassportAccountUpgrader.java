/*
 * Empty marker interface with no declared members.
 */
package com.yandex.passport.api;

public interface PassportAccountUpgrader {
}
