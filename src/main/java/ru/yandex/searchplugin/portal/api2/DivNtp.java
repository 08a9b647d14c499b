/*
 * Wraps one untyped object, `layout`, behind many unrelated interfaces, and each interface method
 * casts `layout` to the type it needs and delegates to it. The constructor sets `classId` and the
 * object, and that fixes which methods can work: id 0 holds a `LayoutItem` parsed from JSON, id 8
 * a `DataSourceFactory`, id 9 the `Runtime`, and the int constructor's default case a `JSONArray`
 * of tags. Any other id and object come through the `(Object, int)` constructor. A method whose
 * cast does not match the stored object throws `ClassCastException`.
 */
package ru.yandex.searchplugin.portal.api2;

import coil.memory.MemoryCacheService;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.ParsingErrorLogger;
import com.yandex.div.zoom.ZoomState$EnumUnboxingLocalUtility;
import com.yandex.imagesearch.qr.QrViewLogger;
import com.yandex.imagesearch.qr.ui.QrAction;
import com.yandex.imagesearch.qr.ui.QrResultData;
import com.yandex.imagesearch.qr.ui.QrResultViewController$$ExternalSyntheticLambda5;
import com.yandex.onboarding.PopupQueueManagerLambda;
import com.yandex.qrscanner.model.QrType;
import com.yandex.smartcam.analytics.BaseLogsProviderExternalSyntheticLambda1;
import com.yandex.smartcam.analytics.LogsProviderImpl;

import flex.utils.android.DimensionKt;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

import org.chromium.components.infobars.ConfirmInfoBar;
import org.chromium.components.infobars.InfoBar;
import org.chromium.components.infobars.InfoBarListeners$Confirm;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.video.ab.config.AbConfigWithMeta;
import ru.yandex.video.ab.database.AbConfigDatabase;
import ru.yandex.video.ab.repository.ReadOnlyAbConfigRepository;
import ru.yandex.video.data.DataSourceParameters;
import ru.yandex.video.player.feature.FeatureConfigurator;
import ru.yandex.video.player.provider.Consumer;
import ru.yandex.video.player.provider.Supplier;
import ru.yandex.video.player.provider.model.SurfaceSize;
import ru.yandex.video.source.DataSourceFactory;
import ru.yandex.video.source.DataSourceFactoryCreator;
import ru.yandex.weatherlib.graphql.api.model.GetNowcastWidgetDataByIdQuery$variables$1;
import ru.yandex.weatherlib.graphql.api.model.GetNowcastWidgetDataByPointQuery;

public final class DivNtp implements JSONSerializable, QrViewLogger, InfoBarListeners$Confirm, ReadOnlyAbConfigRepository, DataSourceFactoryCreator, Supplier, Consumer, InputFieldMarshaller {
    /**
     * Set once by each constructor; within this class only `toString` reads it.
     */
    public final int classId;
    /**
     * Not final because `accept` replaces it; left null when the int constructor gets id 10.
     */
    public Object layout;

    /**
     * Needs `layout` to be a `DataSourceFactory`, as the id-8 constructor stores.
     */
    public DataSource.Factory create(TransferListener transferListener) {
        return ((DataSourceFactory) layout).create(transferListener);
    }

    @Override
    public final DataSource.Factory create(DataSourceParameters dataSourceParameters) {
        // Same delegation, but it first pulls the transfer listener out of the parameters.
        return ((DataSourceFactory) this.layout).create(dataSourceParameters.getTransferListener());
    }

    @Override
    public final Object get() {
        // Returns the `SurfaceSize` last stored by `accept` or a constructor; a null `layout`
        // passes the cast and is returned.
        return (SurfaceSize) this.layout;
    }

    /**
     * The factory is stored, then the feature configurator is registered on it as its
     * net-performance event tracker factory.
     */
    public DivNtp(DataSourceFactory dataSourceFactory, FeatureConfigurator featureConfigurator) {
        this.classId = 8;
        this.layout = dataSourceFactory;
        dataSourceFactory.setNetPerfEventTrackerFactory(featureConfigurator);
    }

    /**
     * The caller must pair the id with an object of the type the intended methods cast to.
     */
    public DivNtp(Object obj, int i) {
        this.classId = i;
        this.layout = obj;
    }

    /**
     * Any exception from the callable, or from casting its result to `String`, is swallowed, so
     * that tag is skipped. `ntp` must hold a `JSONArray`.
     */
    public static void addCallableTag(DivNtp ntp, String name, Callable callable) {
        try {
            ntp.addTag(name, (String) callable.call());
        } catch (Exception e) {
        }
    }

    public DivNtp(int i) {
        this.classId = i;
        // For example, `new DivNtp(3)` gets an empty `JSONArray` ready for `addTag`.
        switch (i) {
            case 9:
                this.layout = Runtime.getRuntime();
                return;
            case 10:
                return;
            default:
                this.layout = new JSONArray();
                return;
        }
    }

    @Override
    public final AbConfigWithMeta getConfig() {
        // Reads the config straight from the database object in `layout`.
        return ((AbConfigDatabase) this.layout).getConfig();
    }

