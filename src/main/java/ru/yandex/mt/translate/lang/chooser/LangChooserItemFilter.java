/*
 * Runs language filtering as a background task built from the current filter session, with a
 * debouncer wrapping startFilter so bursts of requests collapse into one run. A caller stores a
 * session in filterSession, then either calls startFilter directly or starts the debouncer. abort
 * cancels any pending debounced run and stops the running task, and destroy does the same.
 */
package ru.yandex.mt.translate.lang.chooser;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Locale;

import ru.yandex.mt.async.Debouncer;
import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.core.Abortable;
import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.file_repository.UnpackComponentsTask;

public final class LangChooserItemFilter implements Abortable, Destroyable {

    @NonNull
    public final Context context;

    @NonNull
    public final Debouncer debouncer;

    @Nullable
    public LangChooserFilterSession filterSession;

    public TinyWorker activeTask;


    public LangChooserItemFilter(@NonNull Context context) {
        // The application context is kept rather than the one passed in, so the filter does not
        // hold a shorter-lived context.
        this.context = context.getApplicationContext();

        this.debouncer = new Debouncer(new Runnable() {

            @Override
            public void run() {
                startFilter();
            }

        }, 100L);
    }


    @Override
    public void abort() {
        debouncer.cancel();

        if (activeTask != null) {
            activeTask.abort();
            activeTask = null;
        }
    }

    @Override
    public void destroy() {
        abort();
    }


    public void startFilter() {
        // With no session stored there is nothing to filter, so both direct and debounced calls do
        // nothing.
        if (filterSession == null) {
            return;
        }

        TinyWorker task = TinyWorker.async(new UnpackComponentsTask(2,
                (ArrayList) filterSession.configuration, (Context) filterSession.blockHandler,
                (Locale) filterSession.nodes, (String) filterSession.renderProps));

        task.accept(filterSession.builder);
        task.apply();

        // Kept only so abort can stop it; starting again overwrites this reference without
        // aborting the earlier task.
        activeTask = task;
    }

}
