/*
 * Bundles many small, unrelated one-argument functions behind a single Function1 and picks which
 * one runs by the integer classId fixed at construction. Each branch casts its argument to the
 * type it expects, so a caller must pass the matching type or get a ClassCastException. The
 * functions include a UI state check, id extractors, JSON builder settings, header stub inflation,
 * import reporting, URL query normalization and tab group filters. Every classId not matched by
 * cases 0 to 28, including negative values, falls to the default branch, which returns the group
 * id of a history item.
 */
package com.yandex.browser.iot;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import coil.util.DrawableUtilsApp;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.iot.ui.IotUi$State;
import com.yandex.browser.iot.ui.IotUi$State$Shown;
import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.lib.customtab.omnibar.compose.tray.model.TrayIconData;
import com.yandex.browser.lib.dataimport.data.ImportGoogleDataBinder;
import com.yandex.browser.lib.slidepanel.tab.elements.TrayButton;
import com.yandex.browser.lib.slidepanel.tab.elements.TrayButtonsState;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.impl.group.history.ActiveTabGroupHistory;
import com.yandex.browser.lib.tab.params.group.SyncableTabGroup;
import com.yandex.browser.lib.tab.params.group.TabGroup;
import com.yandex.browser.lib.tab.params.group.TabGroupHomeInfo;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupIds;
import com.yandex.browser.lib.tab.params.group.WebTabGroupId;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.iot.interfaces.payment.PaymentDialogInterface$PaymentDialogResult;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonBuilder;
import org.chromium.base.ApplicationStatus;

public final class IotFragmentVisibilityImpl$$ExternalSyntheticLambda0 implements Function1 {
    /**
     * Selects the branch in invoke; it never changes after construction, so one instance always
     * runs the same function.
     */
    public final int classId;

    public IotFragmentVisibilityImpl$$ExternalSyntheticLambda0(Object obj, int i) {
        this.classId = i;
    }

