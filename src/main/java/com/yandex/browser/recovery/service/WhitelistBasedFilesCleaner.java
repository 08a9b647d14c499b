package com.yandex.browser.recovery.service;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * Deletes files and directories except those that a keep rule matches. A kept directory is left
 * whole; a directory that still holds kept files stays too.
 */
public final class WhitelistBasedFilesCleaner {
    public final Context mContext;

    public WhitelistBasedFilesCleaner(Context context) {
        this.mContext = context;
    }

    public static void deleteRecursively(File file, List<WhitelistBasedFilesCleaner$WhitelistKeepRule> keepRules) {
        if (file == null) {
            return;
        }
        for (WhitelistBasedFilesCleaner$WhitelistKeepRule rule : keepRules) {
            if (rule.shouldKeep(file)) {
                return;
            }
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child, keepRules);
            }
        }
        file.delete();
    }
}
