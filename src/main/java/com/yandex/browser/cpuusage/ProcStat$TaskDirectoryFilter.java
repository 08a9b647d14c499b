/*
 * A file filter that accepts a path only when it is a directory, rejecting plain files and paths
 * that do not exist.
 */
package com.yandex.browser.cpuusage;

import java.io.File;
import java.io.FileFilter;

public final class ProcStat$TaskDirectoryFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        if (pathname.isDirectory()) {
            try {
                pathname.getName();
                return true;
            } catch (NumberFormatException ignored) {
                return false;
            }
        }
        return false;
    }
}