    public IotFragmentVisibilityImpl$$ExternalSyntheticLambda0(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                IotUi$State state = (IotUi$State) obj;
                IotUi$State$Shown shown = IotUi$State$Shown.INSTANCE;
                // Returns true only when the state equals the Shown instance, and false for every
                // other state.
                return Boolean.valueOf(state.equals(shown));
            case 1:
                return KeyboardTeaser.info((YandexBrowserMainActivity) obj);
            case 2:
                Activity activity = (Activity) obj;
                // Builds a label of the form "[state]{activity}", where the state comes from
                // ApplicationStatus and the activity part is its toString.
                return "[" + ApplicationStatus.getStateForActivity(activity) + "]{" + activity + "}";
            case 3:
                PaymentDialogInterface$PaymentDialogResult result = (PaymentDialogInterface$PaymentDialogResult) obj;
                return Unit.INSTANCE;
            case 4:
                Map.Entry entry = (Map.Entry) obj;
                String kind = (String) entry.getKey();
                Set set = (Set) entry.getValue();
                // The entry maps a kind to the set of kinds it conflicts with; minus drops the
                // kind itself, so kind "a" with set {a, b} yields "kind 'a' is not compatible with
                // kinds [b]".
                return "kind '" + kind + "' is not compatible with kinds " + SetsKt.minus(set, kind);
            case 5:
                return (Uri) obj;
            case 6:
                View view = (View) obj;
                // Only a ViewGroup can hold the stub, so any other view is treated as absent and
                // nothing is inflated.
                if (!(view instanceof ViewGroup)) {
                    view = null;
                }
                if (view != null) {
                    ViewStub viewStub = (ViewStub) view.findViewById(com.yandex.yazeka.R.id.context_search_header);
                    // After a ViewStub inflates it removes itself from the hierarchy, so a second
                    // call on the same view finds null and inflates nothing more.
                    if (viewStub != null) {
                        FabTabFeature feature = Features.CONTEXT_SEARCH_SERP;
                        // The layout must be set before inflate; the "alice_ai_design" parameter,
                        // false by default, chooses between the two header layouts.
                        viewStub.setLayoutResource(ConfigCore.getParam_gJ3kvFI(feature, "alice_ai_design", false) ? com.yandex.yazeka.R.layout.context_search_collapsed_suggests_alice_ai_header : com.yandex.yazeka.R.layout.context_search_collapsed_suggests_alice_header);
                        viewStub.inflate();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                ((GraphicsLayerScope) obj).setClip(false);
                return Unit.INSTANCE;
            case 8:
                return ((TrayIconData) obj).getId();
            case 9:
                ImportGoogleDataBinder.State importState = (ImportGoogleDataBinder.State) obj;
                // Only a Requested state is reported; every other import state returns Unit
                // without logging.
                if (importState instanceof ImportGoogleDataBinder.State.Requested) {
                    ImportGoogleDataBinder.State.Requested requested = (ImportGoogleDataBinder.State.Requested) importState;
                    AbstractReporter reporter = ReportManager.getReporter("main");
                    // The event carries four flags taken from the request: passwords,
                    // autocomplete, bookmarks and history.
                    reporter.logEvent("googleimport_start_on_demand", MapsKt.mapOf(new Pair[]{new Pair<>("passwords", requested.getCopyPasswords()), new Pair<>("autocomplete", requested.getCopyAutocomplete()), new Pair<>("bookmarks", requested.getCopyBookmark()), new Pair<>("history", requested.getCopyHistory())}));
                }
                return Unit.INSTANCE;
            case 10:
                JsonBuilder json = (JsonBuilder) obj;
                // Ignoring unknown keys keeps decoding from failing when the input has fields the
                // target class lacks.
                json.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 11:
                Throwable throwable = (Throwable) obj;
                if (Log.isEnabled()) {
                    Objects.toString(throwable);
                }
                return Unit.INSTANCE;
            case 12:
                Throwable ignoredThrowable = (Throwable) obj;
                return Unit.INSTANCE;
            case 13:
                JsonBuilder json2 = (JsonBuilder) obj;
                json2.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 14:
                Uri uri = Uri.parse((String) obj);
                // When the marker parameter is absent the parsed URI is returned as a string
                // without rebuilding.
                String queryParameter = uri.getQueryParameter("vygoda-cb-active");
                if (queryParameter != null) {
                    // Rebuild the query without the marker, with names and values in sorted order.
                    Uri.Builder builder = uri.buildUpon();
                    builder.clearQuery();
                    List<String> names = new ArrayList<>();
                    // getQueryParameterNames yields each name once, and the marker name is left
                    // out here.
                    for (String name : uri.getQueryParameterNames()) {
                        if (!Intrinsics.areEqual(name, "vygoda-cb-active")) {
                            names.add(name);
                        }
                    }
                    // Sorting names and then each name's values makes the result independent of
                    // the input order: "?b=2&vygoda-cb-active=1&a=3&a=1" becomes "?a=1&a=3&b=2".
                    for (String name : CollectionsKt.sorted(names)) {
                        for (String value : CollectionsKt.sorted(uri.getQueryParameters(name))) {
                            builder.appendQueryParameter(name, value);
                        }
                    }
                    uri = builder.build();
                }
                return uri.toString();
            case 15:
                return ((TrayButton) obj).id;
            case 16:
                TrayButtonsState buttonsState = (TrayButtonsState) obj;
                return null;
            case 17:
                return DrawableUtilsApp.canBePromoted((TrayIcon) obj);
            case 18:
                byte b = ((Byte) obj).byteValue();
                // Formats the byte as two uppercase hex digits; a negative byte is shown as
                // unsigned, so -1 gives "FF" and 10 gives "0A".
                return String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            case 19:
                JsonBuilder json3 = (JsonBuilder) obj;
                json3.setIgnoreUnknownKeys(true);
                // With explicit nulls off, null properties are left out when encoding and absent
                // nullable ones decode as null.
                json3.setExplicitNulls(false);
                return Unit.INSTANCE;
            case 20:
                JsonBuilder json4 = (JsonBuilder) obj;
                json4.setIgnoreUnknownKeys(true);
                json4.setExplicitNulls(false);
                return Unit.INSTANCE;
            case 21:
                return ((TrayButton) obj).id;
            case 22:
                return ((TrayButton) obj).id;
            case 23:
                // Extracts the tab id, and the surrounding cases extract button or icon ids, for
                // use as keys by the caller.
                return ((TabController) obj).getTabId();
            case 24:
                return ((TrayButton) obj).id;
            case 25:
                TabGroup group = (TabGroup) obj;
                boolean result25 = false;
                // A group that is not savable is always false; past that check, an empty device id
                // gives true, and otherwise true needs home info whose device id is non-null and
                // empty.
                if (TabGroupIds.isSavable(group.getId())) {
                    if (group.getDeviceId().length() != 0) {
                        TabGroupHomeInfo homeInfo = group.getHomeInfo();
                        if (homeInfo != null) {
                            String deviceId = homeInfo.getDeviceId();
                            if (deviceId != null && deviceId.length() == 0) {
                                result25 = true;
                            }
                        }
                    } else {
                        result25 = true;
                    }
                }
                return Boolean.valueOf(result25);
            case 26:
                TabGroupId groupId = (TabGroupId) ((Map.Entry) obj).getKey();
                // Keeps only map entries whose key is a WebTabGroupId.
                return Boolean.valueOf(groupId instanceof WebTabGroupId);
            case 27:
                TabGroup group2 = (TabGroup) obj;
                boolean result27 = false;
                if (TabGroupIds.isSavable(group2.getId())) {
                    // A savable group is true when its device type is 0 or it is not a
                    // SyncableTabGroup; a syncable one with a nonzero type goes on to the checks
                    // below.
                    if (group2.getDeviceType() != 0 && (group2 instanceof SyncableTabGroup)) {
                        SyncableTabGroup syncableTabGroup = (SyncableTabGroup) group2;
                        // A default id with no home info is accepted at once; otherwise the home
                        // info field must exist and have device type 0.
                        if (!syncableTabGroup.id.isDefault() || group2.getHomeInfo() != null) {
                            TabGroupHomeInfo homeInfo2 = syncableTabGroup.homeInfo;
                            if (homeInfo2 != null && homeInfo2.getDeviceType() == 0) {
                                result27 = true;
                            }
                        } else {
                            result27 = true;
                        }
                    } else {
                        result27 = true;
                    }
                }
                return Boolean.valueOf(result27);
            case 28:
                // Both this case and the default branch return the history item's group id, so any
                // unmatched classId behaves like 28.
                return ((ActiveTabGroupHistory.Item) obj).groupId;
            default:
                return ((ActiveTabGroupHistory.Item) obj).groupId;
        }
    }
}
