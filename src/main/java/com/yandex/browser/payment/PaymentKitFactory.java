/*
 * Gathers many unrelated interface implementations in one class that holds no fields, so instances
 * share no state. Most of its code builds session tab states: the create methods mostly hand their
 * arguments to a matching Proto constructor, and conversions from another state kind fill defaults
 * such as tab id -1, zero times, an empty map and a random UUID. The static create builds a
 * payment kit controller on the application context and sets a light theme in static fields.
 * transformPage animates ViewPager pages, and the remaining listener, launcher and iterator
 * methods do nothing or return fixed values.
 */
package com.yandex.browser.payment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.galraro.logging.InflateUtils;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.linklibrary.LinkLibraryViewInfo;
import com.yandex.browser.passman.ItemsListLauncher;
import com.yandex.browser.personaldatamanager.mainmenu.AddingPopupFactory$AddingPopup;
import com.yandex.browser.preferences.next.viewcontroller.PreferenceViewController$Factory;
import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController;
import com.yandex.browser.profile.login.impl.internal.utils.ProfileLoginScreenResourcesProvider;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.rtm.AssertDelegate;
import com.yandex.browser.runtime.tests.RuntimeTester;
import com.yandex.browser.runtime.tests.RuntimeTestsViewKey;
import com.yandex.browser.session.tabstates.api.BookViewerTabState;
import com.yandex.browser.session.tabstates.api.BooksTabState;
import com.yandex.browser.session.tabstates.api.InitialContentState;
import com.yandex.browser.session.tabstates.api.PdfViewerTabState;
import com.yandex.browser.session.tabstates.api.PendingWebTabState;
import com.yandex.browser.session.tabstates.api.RestoreErrorTabState;
import com.yandex.browser.session.tabstates.api.SplitViewState;
import com.yandex.browser.session.tabstates.api.TabGroupTabState;
import com.yandex.browser.session.tabstates.api.TranslateTabState;
import com.yandex.browser.session.tabstates.api.TurboAppTabState;
import com.yandex.browser.session.tabstates.api.VersionedWebTabState;
import com.yandex.browser.session.tabstates.api.params.ContextAliceState;
import com.yandex.browser.session.tabstates.api.params.NativeState;
import com.yandex.browser.session.tabstates.api.params.NeuroState;
import com.yandex.browser.session.tabstates.api.params.TabSearchContext;
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory;
import com.yandex.browser.session.tabstates.impl.proto.ProtoBookViewerTabState;
import com.yandex.browser.session.tabstates.impl.proto.ProtoBooksTabState;
import com.yandex.browser.session.tabstates.impl.proto.ProtoContextAliceState;
import com.yandex.browser.session.tabstates.impl.proto.ProtoInitialTabState;
import com.yandex.browser.session.tabstates.impl.proto.ProtoNativeState;
import com.yandex.browser.session.tabstates.impl.proto.ProtoPdfViewerTabState;
import com.yandex.browser.session.tabstates.impl.proto.ProtoPendingTabState;
import com.yandex.browser.session.tabstates.impl.proto.ProtoRestoreErrorTabState;
import com.yandex.browser.session.tabstates.impl.proto.ProtoSearchContext;
import com.yandex.browser.session.tabstates.impl.proto.ProtoSplitGroupTabState;
import com.yandex.browser.session.tabstates.impl.proto.ProtoTranslateTabState;
import com.yandex.browser.session.tabstates.impl.proto.ProtoTurboAppTabState;
import com.yandex.browser.session.tabstates.impl.proto.ProtoWebTabState;
import com.yandex.browser.tabs.SearchTabState;
import com.yandex.browser.tabs.WebSearchTabState;
import com.yandex.browser.tabs.content.WebTabState;
import com.yandex.browser.tabs.singletab.StandaloneTabState;
import com.yandex.music.MusicListener;
import com.yandex.payment.sdk.core.PaymentInitFactory;
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode;
import com.yandex.payment.sdk.core.data.Merchant;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment;
import com.yandex.payment.sdk.model.data.AdditionalSettings;
import com.yandex.payment.sdk.transportcards.ui.FlexThemeKt;
import com.yandex.payment.sdk.ui.DefaultTheme;
import com.yandex.yazeka.R;

