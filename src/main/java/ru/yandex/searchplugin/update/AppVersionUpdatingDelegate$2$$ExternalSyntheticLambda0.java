package ru.yandex.searchplugin.update;

import android.content.Context;
import android.net.Uri;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.uri.handler.UriHandlerManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import ru.yandex.mt.translate.lang.chooser.LangChooserRepository;
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator;
import ru.yandex.searchlib.search.Cell;
import ru.yandex.searchplugin.web.uri.IntentUriHandler;
import ru.yandex.searchplugin.web.uri.IntentUriHandler$FallbackExecutor;
import ru.yandex.video.player.drm.ExoDrmSessionManager;
import ru.yandex.video.player.provider.Supplier;
import ru.yandex.video.player.provider.model.SurfaceSize;

/**
 * One class serves many single-method interfaces; each method casts target to the type its caller
 * supplied, and classId chooses a branch only in isValidLang.
 */
public final class AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0 implements LangChooserValidator,
        IntentUriHandler$FallbackExecutor, DrmSessionManagerProvider, Supplier {
    public final int classId;
    public final Object target;

    public AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0(Object target, int i) {
        this.classId = i;
        this.target = target;
    }

    @Override
    public DrmSessionManager get(MediaItem item) {
        return (ExoDrmSessionManager) target;
    }

    // The ads SDK roles (a(...) and invoke, kinds 9-21, and the constructors taking a yads owner) were cut:
    // no file creates them, and the yads classes they use are in no file.

    public Integer callback(int pid, Integer killed) {
        AppVersionUpdatingDelegate$1 runnable = (AppVersionUpdatingDelegate$1) target;
        // The calling process is never killed, even though its row passes the uid filter.
        if (pid != android.os.Process.myPid()) {
            Context context = (Context) runnable.provider.serializerFactory;
            String cmdlinePath = PendingValue$$ExternalSyntheticOutline0.m(pid, "/proc/", "/cmdline");
            String cmdline;
            try {
                // ISO-8859-1 maps each byte to one char, and reading stops at the first NUL byte
                // or end of file, so only the first argument of the command line is kept.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(cmdlinePath),
                        "iso-8859-1"))) {
                    StringBuilder builder = new StringBuilder();
                    while (true) {
                        int read = reader.read();
                        if (read <= 0) {
                            break;
                        }
                        builder.append((char) read);
                    }
                    cmdline = builder.toString();
                }
            } catch (IOException e) {
                // An unreadable cmdline becomes null instead of ending the whole scan.
                cmdline = null;
            }
            if (Safe.equal(context.getPackageName(), cmdline)) {
                android.os.Process.killProcess(pid);
                // The count rises once killProcess is issued; its outcome is not checked.
                killed = killed.intValue() + 1;
            }
        }
        return killed;
    }

    @Override
    public boolean executeFallback(int i, Uri uri) {
        return ((UriHandlerManager) ((IntentUriHandler) target).mUriHandlerManagerProvider.get()).handleUri(i, uri);
    }

    @Override
    public Object get() {
        Cell cell = (Cell) target;
        return new SurfaceSize(cell.cellId, cell.lac);
    }

    @Override
    public boolean isValidLang(String lang) {
        int id = classId;
        Object source = target;
        // Every id validates against a LangChooserRepository target (id 2 holds the array-backed
        // one); any other target makes the cast throw.
        switch (id) {
            case 1:
                return ((LangChooserRepository) source).findItemByLang(lang) != null;
            default:
                return ((LangChooserRepository) source).findItemByLang(lang) != null;
        }
    }
}
