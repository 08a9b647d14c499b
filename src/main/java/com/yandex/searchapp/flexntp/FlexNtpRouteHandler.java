/*
 * Routes flex navigation requests onto the fragments of one FragmentManager. forward and overlay
 * both call forwardWithAnimationIfNeeded, which builds a document fragment with the injected
 * factory, replaces the secondary content container with it and records the change on the back
 * stack; the two differ only in the animators they pass. showPopup instead packs the query,
 * document and display flags into the arguments of a new FlexBottomSheetFragment and adds it over
 * the current content without a back stack entry. backward undoes either kind: it hides a bottom
 * sheet on top, otherwise it pops the back stack.
 */
package com.yandex.searchapp.flexntp;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yandex.browser.accessibility.LastFocusHolder;
import com.yandex.searchapp.flexntp.bottomsheet.FlexBottomSheetFragment;
import com.yandex.searchapp.flexntp.bottomsheet.JsonUtils;
import com.yandex.yazeka.R;

import flex.core.model.Action;
import flex.core.model.Document;
import flex.core.query.DocumentQuery;
import flex.feature.de.fault.navigation.DefaultRouteHandler$FragmentFactory;
import flex.network.cache.model.Headers;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import okhttp3.ConnectionPoolApp;
import org.commonmark.node.FlexOverlayRegistry;
import org.commonmark.node.NodeApp;
import org.threeten.bp.zone.ZoneRulesApp;

public final class FlexNtpRouteHandler extends NodeApp {
    /**
     * Creates the fragment for each forward or overlay step from the query, the document and the
     * extra map.
     */
    public final DefaultRouteHandler$FragmentFactory documentFragmentFactory;
    /**
     * Only its handler field is read, cast to a Provider, and stored by label in each bottom
     * sheet's arguments under "dependencies_label".
     */
    public final SearchAppFlexRouteHandlerProvider$EngineProviderHolder bottomSheetFragmentFactory;
    /**
     * Every transaction this handler commits, and every top or first fragment lookup, goes through
     * this manager.
     */
    public final FragmentManager manager;

    public FlexNtpRouteHandler(
            FragmentManager manager,
            DefaultRouteHandler$FragmentFactory defaultRouteHandler$FragmentFactory,
            SearchAppFlexRouteHandlerProvider$EngineProviderHolder fpsLogger,
            ConnectionPoolApp connectionPool,
            Headers headers,
            LastFocusHolder lastFocusHolder,
            FlexOverlayRegistry overlayRegistry) {
        super(
                manager,
                connectionPool,
                headers,
                lastFocusHolder,
                overlayRegistry
        );

        this.manager = manager;
        this.documentFragmentFactory = defaultRouteHandler$FragmentFactory;
        this.bottomSheetFragmentFactory = fpsLogger;
    }

    @Override
    public boolean backward(LinkedHashMap linkedHashMap, boolean z) {
        // The last fragment in the manager's list is taken as the topmost one. When the manager
        // holds no fragments this is null, which falls through to popBackStack.
        Fragment fragment = (Fragment) CollectionsKt.lastOrNull(this.manager.getFragments());
        // showPopup adds bottom sheets without a back stack entry, so popping would not remove
        // them; they are hidden instead.
        if (fragment instanceof FlexBottomSheetFragment) {
            ((FlexBottomSheetFragment) fragment).hide();
        } else {
            this.manager.popBackStack();
        }
        // Always reports the back step as handled, whether or not anything was on the back stack.
        return true;
    }

    @Override
    public boolean forward(DocumentQuery documentQuery, Document jsonObject, boolean z, Map linkedHashMap) {
        // Enter and exit use the left-named animators, and popEnter and popExit use the
        // right-named ones.
        forwardWithAnimationIfNeeded(
                documentQuery,
                jsonObject,
                z,
                R.animator.flex_slide_in_left,
                R.animator.flex_slide_out_to_left,
                R.animator.flex_slide_in_right,
                R.animator.flex_slide_out_to_right,
                linkedHashMap
        );
        return true;
    }

    /**
     * The four Integers are the enter, exit, popEnter and popExit animator ids, in
     * setCustomAnimations order, and they are applied only when z is true.
     */
    public void forwardWithAnimationIfNeeded(
            DocumentQuery documentQuery,
            Document jsonObject,
            boolean z,
            Integer valueOf,
            Integer valueOf2,
            Integer valueOf3,
            Integer valueOf4,
            Map linkedHashMap) {
        Fragment fragment = documentFragmentFactory.create(documentQuery, jsonObject, linkedHashMap);
        BackStackRecord beginTransaction = new BackStackRecord(manager);
        // Allowing reordering lets the manager optimize this transaction's operations together
        // with other pending ones.
        beginTransaction.mReorderingAllowed = true;
        if (z) {
            // A null exit or popEnter becomes the no-op animator, while enter and popExit pass
            // through as given. overlay passes null for both, so the covered fragment stays still
            // while the new one slides in from the top and later slides out to the bottom.
            beginTransaction.setCustomAnimations(
                    valueOf,
                    valueOf2 != null ? valueOf2 : R.animator.flex_no_op_anim,
                    valueOf3 != null ? valueOf3 : R.animator.flex_no_op_anim,
                    valueOf4
            );
        }
        // Recording the replace on the back stack lets backward's popBackStack bring back the
        // previous fragment.
        beginTransaction.addToBackStack(null);
        beginTransaction.replace(R.id.flex_ntp_secondary_fragments_content, fragment, null);
        beginTransaction.commitInternal(true, true);
        // Keep the first fragment below the ones stacked over it.
        Fragment fragment2 = (Fragment) CollectionsKt.firstOrNull(this.manager.getFragments());
        if (fragment2 != null) {
            View v = fragment2.getView();
            if (v != null) {
                // A first fragment whose view has not been created yet is skipped.
                v.setElevation(-1.0f);
            }
        }
    }