import com.yandex.browser.session.tabstates.impl.proto.NativeStateProto;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.builders.MapBuilder;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ClosedReceiveChannelException;

import org.chromium.content_public.browser.UserAgentOverrideParams;

import ru.rustore.sdk.appupdate.NotificationBarController;

import yads.bl0$$ExternalSyntheticLambda0;
import kotlin.collections.MapsKt;

public final class PaymentKitFactory implements ChannelIterator, LinkLibraryViewInfo, ItemsListLauncher, AddingPopupFactory$AddingPopup, PreferenceViewController$Factory, ProfileLoginScreenResourcesProvider, ExperimentsWrapper, AssertDelegate, RuntimeTester, TabStatesFactory, MusicListener, ViewPager.PageTransformer {

    /**
     * The argument is ignored; all three constructors do the same, since there is nothing to
     * initialise.
     */
    public PaymentKitFactory(Object o) {
    }

    @Override
    public final BooksTabState createBooksState(int i, UUID uuid) {
        return new ProtoBooksTabState(i, uuid);
    }

    @Override
    public final PdfViewerTabState createPdfViewerState(int i, String str, String str2, UUID uuid) {
        // The two strings reach the constructor in reversed order: str2 goes first, then str.
        return new ProtoPdfViewerTabState(i, str2, str, uuid);
    }

    @Override
    public final TranslateTabState createTranslateState(int i, String str, String str2, UUID uuid) {
        // As in the PDF overload, str2 is passed before str.
        return new ProtoTranslateTabState(i, str2, str, uuid);
    }

    @Override
    public final BookViewerTabState createBookViewerState(int i, String str, String str2, String str3, String str4, UUID uuid) {
        // str4 moves to the second position, ahead of str, str2 and str3, which keep their
        // relative order.
        return new ProtoBookViewerTabState(i, str4, str, str2, str3, uuid);
    }

    @Override
    public final VersionedWebTabState createWebState(PendingWebTabState pendingWebTabState) {
        ProtoWebTabState.Companion.getClass();
        String title = pendingWebTabState.getTitle();
        String url = pendingWebTabState.getUrl();
        // A pending tab has no id, times, Alice, neuro or search data yet, so the web state gets
        // tab id -1, zero enter time and sync version, an empty map and a fresh random UUID; only
        // title, URL, native state and user-agent override carry over.
        return new ProtoWebTabState(-1, 0L, 0L, null, pendingWebTabState.getNativeState(), null, null, title, url, MapsKt.emptyMap(), UUID.randomUUID(), pendingWebTabState.getUserAgentOverride());
    }

    @Override
    public final VersionedWebTabState createWebState(int i, long j, long j2, ContextAliceState contextAliceState, NativeState nativeState, NeuroState neuroState, TabSearchContext tabSearchContext, String str, String str2, Map map, UUID uuid, UserAgentOverrideParams userAgentOverrideParams) {
        // str2 and str swap places here; every other argument keeps its position.
        return new ProtoWebTabState(i, j, j2, contextAliceState, nativeState, neuroState, tabSearchContext, str2, str, map, uuid, userAgentOverrideParams);
    }

    @Override
    public final VersionedWebTabState createWebState(SplitViewState splitViewState) {
        ProtoWebTabState.Companion.getClass();
        String title = splitViewState.getTitle();
        String url = splitViewState.getUrl();
        // Unlike the pending-state overload, the split view's own tab id is kept, while times, map
        // and UUID are reset the same way.
        return new ProtoWebTabState(splitViewState.getTabId(), 0L, 0L, null, splitViewState.getNativeState(), null, null, title, url, MapsKt.emptyMap(), UUID.randomUUID(), splitViewState.getUserAgentOverride());
    }

    public PaymentKitFactory() {
    }

    public PaymentKitFactory(int i) {
    }

