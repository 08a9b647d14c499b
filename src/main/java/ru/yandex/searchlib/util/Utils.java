package ru.yandex.searchlib.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.android.websearch.util.IOUtils;

import java.io.Closeable;
import java.util.Locale;
import java.util.Map;

import ru.yandex.mt.strings.LangUtils;

public final class Utils {
    /** The country a language is mostly spoken in, to complete a locale that has none. */
    public static final Map<String, String> LANG_COUNTRY_MAP = LangUtils.LANG_COUNTRY_MAP;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private Utils() {
    }

    public static void closeSilently(@Nullable final Closeable closeable) {
        IOUtils.closeSilently(closeable);
    }

    /** Whether the system has the job scheduler the widgets' jobs run on. */
    public static boolean isJobSchedulerCompatible(@NonNull final Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** The first locale of the user's list. */
    @NonNull
    public static Locale getMainLocale(@NonNull final Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** Runs the task now when on the main thread, else posts it there. */
    public static void runOnMainThread(@NonNull final Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }
}
