package ru.yandex.searchplugin.widgets.big.preferences;

import android.content.Context;

import com.yandex.android.websearch.net.RequestExecutorServiceImpl;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl$2;
import com.yandex.android.websearch.util.IOUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

import ru.yandex.searchplugin.images.net.ImageRequest;
import ru.yandex.searchplugin.startup.LocationProviderImpl$LocationPart;
import ru.yandex.searchplugin.startup.StartupManagerImpl;
import ru.yandex.searchplugin.widgets.big.data.apps.AppShortcut;
import ru.yandex.searchplugin.widgets.big.data.apps.AppsManager;
import ru.yandex.searchplugin.widgets.big.net.AppsResponse;

/**
 * Loads the big widget's Yandex apps: AppsManager builds the request from these parts, and a
 * received list is stored as the locale's apps file, which AppsManager then reparses. Each
 * shortcut's icon is downloaded on the executor into the file the icon readers open.
 */
public final class AppsLoader {
    public final Context context;
    public final RequestExecutorServiceImpl requestExecutorService;
    public final StartupManagerImpl startupManager;
    public final LocationProviderImpl$LocationPart locationPart;
    public final Executor executor;

    public AppsLoader(Context context, RequestExecutorServiceImpl requestExecutorService, StartupManagerImpl startupManager,
            LocationProviderImpl$LocationPart locationPart, Executor executor) {
        this.context = context;
        this.requestExecutorService = requestExecutorService;
        this.startupManager = startupManager;
        this.locationPart = locationPart;
        this.executor = executor;
    }

    public void onSuccess(AppsResponse response) throws IOException {
        FileOutputStream stream = context.openFileOutput(AppsManager.getFormattedAppsXmlFilename(context), Context.MODE_PRIVATE);
        try {
            stream.write(response.mAppsXml.getBytes(StandardCharsets.UTF_8));
        } finally {
            IOUtils.closeSilently(stream);
        }
        if (response.mShortcuts == null) {
            return;
        }
        for (Object value : response.mShortcuts.values()) {
            AppShortcut shortcut = (AppShortcut) value;
            if (shortcut.mIconUrl != null && shortcut.mType != null) {
                executor.execute(new AppsLoader$1(this, new RequestExecutorServiceImpl$2(requestExecutorService),
                        new ImageRequest(shortcut.mIconUrl), shortcut.mType, shortcut.mLabel));
            }
        }
    }
}
