/*
 * Background task that downloads one image and, when the response is valid, writes its bytes to a
 * file in the app's files directory. The file name is built from the "__app-icon-" prefix and
 * type. A target that resolves outside that directory is skipped. Download and write errors are
 * swallowed, so nothing is saved and no error reaches the caller.
 */
package ru.yandex.searchplugin.widgets.big.preferences;

import android.content.Context;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.android.utils.NamedRunnable;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl$2;
import com.yandex.android.websearch.util.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ru.rustore.sdk.pushclient.credentials.f;
import ru.yandex.searchplugin.images.net.ImageRequest;
import ru.yandex.searchplugin.images.net.ImageResponse;

public final class AppsLoader$1 extends NamedRunnable {
    public final ImageRequest request;
    public final String type;
    public final RequestExecutorServiceImpl$2 executor;
    public final AppsLoader visitor;

    public AppsLoader$1(AppsLoader visitor, RequestExecutorServiceImpl$2 executor, ImageRequest request, String type, String name) {
        super("downloadImageAndSave", 0);
        this.executor = executor;
        this.request = request;
        this.type = type;
        this.visitor = visitor;
    }

    @Override public void execute() {
        try {
            // The executor's IOException is caught by the outer handler. An invalid response also
            // leaves the files untouched.
            ImageResponse response = (ImageResponse)executor.execute(request);
            if (response.isValid()) {
                // Store the downloaded icon in the app's files dir
                f iconStore = f.getInstance(visitor.context);
                byte[] imageBytes = response.mImageBytes;
                String fileName = PendingValue$$ExternalSyntheticOutline0.m("__app-icon-", type);
                FileOutputStream stream = null;
                try {
                    File filesDir = iconStore.a.getFilesDir();
                    File file = new File(filesDir, fileName);
                    // Comparing canonical paths rejects a type such as "../x" that would resolve
                    // outside the files directory.
                    if (!isInsideDir(filesDir, file)) {
                        return;
                    }
                    stream = new FileOutputStream(file);
                    stream.write(imageBytes);
                } catch (IOException e) {
                    return;
                } finally {
                    // Runs on every exit from the inner try, including the early returns.
                    IOUtils.closeSilently(stream);
                }
            }
        } catch (IOException e) {
            // Download failed; nothing is saved
        }
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // The added separator keeps a sibling directory from matching. For example, "/files2/a"
        // does not pass for the directory "/files". The directory itself also fails.
        return file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
    }
}