    @Override
    public final void logAction(QrAction qrAction) {
        ((LogsProviderImpl) this.layout).reportEvent("IMAGE_SEARCH_QR_ACTION", new BaseLogsProviderExternalSyntheticLambda1(qrAction.getDescription(), 19));
    }

    @Override
    public final void logHide(int i) {
        LogsProviderImpl logsProvider = (LogsProviderImpl) this.layout;
        // Turns the int hide code into its name before it is reported.
        String reason = ZoomState$EnumUnboxingLocalUtility.name$2(i);
        logsProvider.reportEvent("IMAGE_SEARCH_QR_HIDE", new BaseLogsProviderExternalSyntheticLambda1(reason, 15));
    }

    @Override
    public final void logShow(QrType qrType, QrResultData qrResultData) {
        LogsProviderImpl logsProvider = (LogsProviderImpl) this.layout;
        String type = qrType.toString();
        String primaryText = qrResultData.mPrimaryText.getValue();
        String secondaryText = qrResultData.mSecondaryText.getValue();
        Iterable actions = (Iterable) qrResultData.mActions;
        // Presizes the list from the collection size, or 10 when the iterable is not a collection.
        ArrayList descriptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actions, 10));
        for (QrAction qrAction : (Iterable<QrAction>) actions) {
            descriptions.add(qrAction.getDescription());
        }
        // One event carries the type, both texts and the action descriptions in iteration order.
        logsProvider.reportEvent("IMAGE_SEARCH_QR_SHOW",
                new PopupQueueManagerLambda(type, primaryText, secondaryText, descriptions, 16));
    }

    @Override
    public final void accept(Object obj) {
        // Later `get` calls return this value; an argument that is not a `SurfaceSize` throws
        // here.
        this.layout = (SurfaceSize) obj;
    }

    public DivNtp(JSONObject jSONObject) {
        this.classId = 0;
        // Needs a non-null "layout" object in the JSON; errors from parsing the item go to
        // `ParsingErrorLogger.LOG`.
        this.layout = new LayoutItem(LeftSheetDelegateApp.getNonNullObject("layout", jSONObject), ParsingErrorLogger.LOG);
    }

    @Override
    public final void marshal(MemoryCacheService memoryCacheService) {
        // `layout` holds the variables object, whose `query` field is read as the by-point query.
        GetNowcastWidgetDataByPointQuery getNowcastWidgetDataByPointQuery = (GetNowcastWidgetDataByPointQuery) ((GetNowcastWidgetDataByIdQuery$variables$1) this.layout).query;
        memoryCacheService.writeDouble("lat", getNowcastWidgetDataByPointQuery.lat);
        memoryCacheService.writeDouble("lon", getNowcastWidgetDataByPointQuery.lon);
        memoryCacheService.writeString("lang", getNowcastWidgetDataByPointQuery.lang.rawValue);
        // The two icon types are fixed constants and are not taken from the query.
        memoryCacheService.writeString("nowIconType", "PNG_96");
        memoryCacheService.writeString("forecastIconType", "PNG_48");
        // `writeInt` takes the value before the key, unlike the double and string writers above.
        memoryCacheService.writeInt(getNowcastWidgetDataByPointQuery.mapWidth, "mapWidth");
        memoryCacheService.writeInt(getNowcastWidgetDataByPointQuery.mapHeight, "mapHeight");
        memoryCacheService.writeInt(getNowcastWidgetDataByPointQuery.mapZoom, "mapZoom");
        memoryCacheService.writeInt(getNowcastWidgetDataByPointQuery.mapScale, "mapScale");
    }

    @Override
    public final void onConfirmInfoBarButtonClicked(ConfirmInfoBar confirmInfoBar, boolean z) {
        // The bar is closed before the callback gets the button's boolean. Dismissal below passes
        // `FALSE`, so the callback cannot tell a dismissal from a false button.
        confirmInfoBar.closeInfoBar();
        ((QrResultViewController$$ExternalSyntheticLambda5) this.layout).run(z);
    }

    @Override
    public final void onInfoBarDismissed(InfoBar infoBar) {
        infoBar.closeInfoBar();
        ((QrResultViewController$$ExternalSyntheticLambda5) this.layout).run(Boolean.FALSE);
    }

    public final void addTag(String str, String str2) {
        // Tags with an empty value are not added; otherwise a `{name, value}` object is appended
        // to the array.
        if (DimensionKt.notEmpty(str2)) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("name", str);
                jSONObject.put("value", str2);
            } catch (JSONException unused) {
            }
            ((JSONArray) this.layout).put(jSONObject);
        }
    }

    @Override
    public final String toString() {
        // Only id 0 has a custom form, such as "layout=<item>; ". Every other id falls back to
        // `Object.toString`.
        switch (this.classId) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("layout=");
                sb.append((LayoutItem) this.layout);
                sb.append("; ");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final JSONObject writeToJSON() {
        // Mirrors the JSON constructor by nesting the item's JSON under "layout"; any throwable is
        // rethrown unchecked.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("layout", ((LayoutItem) this.layout).writeToJSON());
            return jSONObject;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to `T` is erased, so the original throwable propagates unchanged. The declared
        // return type lets callers write `throw rethrow(th)`.
        throw (T) thrown;
    }
}