    /**
     * z selects the testing environment when true and production otherwise; the result is null
     * when no application context can be obtained, so callers must handle null.
     */
    public static NotificationBarController create(Context context, Payer payer, Merchant merchant, boolean z, AdditionalSettings additionalSettings) {
        PaymentSdkEnvironment paymentSdkEnvironment = z ? PaymentSdkEnvironment.TESTING : PaymentSdkEnvironment.PRODUCTION;
        Context applicationContext = context.getApplicationContext().getApplicationContext();
        // Without an application context the controller cannot be built, so the message is passed
        // on and null is returned before anything is created.
        if (applicationContext == null) {
            bl0$$ExternalSyntheticLambda0.m$1("Provide application context");
            return null;
        }
        new PaymentInitFactory(applicationContext, paymentSdkEnvironment, ConsoleLoggingMode.AUTOMATIC, 2);
        DefaultTheme theme = DefaultTheme.LIGHT;
        NotificationBarController paymentKit = new NotificationBarController(applicationContext.getApplicationContext(), payer, merchant, paymentSdkEnvironment, additionalSettings);
        // The theme goes into two static fields after the controller is built, so it applies
        // process-wide and each call writes the same light theme again.
        com.yandex.payment.sdk.ui.UtilsKt.value = theme;
        FlexThemeKt.value = theme;
        return paymentKit;
    }

    @Override
    public final BookViewerTabState createBookViewerState(String str, String str2, String str3) {
        // Uses tab id -1 and null name and UUID, as the other overloads without an id do.
        return new ProtoBookViewerTabState(-1, (String) null, str, str2, str3, (UUID) null);
    }

    @Override
    public final BooksTabState createBooksState() {
        return new ProtoBooksTabState(-1, (UUID) null);
    }

    @Override
    public final ContextAliceState createContextAliceState(String str, boolean z) {
        ProtoContextAliceState.Companion.getClass();
        // Returns null only when there is neither text nor the flag; for example (null, true) or
        // ("x", false) still yield a state.
        if (str == null && !z) {
            return null;
        }
        return new ProtoContextAliceState(str, z);
    }

    @Override
    public InitialContentState createInitialState() {
        return new ProtoInitialTabState();
    }

    @Override
    public final NativeState createNativeState(byte[] bArr, Integer num) {
        ProtoNativeState.Companion.getClass();
        if (bArr == null) {
            return null;
        }
        // Bytes are required but the size is optional: 12 stays 12, while null or -5 is stored as
        // -1.
        if (num == null || num.intValue() < 0) {
            num = null;
        }
        return new ProtoNativeState(bArr, num != null ? num.intValue() : -1);
    }

    @Override
    public final PdfViewerTabState createPdfViewerState(String str) {
        return new ProtoPdfViewerTabState(-1, (String) null, str, (UUID) null);
    }

    @Override
    public final PendingWebTabState createPendingState(String str, String str2, NativeState nativeState, UserAgentOverrideParams userAgentOverrideParams) {
        // The strings are swapped: str2 is passed first.
        return new ProtoPendingTabState(str2, str, nativeState, userAgentOverrideParams);
    }

    @Override
    public RestoreErrorTabState createRestoreErrorState() {
        return new ProtoRestoreErrorTabState();
    }

    @Override
    public final TabSearchContext createSearchContext(long j, String str) {
        // Arguments are reordered so the string comes first and the long second.
        return new ProtoSearchContext(str, j);
    }

    @Override
    public final SplitViewState createSplitViewState(NativeState nativeState, String str, UserAgentOverrideParams userAgentOverrideParams, boolean z) {
        return new ProtoSplitGroupTabState(nativeState, str, userAgentOverrideParams, z);
    }

    @Override
    public StandaloneTabState createStandaloneState(NativeState nativeState) {
        return new StandaloneTabState(nativeState);
    }

