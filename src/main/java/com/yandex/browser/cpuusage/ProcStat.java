package com.yandex.browser.cpuusage;

import androidx.core.os.BundleCompatApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Reads CPU time figures from the /proc stat files under mRoot.
 */
public final class ProcStat {
    /** readStat resolves relative paths against the root, so pid 42 reads /proc/42/stat. */
    public final File mRoot = new File("/");

    /**
     * Returns null when the stat file is missing, unreadable or empty; the IOException is
     * swallowed.
     */
    public StatReading readStat(int pid) {
        return readStatFile(new File(mRoot, String.format("proc/%d/stat", pid)));
    }

    public StatReading readStat(int pid, int tid) {
        return readStatFile(new File(mRoot, String.format("proc/%d/task/%d/stat", pid, tid)));
    }

    private static StatReading readStatFile(File statFile) {
        try {
            String statLine = readFileContent(statFile);
            if (statLine != null) {
                return parse(statLine);
            }
        } catch (IOException ex) {
        }
        return null;
    }

    public static String readFileContent(File file) throws IOException {
        BufferedReader reader = null;
        FileReader fileReader = null;
        String line = null;
        try {
            fileReader = new FileReader(file);
            reader = new BufferedReader(fileReader);
            line = reader.readLine();
        } catch (IndexOutOfBoundsException e) {
            // Ignore
        } finally {
            BundleCompatApp.closeSilently(reader);
            BundleCompatApp.closeSilently(fileReader);
        }
        return line;
    }

    // Reads the CPU time fields from a space-separated stat line; returns null if it is malformed.
    public static StatReading parse(String line) {
        // The delimiter is a single space, so every space-separated token counts as one field.
        StringTokenizer tokenizer = new StringTokenizer(line, " ");

        try {
            // Skips the first 13 fields so the next four read are fields 14 to 17, counting from
            // 1.
            for (int index = 0; index < 13; ++index) {
                tokenizer.nextToken();
            }

            long userTime = Long.parseLong(tokenizer.nextToken());
            long systemTime = Long.parseLong(tokenizer.nextToken());
            long childUserTime = Long.parseLong(tokenizer.nextToken());
            long childSystemTime = Long.parseLong(tokenizer.nextToken());

            // Skips fields 18 to 21 (four tokens), so the next token read is field 22.
            for (int index = 17; index < 21; ++index) {
                tokenizer.nextToken();
            }

            long startTime = Long.parseLong(tokenizer.nextToken());
            return new StatReading(userTime, systemTime, childUserTime, childSystemTime, startTime);
        } catch (NoSuchElementException | NumberFormatException e) {
            return null;
        }
    }
}
