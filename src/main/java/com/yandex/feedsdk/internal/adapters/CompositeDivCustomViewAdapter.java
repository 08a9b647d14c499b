/*
 * Routes DivKit custom views to one of several delegate adapters chosen by the div's customType.
 * Only isCustomTypeSupported fills the type-to-adapter cache: it asks the delegates in list order
 * and remembers the first one that claims the type. preload, createView, bindView and release only
 * read that cache, so a type must pass isCustomTypeSupported before these calls reach a delegate.
 * Otherwise they fall back to an empty preload reference, a blank View, or doing nothing.
 */
package com.yandex.feedsdk.internal.adapters;

import android.view.View;

import com.yandex.div.core.DivCustomContainerViewAdapter;
import com.yandex.div.core.DivPreloader;
import com.yandex.div.core.state.DivStatePath;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.DivCustom;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;

public final class CompositeDivCustomViewAdapter implements DivCustomContainerViewAdapter {

    public final ArrayList adapters;
    /**
     * Insertion-ordered cache that gains one entry per distinct supported type and is never
     * cleared; unsupported types are not stored, so they are checked against every delegate again
     * on each query.
     */
    public final LinkedHashMap customTypeToAdapter = new LinkedHashMap();

    @Override
    public final DivPreloader.PreloadReference preload(DivCustom divCustom, DivPreloader.Callback callback) {
        DivCustomContainerViewAdapter adapter = (DivCustomContainerViewAdapter) customTypeToAdapter.get(divCustom.customType);
        // With no cached delegate, preload returns the shared EMPTY reference instead of calling
        // back.
        return adapter != null ? adapter.preload(divCustom, callback) : DivPreloader.PreloadReference.EMPTY;
    }

    public CompositeDivCustomViewAdapter(ArrayList adapters) {
        this.adapters = adapters;
    }

    @Override
    public final View createView(DivCustom divCustom,
                                 Div2View div2View,
                                 ExpressionResolver expressionResolver,
                                 DivStatePath path) {
        DivCustomContainerViewAdapter adapter = (DivCustomContainerViewAdapter) customTypeToAdapter.get(divCustom.customType);
        // An uncached type still gets a plain, empty View built on the Div2View's context, so
        // callers never receive null here.
        return adapter != null ?
                adapter.createView(divCustom, div2View, expressionResolver, path) :
                new View(div2View.getContext());
    }

    @Override
    public final boolean isCustomTypeSupported(String str) {
        // Example: with adapters [A, B] both supporting "x", the first call asks A, caches A and
        // returns true; later calls return true straight from the cache without asking A or B
        // again.
        if (!customTypeToAdapter.containsKey(str)) {
            // Remember the first adapter that supports this type
            ArrayList adapters = this.adapters;
            int adaptersSize = adapters.size();
            DivCustomContainerViewAdapter adapter = null;
            for (int i = 0; i < adaptersSize; i++) {
                Object value = adapters.get(i);
                if (((DivCustomContainerViewAdapter) value).isCustomTypeSupported(str)) {
                    adapter = (DivCustomContainerViewAdapter) value;
                    break;
                }
            }
            DivCustomContainerViewAdapter adapter1 = adapter;
            // No delegate matched, so nothing is cached and the type stays unsupported.
            if (adapter1 == null) {
                return false;
            }

            customTypeToAdapter.put(str, adapter1);
        }

        return true;
    }

    @Override
    public final void release(View view, DivCustom div) {
        // release is a no-op for types that never passed isCustomTypeSupported.
        DivCustomContainerViewAdapter adapter = (DivCustomContainerViewAdapter) customTypeToAdapter.get(div.customType);
        if (adapter != null) {
            adapter.release(view, div);
        }
    }

    @Override
    public final void bindView(View view,
                               DivCustom div,
                               Div2View div2View,
                               ExpressionResolver expressionResolver,
                               DivStatePath path) throws JSONException {
        DivCustomContainerViewAdapter adapter = (DivCustomContainerViewAdapter) customTypeToAdapter.get(div.customType);
        // Unknown types are skipped silently, so a JSONException can only come from the delegate's
        // bindView.
        if (adapter == null) {
            return;
        }

        adapter.bindView(view, div, div2View, expressionResolver, path);
    }
}