    @Override
    public TabGroupTabState createTabGroupState(int i, TabGroupTabState tabGroupTabState) {
        // The group's split view may be null; then the URL falls back to a fixed placeholder,
        // native state and user agent to null, and visibility to false.
        SplitViewState splitViewState = tabGroupTabState.getSplitViewState();
        String url = splitViewState != null ? splitViewState.getUrl() : null;
        if (url == null) {
            url = "splitview_invalid_url";
        }
        NativeState nativeState = splitViewState != null ? splitViewState.getNativeState() : null;
        UserAgentOverrideParams userAgentOverride = splitViewState != null ? splitViewState.getUserAgentOverride() : null;
        boolean visibility = splitViewState != null ? splitViewState.getVisibility() : false;
        // The native state is turned into its proto form before the group state is built.
        ProtoSplitGroupTabState protoSplitGroupTabState = new ProtoSplitGroupTabState(nativeState != null ? NativeStateProto.toProto(nativeState) : null, url, userAgentOverride, visibility);
        SparseArray hierarchyState = tabGroupTabState.getHierarchyState();
        int viewMode = tabGroupTabState.getViewMode();
        // Copies each SparseArray entry into an Integer-keyed map; for example keys 3 and 7 become
        // map keys 3 and 7 holding the same Parcelable values.
        MapBuilder mapBuilder = new MapBuilder();
        int size = hierarchyState.size();
        for (int i2 = 0; i2 < size; i2++) {
            mapBuilder.put(Integer.valueOf(hierarchyState.keyAt(i2)), (Parcelable) hierarchyState.valueAt(i2));
        }
        protoSplitGroupTabState.hierarchyStateProto = mapBuilder.build();
        // The map reflects the entries at this call, while hierarchyState keeps the same
        // SparseArray object, so later changes to that array show only in this field.
        protoSplitGroupTabState.hierarchyState = hierarchyState;
        // The given i, not anything read from the source group, becomes tabletTabGroup.
        protoSplitGroupTabState.tabletTabGroup = i;
        protoSplitGroupTabState.viewMode = viewMode;
        return protoSplitGroupTabState;
    }

    @Override
    public final TranslateTabState createTranslateState(String str, String str2) {
        // str2 again precedes str, with tab id -1 and a null UUID.
        return new ProtoTranslateTabState(-1, str2, str, (UUID) null);
    }

    @Override
    public final TurboAppTabState createTurboAppState(int i, long j, long j2, NativeState nativeState, String str, String str2, String str3, String str4, String str5, UUID uuid, UserAgentOverrideParams userAgentOverrideParams) {
        // str and str2 swap places; the other arguments keep their order.
        return new ProtoTurboAppTabState(i, j, j2, nativeState, str2, str, str3, str4, str5, uuid, userAgentOverrideParams);
    }

    @Override
    public final StandardPreferenceViewController createViewController(ViewGroup viewGroup) {
        // Inflates the settings row without attaching it to viewGroup, so the caller decides where
        // it is added.
        View inflate = InflateUtils.inflate(viewGroup, R.layout.bro_settings_item_new, viewGroup, false);
        return new StandardPreferenceViewController(inflate);
    }

    @Override
    public final VersionedWebTabState createWebState(TurboAppTabState turboAppTabState) {
        ProtoWebTabState.Companion.getClass();
        String title = turboAppTabState.getTitle();
        String url = turboAppTabState.getUrl();
        // Carries over the turbo app's tab id, enter time, sync version and thumbnail UUID, drops
        // Alice, neuro and search data, and starts with an empty map.
        return new ProtoWebTabState(turboAppTabState.getTabId(), turboAppTabState.getEnterTime(), turboAppTabState.getSyncVersion(), null, turboAppTabState.getNativeState(), null, null, title, url, MapsKt.emptyMap(), turboAppTabState.getThumbnailId(), turboAppTabState.getUserAgentOverride());
    }

