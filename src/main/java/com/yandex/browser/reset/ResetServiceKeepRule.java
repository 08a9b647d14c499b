/*
 * Whitelist keep rule for the files cleaner whose test is chosen by an integer id. Each id checks
 * either a file's exact name, a substring of its absolute path, or a RecoveryWhitelist regex found
 * anywhere in that path. ResetService uses id 0.
 */
package com.yandex.browser.reset;

import com.yandex.browser.recovery.service.RecoveryWhitelist;
import com.yandex.browser.recovery.service.WhitelistBasedFilesCleaner$WhitelistKeepRule;

import java.io.File;

/**
 * Keep rules for the files cleaner, selected by the rule id.
 */
public final class ResetServiceKeepRule implements WhitelistBasedFilesCleaner$WhitelistKeepRule {
    /**
     * Fixed at construction; ids 0 to 11 have their own test, and any other value, negative ones
     * included, falls to the default name check.
     */
    public final int ruleId;

    public ResetServiceKeepRule(int ruleId) {
        this.ruleId = ruleId;
    }

    @Override
    public final boolean shouldKeep(File file) {
        switch (ruleId) {
            case 0:
                // A plain substring test, so both "/data/app/lib/arm64" and "/files/library"
                // contain "/lib" and are kept.
                return file.getAbsolutePath().contains("/lib");
            case 1:
                // An exact name match; the default branch below needs the name to be exactly
                // "dashboard.cells", so it does not keep "searchapp_dashboard.cells".
                return file.getName().equals("searchapp_dashboard.cells");
            case 2:
                return file.getAbsolutePath().contains("/lib");
            case 3:
                // find() accepts a match anywhere in the absolute path, not only a match of the
                // whole path.
                return RecoveryWhitelist.PASSMAN_FILE_PATTERN.matcher(file.getAbsolutePath()).find();
            case 4:
                return RecoveryWhitelist.CARDMAN_FILE_PATTERN.matcher(file.getAbsolutePath()).find();
            case 5:
                return RecoveryWhitelist.AUTOFILL_FILE_PATTERN.matcher(file.getAbsolutePath()).find();
            case 6:
                // A case-sensitive substring, so any path whose text contains "metrica" is kept.
                return file.getAbsolutePath().contains("metrica");
            case 7:
                return RecoveryWhitelist.APP_PREFERENCES_FILE_PATTERN.matcher(file.getAbsolutePath()).find();
            case 8:
                return RecoveryWhitelist.BOOKS_FILE_PATTERN.matcher(file.getAbsolutePath()).find();
            case 9:
                return RecoveryWhitelist.BOOKMARKS_FILE_PATTERN.matcher(file.getAbsolutePath()).find();
            case 10:
                return RecoveryWhitelist.HISTORY_FILE_PATTERN.matcher(file.getAbsolutePath()).find();
            case 11:
                return RecoveryWhitelist.EXTENSIONS_FILE_PATTERN.matcher(file.getAbsolutePath()).find();
            default:
                return file.getName().equals("dashboard.cells");
        }
    }
}