    /**
     * Supplies only enter and popExit animators; the nulls are replaced in
     * forwardWithAnimationIfNeeded.
     */
    @Override
    public boolean overlay(DocumentQuery documentQuery, Document jsonObject, boolean z, boolean z2, LinkedHashMap linkedHashMap) {
        forwardWithAnimationIfNeeded(
                documentQuery,
                jsonObject,
                z,
                R.animator.flex_slide_in_top,
                null,
                null,
                R.animator.flex_slide_out_to_bottom,
                linkedHashMap
        );
        return true;
    }

    @Override
    public boolean showPopup(
            DocumentQuery documentQuery, Document jsonObject, boolean z, boolean z2, boolean z3,
            boolean z4, Float f, boolean z5, LinkedHashMap linkedHashMap, Action intent) {
        // The holder's handler must be a Provider, or this cast throws ClassCastException.
        Provider provider = (Provider) this.bottomSheetFragmentFactory.handler;
        FlexBottomSheetFragment flexBottomSheetFragment = new FlexBottomSheetFragment();
        // The "query" sub-bundle is added only for a non-null query, and the other keys are added
        // regardless.
        Bundle bundle = new Bundle(6);
        if (documentQuery != null) {
            Bundle bundle2 = new Bundle(3);
            bundle2.putString("path", documentQuery.getPath());

            Map params = documentQuery.getParams();
            Bundle bundle3 = new Bundle(params.size());
            // Each param's value collection becomes a String array under the same key, so "q"
            // mapped to ["a", "b"] is stored as a two-element array. A non-String element makes
            // toArray throw ArrayStoreException.
            for (Iterator it = params.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                bundle3.putStringArray(
                        (String) entry.getKey(),
                        (String[]) ((Collection) entry.getValue()).toArray(new String[0])
                );
            }
            bundle2.putBundle("params", bundle3);

            Map body = documentQuery.getBody();
            JsonObject jsonObject2 = null;
            String str = null;
            // JsonUtils.wrap turns each body value into a JsonElement, and the LinkedHashMap keeps
            // the body's iteration order.
            if (body != null) {
                Map map = new LinkedHashMap<>(MapsKt.mapCapacity(body.size()));
                for (Iterator<Map.Entry> it2 = body.entrySet().iterator(); it2.hasNext(); ) {
                    Map.Entry next = it2.next();
                    map.put(next.getKey(), JsonUtils.wrap(next.getValue()));
                }
                jsonObject2 = new JsonObject(map);
            }
            // The body is stored as a JSON string. An empty body map gives "{}", and a null body
            // leaves str null, so "body" is stored as null.
            if (jsonObject2 != null) {
                Json json = Json.Default;
                KSerializer serializerByTypeToken = (KSerializer) ZoneRulesApp.serializer(json.getSerializersModule(), Reflection.typeOf(JsonElement.class));
                str = json.encodeToString(serializerByTypeToken, jsonObject2);
            }
            bundle2.putString("body", str);
            bundle.putBundle("query", bundle2);
        }
        // Only the label returned by DocumentStorage.persist goes into the Bundle, not the
        // document itself.
        if (jsonObject != null) {
            bundle.putString(
                    "document_label",
                    FlexBottomSheetFragment.DocumentStorage.INSTANCE.persist(jsonObject)
            );
        }
        bundle.putBoolean("fullscreen", z);
        bundle.putBoolean("close_on_tap_outside", z2);
        bundle.putBoolean("close_on_slide_down", z3);
        bundle.putBoolean("dim_background", z4);
        // When no height is given, default_height is left out rather than stored as a sentinel.
        if (f != null) {
            bundle.putFloat("default_height", f.floatValue());
        }
        bundle.putBoolean("should_load_by_query", z5);
        // The engine Provider goes into the Bundle the same way, as a label from
        // FlexNtpDocumentEngineCreatorStorage.
        bundle.putString(
                "dependencies_label",
                FlexNtpDocumentEngineCreatorStorage.INSTANCE.persist(provider)
        );
        flexBottomSheetFragment.setArguments(bundle);
        BackStackRecord beginTransaction = new BackStackRecord(manager);
        // Op command 1 is FragmentTransaction's add, so the sheet sits on top of the current
        // fragment instead of replacing it. No back stack entry is recorded.
        beginTransaction.doAddOp(R.id.flex_ntp_secondary_fragments_content, flexBottomSheetFragment, null, 1);
        beginTransaction.commitInternal(true, true);
        // Same elevation step as in forwardWithAnimationIfNeeded, so the first fragment stays
        // under the sheet.
        Fragment fragment2 = (Fragment) CollectionsKt.firstOrNull(this.manager.getFragments());
        if (fragment2 != null) {
            View v = fragment2.getView();
            if (v != null) {
                v.setElevation(-1.0f);
            }
        }
        return true;
    }
}