    @Override
    public final VersionedWebTabState createWebStateFromOld(TabState tabState) {
        ProtoNativeState protoNativeState;
        Integer num;
        ProtoWebTabState.Companion.getClass();
        boolean isWebTab = tabState instanceof WebTabState;
        // Only web and the two search state kinds convert; any other TabState gives null.
        if (!isWebTab && !(tabState instanceof SearchTabState) && !(tabState instanceof WebSearchTabState)) {
            return null;
        }
        String title = tabState.getTitle();
        String url = tabState.getUrl();
        if (isWebTab) {
            WebTabState webTabState = (WebTabState) tabState;
            ProtoNativeState.Companion.getClass();
            // Native state comes only from a WebTabState's Chromium bundle; the size defaults to
            // -1 when its key is missing.
            Bundle chromiumState = webTabState.mChromiumState;
            byte[] byteArray = chromiumState != null ? chromiumState.getByteArray("TABBASE_CHROMIUM_STATE") : null;
            if (chromiumState != null) {
                num = Integer.valueOf(chromiumState.getInt("TABBASE_CHROMIUM_STATE_DECOMPRESSED_SIZE", -1));
            } else {
                num = null;
            }
            // No bytes means no native state; a negative size is stored as -1, matching
            // createNativeState.
            if (byteArray == null) {
                protoNativeState = null;
            } else {
                Integer decompressedSize = null;
                if (num != null && num.intValue() >= 0) {
                    decompressedSize = num;
                }
                int intValue = decompressedSize != null ? decompressedSize.intValue() : -1;
                protoNativeState = new ProtoNativeState(byteArray, intValue);
            }
        } else {
            // Search tabs keep only their title and URL.
            protoNativeState = null;
        }
        // Old states carry no id or user-agent override, so tab id -1, a random UUID and a null
        // override are used.
        return new ProtoWebTabState(-1, 0L, 0L, null, protoNativeState, null, null, title, url, MapsKt.emptyMap(), UUID.randomUUID(), null);
    }

    @Override
    public final int getRemoveDataButtonTextResource() {
        return R.string.profile_login_delete_profile_without_saving_button_text;
    }

    @Override
    public final int getSyncErrorTextResource() {
        return R.string.profile_login_delete_profile_sync_error_description;
    }

    @Override
    public final Object hasNext(Continuation continuation) {
        // Always reports no element without suspending, so this iterator is empty.
        return Boolean.FALSE;
    }

    /**
     * These popup, launcher, listener and watchdog callbacks do nothing, and both visibility
     * queries return false.
     */
    @Override
    public void hide() {
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void launch() {
    }

    @Override
    public Object next() {
        // Reached only if a caller ignores hasNext; it always throws a closed-channel exception.
        throw new ClosedReceiveChannelException("Stub Channel");
    }

    @Override
    public void onInitFinished() {
    }

    @Override
    public void onTargetViewShown(RuntimeTestsViewKey runtimeTestsViewKey, List list) {
    }

    @Override
    public void show() {
    }

    @Override
    public final void startViewWatchdog(RuntimeTestsViewKey runtimeTestsViewKey) {
    }

    @Override
    public void transformPage(View view, float f) {
        float remaining;
        float width;
        float alpha;
        float scale;
        // Only pages left of centre (f below 0) are moved, shrunk and dimmed; for f = -0.5 the
        // page shifts right by 0.325 of its width, scales to 0.95 and gets alpha 30.
        if (f < 0.0f) {
            remaining = 1 - Math.abs(f);
            // A positive shift works against the page's leftward movement; at f = -1 it sits 0.65
            // of its width right of where it would be.
            width = view.getWidth() * (-f) * 0.65f;
            // Scale runs linearly from 0.9 at f = -1 to 1.0 at f = 0.
            scale = (remaining * 0.100000024f) + 0.9f;
            // Alpha grows by 60 per page of offset; shifted into the top byte with zero colour
            // bits it gives a black overlay of that alpha out of 255.
            alpha = (int) Math.abs(f * 60);
            // Value 4 hides the page and its descendants from accessibility services while it is
            // off to the left.
            view.setImportantForAccessibility(4);
            // Darken pages that move out to the left
            view.setForeground(new ColorDrawable(((int) alpha) << 24));
        } else {
            // Value 1 makes the page important for accessibility again, and pages at or right of
            // centre stay in place at full size.
            view.setImportantForAccessibility(1);
            width = 0.0f;
            scale = 1.0f;
        }
        view.setTranslationX(width);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    @Override
    public boolean visible() {
        return false;
    }
}
