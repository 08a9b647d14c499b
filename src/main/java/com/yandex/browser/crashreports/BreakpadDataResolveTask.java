/*
 * Runs in the background to tidy the list of processed crash reports and to choose which dump
 * files still need handling. It first makes the list file consistent, restoring a leftover backup
 * if one exists, then rewrites the list so that it keeps only names whose file still exists in the
 * crash reports directory. The old list stays as a backup until the new one is written. It then
 * scans the directory for dumps not on the list, sorts them oldest first, and returns at most five
 * of them together with the processed set, which is read back through getProcessedReports.
 */
package com.yandex.browser.crashreports;

import android.content.Context;
import android.util.Pair;

import androidx.core.os.BundleCompatApp;

import com.yandex.browser.base.utils.async.AsyncBlockingTask;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class BreakpadDataResolveTask extends AsyncBlockingTask {
    public final Context mContext;

    public BreakpadDataResolveTask(Context context) {
        this.mContext = context;
    }

    public final Object doInBackground() {
        BreakpadDataResolveTask$Result processedReportsResult;
        File crashReportsDir = MainCrashReports.getCrashReportsDir(this.mContext);
        File processedReportsFile = MainCrashReports.getProcessedReportsFile(this.mContext);
        if (!(crashReportsDir == null || processedReportsFile == null)) {
            // The backup sits next to the list file and has the same name plus ".bak", so a later
            // run or the error path below can find it.
            File processedReportsBackupFile = new File(processedReportsFile.getParent(), processedReportsFile.getName() + ".bak");
            try {
                // A leftover backup means the last rewrite was interrupted: restore it first.
                if (processedReportsBackupFile.exists()) {
                    // Removing the list first means the restore below replaces whatever partial
                    // list the interrupted write left behind.
                    Files.deleteIfExists(processedReportsFile.toPath());
                    try {
                        Files.move(processedReportsBackupFile.toPath(), processedReportsFile.toPath(), new CopyOption[]{StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING});
                    } catch (AtomicMoveNotSupportedException e) {
                        // If the file system cannot move atomically, a plain replacing move is
                        // used instead.
                        Files.move(processedReportsBackupFile.toPath(), processedReportsFile.toPath(), new CopyOption[]{StandardCopyOption.REPLACE_EXISTING});
                    }
                }
                // This set is read after any restore, so it reflects the last complete list.
                HashSet<String> reports = getProcessedReports();
                HashSet<String> filteredReports = new HashSet();
                Iterator iterator = reports.iterator();
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    // A name is kept only while its report file is still present, so entries for
                    // deleted dumps are dropped.
                    if (new File(crashReportsDir, name).exists()) {
                        filteredReports.add(name);
                    }
                }
                // Any older backup is cleared so that the move below can create a fresh one
                // without a name clash.
                Files.deleteIfExists(processedReportsBackupFile.toPath());
                try {
                    Files.move(processedReportsFile.toPath(), processedReportsBackupFile.toPath(), new CopyOption[]{StandardCopyOption.ATOMIC_MOVE});
                } catch (AtomicMoveNotSupportedException e) {
                    Files.move(processedReportsFile.toPath(), processedReportsBackupFile.toPath(), new CopyOption[0]);
                }
                // The list is written as UTF-8, one name per line, the format getProcessedReports
                // reads back.
                try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(processedReportsFile), StandardCharsets.UTF_8))) {
                    Iterator reportIterator = filteredReports.iterator();
                    while (reportIterator.hasNext()) {
                        String reportName = (String) reportIterator.next();
                        out.write(reportName);
                        out.newLine();
                    }
                }
                // If the backup cannot be deleted, it stays on disk and the next run restores it
                // over the new list. That backup holds the unfiltered names, which include every
                // name that was kept.
                if (!processedReportsBackupFile.delete()) {
                    processedReportsBackupFile.getAbsolutePath();
                }
            } catch (IOException exc) {
                exc.getMessage();
                try {
                    // On any I/O failure the backup, if one was made, is put back so the previous
                    // list survives.
                    if (processedReportsBackupFile.exists()) {
                        Files.deleteIfExists(processedReportsFile.toPath());
                        try {
                            Files.move(processedReportsBackupFile.toPath(), processedReportsFile.toPath(), new CopyOption[]{StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING});
                        } catch (AtomicMoveNotSupportedException e) {
                            Files.move(processedReportsBackupFile.toPath(), processedReportsFile.toPath(), new CopyOption[]{StandardCopyOption.REPLACE_EXISTING});
                        }
                    }
                } catch (IOException restoreExc) {
                    restoreExc.getMessage();
                }
            }
        }
        // The directory is looked up again because the selection step runs even when the tidy step
        // was skipped because a path was null.
        File reportsDir = MainCrashReports.getCrashReportsDir(this.mContext);
        if (reportsDir == null) {
            // With no directory there is nothing to choose, so the result is an empty set and an
            // empty array.
            processedReportsResult = new BreakpadDataResolveTask$Result(Collections.EMPTY_SET, new File[0]);
        } else {
            final HashSet<String> processed = getProcessedReports();
            List<Pair<File, Long>> unprocessedReports = new ArrayList();
            String[] names = reportsDir.list(new FilenameFilter() {
                public boolean accept(File dir, String filename) {
                    // A name is accepted when ".dmp" occurs after its first character and it is
                    // not on the list. "a.dmp" and "a.dmp.try1" pass, while ".dmp" has index 0 and
                    // fails.
                    return filename.lastIndexOf(".dmp") > 0 && !processed.contains(filename);
                }
            });
            if (names != null) {
                for (String fileName : names) {
                    File reportFile = new File(reportsDir, fileName);
                    try {
                        // A file whose modification time cannot be read because of a
                        // SecurityException is skipped rather than failing the whole scan.
                        unprocessedReports.add(new Pair(reportFile, Long.valueOf(reportFile.lastModified())));
                    } catch (SecurityException e) {
                        e.getMessage();
                    }
                }
            }
            // The sort is ascending by modification time, so the oldest dumps come first.
            Collections.sort(unprocessedReports, new Comparator<Pair<File, Long>>() {
                public int compare(Pair<File, Long> p1, Pair<File, Long> p2) {
                    return Long.compare(p1.second.longValue(), p2.second.longValue());
                }
            });
            // At most 5 reports are handed out per run.
            File[] unprocessed = new File[Math.min(unprocessedReports.size(), 5)];
            // Copies the sorted dumps into the array until the fifth slot is filled. With 8
            // candidates the array has length 5 and the loop stops after the fifth. With 3
            // candidates it has length 3 and the loop ends when the list runs out.
            int index = 0;
            Iterator pairIterator = unprocessedReports.iterator();
            while (pairIterator.hasNext()) {
                int nextIndex = index + 1;
                unprocessed[index] = (File) ((Pair) pairIterator.next()).first;
                if (nextIndex >= 5) {
                    index = nextIndex;
                    break;
                }
                index = nextIndex;
            }
            return new BreakpadDataResolveTask$Result(processed, unprocessed);
        }
        return processedReportsResult;
    }

    /**
     * Reads the list file line by line into a set, so repeated names collapse. A missing file or a
     * read error yields only the names read so far, which may be none.
     */
    public final HashSet<String> getProcessedReports() {
        final HashSet<String> processed = new HashSet();
        File file = MainCrashReports.getProcessedReportsFile(this.mContext);
        if (file == null) {
            return processed;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                processed.add(line);
            }
        } catch (IOException e) {
            e.getMessage();
        } finally {
            BundleCompatApp.closeSilently(reader);
        }
        return processed;
    }
}
