// Stand-in for the browser engine's WebsitePermissionsFetcher (its native library is not available: the
// engine holds no site's stored permissions here, so every fetcher finds nothing and the queue moves on).
package org.chromium.components.browser_ui.site_settings;

import com.yandex.browser.preferences.websitenotifications.WebsiteNotificationPermissionFetcher$ResultsCallback;
import com.yandex.browser.root.ActivitiesInit;

import java.util.ArrayList;
import java.util.Objects;

import ru.rustore.sdk.pushclient.l.f;

public class WebsitePermissionsFetcher {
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
        public static final class ZoomInfoFetcher implements f.Task {
            public final Object helper;
            public final int kind;

            public ZoomInfoFetcher(Object helper, int kind) {
                this.helper = helper;
                this.kind = kind;
            }

            @Override
            public void runAsync(f queue) {
                queue.next();
            }
        }

        /** Reads the engine's exceptions for one content settings type: none here. */
        public static final class ExceptionInfoFetcher implements f.Task {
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
            public void runAsync(f queue) {
                queue.next();
            }
        }

        /** Last in the queue: hands the results to the callback the request wraps (no site has any here). */
        public static final class PermissionsAvailableCallbackRunner implements f.Task {
            public final Object helper;
            public final ActivitiesInit callback;

            public PermissionsAvailableCallbackRunner(Object helper, ActivitiesInit callback) {
                this.helper = helper;
                this.callback = callback;
            }

            @Override
            public void runAsync(f queue) {
                ((WebsiteNotificationPermissionFetcher$ResultsCallback) callback.mMetricaInitializer)
                        .onRequestCompleted(new ArrayList(), new ArrayList());
                queue.next();
            }
        }
    }
}
