// Stand-in for the browser engine's WebsitePermissionsFetcher (its native library is not available: the
// engine holds no site's stored permissions here, so every fetcher finds nothing and the queue moves on).
package org.chromium.components.browser_ui.site_settings;

import com.yandex.browser.preferences.websitenotifications.WebsiteNotificationPermissionFetcher$ResultsCallback;
import com.yandex.browser.root.ActivitiesInit;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

public class WebsitePermissionsFetcher {
    /** Runs its fetchers one after another: each calls next() when it is done. */
    public static class TaskQueue {
        /** One fetch step. */
        public interface Task {
            void runAsync(TaskQueue queue);
        }

        private final ArrayDeque<Task> mTasks = new ArrayDeque<>();

        public void add(Task task) {
            mTasks.add(task);
        }

        /** Starts the next step, if any is left. */
        public void next() {
            Task task = mTasks.poll();
            if (task != null) task.runAsync(this);
        }
    }

    /** A site's address with the address it is embedded in (null for none); equal when both are. */
    public static final class OriginAndEmbedder {
        public final Object origin;
        public final Object embedder;

        public OriginAndEmbedder(Object origin, Object embedder) {
            this.origin = origin;
            this.embedder = embedder;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof OriginAndEmbedder)) return false;
            OriginAndEmbedder other = (OriginAndEmbedder) obj;
            return Objects.equals(origin, other.origin) && Objects.equals(embedder, other.embedder);
        }

        @Override
        public int hashCode() {
            return Objects.hash(origin, embedder);
        }
    }

    public static final class WebsitePermissionFetcherInternal {
        /** Reads one kind of site data (zoom levels, storage) from the engine: none here. */
        public static final class ZoomInfoFetcher implements TaskQueue.Task {
            public final Object helper;
            public final int kind;

            public ZoomInfoFetcher(Object helper, int kind) {
                this.helper = helper;
                this.kind = kind;
            }

            @Override
            public void runAsync(TaskQueue queue) {
                queue.next();
            }
        }

        /** Reads the engine's exceptions for one content settings type: none here. */
        public static final class ExceptionInfoFetcher implements TaskQueue.Task {
            public final Object helper;
            public final int contentSettingsType;
            public final int mode;

            public ExceptionInfoFetcher(Object helper, int contentSettingsType) {
                this(helper, contentSettingsType, 0);
            }

            public ExceptionInfoFetcher(Object helper, int contentSettingsType, int mode) {
                this.helper = helper;
                this.contentSettingsType = contentSettingsType;
                this.mode = mode;
            }

            @Override
            public void runAsync(TaskQueue queue) {
                queue.next();
            }
        }

        /** Last in the queue: hands the results to the callback the request wraps (no site has any here). */
        public static final class PermissionsAvailableCallbackRunner implements TaskQueue.Task {
            public final Object helper;
            public final ActivitiesInit callback;

            public PermissionsAvailableCallbackRunner(Object helper, ActivitiesInit callback) {
                this.helper = helper;
                this.callback = callback;
            }

            @Override
            public void runAsync(TaskQueue queue) {
                ((WebsiteNotificationPermissionFetcher$ResultsCallback) callback.mMetricaInitializer)
                        .onRequestCompleted(new ArrayList(), new ArrayList());
                queue.next();
            }
        }
    }
}
