/*
 * Builds a diagnostics file in the background. It first writes the native crash ids from an
 * uploads.log file to logcat. It then fills a NavigationBarSystemState header from the context,
 * the sign-in controller and the text passed in, and writes that header to filePath. Finally it
 * appends the output of "logcat -d". The loader's Boolean result is true only when the directories
 * exist or were created and both the open and the copy steps finished without an IOException.
 */
package com.yandex.browser.preferences;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.util.Log;

import com.yandex.browser.ui.NavigationBarSystemState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.chromium.base.PathUtils;
import org.chromium.components.signin.ChromeSigninController;

public final class LogsLoader extends AsyncTaskLoader<Boolean> {

    /**
     * Target path of the dump; missing parent directories are created before it is opened.
     */
    public final String filePath;

    /**
     * Copied into the header state as navBar.
     */
    public final String mVersionInfo;

    public LogsLoader(Context context, String target, String messageText) {
        super(context);
        this.filePath = target;
        this.mVersionInfo = messageText;
    }

    /**
     * Reads every line into memory and closes the readers before logging anything. If uploads.log
     * does not exist, nothing is logged. An IOException while reading propagates to the caller.
     */
    public static void writeNativeCrashIdsToLog() throws IOException {
        File file = new File(PathUtils.getDirectoryPath(2) + "/Crash Reports/uploads.log");
        if (file.exists()) {
            Log.i("LogsLoader", "***************");
            Log.i("LogsLoader", "Native crash ids:");
            List<String> lines = new ArrayList<String>();
            BufferedReader reader = null;
            FileReader fileReader = null;

            try {
                fileReader = new FileReader(file);
                reader = new BufferedReader(fileReader);

                String line;
                while((line = reader.readLine()) != null) {
                    lines.add(line);
                }
            } finally {
                // Closed in finally, so the file is released even when readLine throws.
                org.chromium.base.Log.closeQuietly(reader);
                org.chromium.base.Log.closeQuietly(fileReader);
            }

            Iterator iterator = lines.iterator();

            while(iterator.hasNext()) {
                String crashId = (String)iterator.next();
                Log.i("LogsLoader", crashId);
            }
        }

    }

    /** Writes the state header followed by the logcat dump into {@link #filePath}. */
    @Override
    public final Boolean loadInBackground() {
        // Starts true and turns false when mkdirs fails or when opening or copying throws.
        boolean successfully = true;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // Runs before the logcat dump, so these lines are already in the buffer that "logcat
            // -d" prints. The IOException is ignored so that an unreadable log does not stop the
            // dump.
            writeNativeCrashIdsToLog();
        } catch (IOException ignored) {

        }

        Context context = this.getContext();
        ChromeSigninController chromeSigninController = ChromeSigninController.get();
        NavigationBarSystemState state = new NavigationBarSystemState();
        // The header is assembled field by field; the separator comes from the line.separator
        // system property.
        state.animator = System.getProperty("line.separator");
        state.window = context;
        state.navBar = this.mVersionInfo;
        state.contrastEnforcer = chromeSigninController;
        state.windowInsetsController = new StringBuilder();
        String path = this.filePath;
        File parentDir = (new File(path)).getParentFile();
        // mkdirs runs only when the directory is missing; if it returns false, the loader returns
        // false without creating the file.
        if (!parentDir.exists()) {
            successfully = parentDir.mkdirs();
        }

        if (!successfully) {
            return false;
        } else {
            try {
                outputStream = new FileOutputStream(path);
                // The -d flag makes logcat print its current buffer and exit, so the copy loop
                // below reaches end of stream.
                Process process = Runtime.getRuntime().exec("logcat -d");
                inputStream = process.getInputStream();

                try {
                    byte[] buffer = new byte[8192];
                    // The header goes first, encoded as UTF-8, ahead of any logcat bytes.
                    outputStream.write(state.getInfo().getBytes(StandardCharsets.UTF_8.name()));

                    int read;
                    // Copies in chunks of up to 8192 bytes; read returns -1 at end of stream,
                    // which ends the loop.
                    while((read = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, read);
                    }
                } catch (IOException copyError) {
                    copyError.getMessage();
                    successfully = false;
                }
            } catch (IOException openError) {
                openError.getMessage();
                successfully = false;
            } finally {
                // Both streams are closed on every path once the process output was requested or
                // the open failed.
                org.chromium.base.Log.closeQuietly(inputStream);
                org.chromium.base.Log.closeQuietly(outputStream);
            }

            return successfully;
        }
    }

    @Override
    public final void onStartLoading() {
        // Forces a load on every start, so each start produces a fresh dump rather than a cached
        // result.
        this.forceLoad();
    }
}
