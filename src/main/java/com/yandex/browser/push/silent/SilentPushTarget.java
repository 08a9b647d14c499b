/*
 * Source-only annotation whose ALL_TARGETS array lists three target name strings.
 */
package com.yandex.browser.push.silent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SilentPushTarget {

  String[] ALL_TARGETS = {
    "experiments_manager",
    "alice_reminders",
    "alice_notes",
  };
}
