/*
 * Offers the 4x2 search widget. The teaser applies when a widget installer can be found and no
 * WidgetExt widget is placed yet, and tease asks the app widget installer to add one
 * asynchronously. writeFeatures reports searchwidget_4x2 as enabled once at least one such widget
 * exists. The widget info provider is looked up once in the constructor and reused.
 */
package ru.yandex.searchplugin.morda.teaser;

import android.content.Context;
import android.net.Uri;

import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.uri.handler.UriHandlerResult;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.yandex.searchlib.widget.autoinstall.AppWidgetInstallerInternal;
import ru.yandex.searchlib.widget.autoinstall.AppWidgetUtils;
import ru.yandex.searchlib.widget.ext.WidgetExt;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.widgets.autoinstall.AppWidgetInstaller;
import ru.yandex.searchplugin.widgets.info.BigWidgetInfoProvider;
import ru.yandex.searchplugin.widgets.info.WidgetInfoProviderRegistry;

public final class SearchWidget4x2Teaser extends ContextfulTeaser {
    public final BigWidgetInfoProvider widgetInfoProvider;
    public final AppWidgetInstaller appWidgetInstaller;

    public SearchWidget4x2Teaser(Context context, AppWidgetInstaller appWidgetInstaller) {
        super(context);
        this.appWidgetInstaller = appWidgetInstaller;
        // Fetched once from the registry by WidgetExt.class, then passed to every installAsync
        // call.
        widgetInfoProvider = WidgetInfoProviderRegistry.getWidgetInfoProvider(WidgetExt.class);
    }

    @Override
    public final boolean canTease(Uri uri) {
        AppWidgetInstallerInternal installer = AppWidgetUtils.findAppWidgetInstallerInternal(mContext);
        if (installer == null) {
            // Without an installer found for this context, the teaser is not offered.
            return false;
        }
        // Offered only while zero WidgetExt widget ids exist, so one placed widget switches it
        // off.
        return Device.getWidgetIds(mContext, WidgetExt.class).length == 0;
    }

    @Override
    public final UriHandlerResult tease(Uri uri) {
        appWidgetInstaller.installAsync(WidgetExt.class, widgetInfoProvider);
        // Returns HANDLED as soon as installation is requested. The result does not reflect
        // whether the asynchronous install later succeeds.
        return UriHandlerResult.HANDLED;
    }

    @Override
    public final void writeFeatures(SplitInstallReporter featuresWriter) {
        try {
            JSONObject feature = new JSONObject().put("feature", "searchwidget_4x2");
            // The enabled flag is the inverse of the widget-count check in canTease: it is true
            // once any WidgetExt id exists.
            feature.put("enabled", Device.getWidgetIds(mContext, WidgetExt.class).length != 0);
            if (feature.has("feature") && feature.has("enabled")) {
                ((JSONArray) featuresWriter.reporter).put(feature);
            }
        } catch (Throwable throwable) {
            // Rethrows the checked JSONException from put unchanged, using the same helper as the
            // other teasers.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
