package com.yandex.pulse.processcpu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import kotlin.io.CloseableKt;

/**
 * Reads files under /proc/<pid> for a single process.
 */
public final class ProcNode {
    public static final File PROC = new File("/proc");

    public final File procDir;

    public ProcNode(int pid) {
        this.procDir = new File(PROC, String.valueOf(pid));
    }

    // Returns the first line of the given file in this process's /proc directory, or null if it can't be read.
    public final String readFileLine(String fileName) {
        // Any failure, including a process directory that no longer exists, yields null instead of
        // an exception.
        try {
            FileReader fileReader = new FileReader(new File(procDir, fileName));
            try {
                String line = new BufferedReader(fileReader).readLine();
                fileReader.close();
                return line;
            } catch (Throwable th) {
                // Closes the reader while keeping the original throwable, then rethrows it to the
                // outer catch, which returns null.
                CloseableKt.closeFinally(fileReader, th);
                throw th;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
