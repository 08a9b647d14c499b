/*
 * Predicate over a File that returns true when the file should be kept.
 */
package com.yandex.browser.recovery.service;

import java.io.File;

public interface WhitelistBasedFilesCleaner$WhitelistKeepRule {
    boolean shouldKeep(File file);
}
