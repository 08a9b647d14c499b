/*
 * Tracks, for each Android view, the div state paths it is bound to under a fixed list of state
 * names, and the Div2View it belongs to. bindView parses the JSON payload's states and appends
 * their paths. unbindView removes those paths and forgets the view once every list is empty. Both
 * parse the payload the same way, through parsePayloadStates.
 */
package com.yandex.browser.div;

import android.view.View;

import androidx.webkit.WebViewFeatureApp;

import com.yandex.div.core.state.DivStatePath;
import com.yandex.div.core.view2.Div2View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ViewBindingsInExtension {
    public final List stateNames;
    /**
     * Maps each view to its Div2View; an entry is added by bindView and removed together with the
     * matching divStateBindings entry.
     */
    public final LinkedHashMap divBindings = new LinkedHashMap();
    /**
     * Maps each view to a map from state name to its bound DivStatePath list; views are held
     * strongly until unbindView empties them.
     */
    public final LinkedHashMap divStateBindings = new LinkedHashMap();

    public ViewBindingsInExtension(List list) {
        this.stateNames = list;
    }

    /**
     * Copies stateNames into an array and lets parseMultipleStates pull those states out of the
     * payload, keyed by state name.
     */
    public final LinkedHashMap parsePayloadStates(JSONObject jSONObject) {
        List list = this.stateNames;
        String[] strArr = (String[]) list.toArray(new String[0]);
        return WebViewFeatureApp.parseMultipleStates(jSONObject, (String[]) Arrays.copyOf(strArr, strArr.length));
    }

    public final void bindView(Div2View divView, View view, JSONObject jSONObject) {
        LinkedHashMap linkedHashMap = this.divStateBindings;
        Object obj = linkedHashMap.get(view);
        // A first bind creates one empty list per state name, so a view bound with names [a, b]
        // starts as {a: [], b: []}.
        if (obj == null) {
            obj = new LinkedHashMap();
            for (String str : (List<String>) this.stateNames) {
                ((Map) obj).put(str, new ArrayList());
            }
        }
        Map map = (Map) obj;
        LinkedHashMap parsePayloadStates = parsePayloadStates(jSONObject);
        for (String str2 : (Set<String>) parsePayloadStates.keySet()) {
            List list = (List) parsePayloadStates.get(str2);
            if (list != null) {
                List list2 = (List) map.get(str2);
                // Parsed states with no list here are skipped. addAll keeps duplicates, so binding
                // the same path twice stores it twice.
                if (list2 != null) {
                    list2.addAll(list);
                }
            }
        }
        // For a known view this re-puts the same map. The Div2View is overwritten on every bind.
        linkedHashMap.put(view, map);
        this.divBindings.put(view, divView);
    }

    public final void unbindView(View view, JSONObject jSONObject) {
        Map map = (Map) this.divStateBindings.get(view);
        // Unbinding a view that was never bound, or was already dropped, does nothing.
        if (map != null) {
            LinkedHashMap parsePayloadStates = parsePayloadStates(jSONObject);
            for (String str : (Set<String>) parsePayloadStates.keySet()) {
                List list = (List) parsePayloadStates.get(str);
                if (list != null) {
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        DivStatePath divStatePath = (DivStatePath) it2.next();
                        List list2 = (List) map.get(str);
                        if (list2 != null) {
                            // List.remove drops one occurrence, so a path bound twice needs two
                            // unbinds. Example: {a: [p1], b: []} unbound with a: [p1] becomes {a:
                            // [], b: []}, which the check below then drops.
                            list2.remove(divStatePath);
                        }
                    }
                }
            }
            LinkedHashMap linkedHashMap = this.divStateBindings;
            linkedHashMap.put(view, map);
            // Drop the view once none of its states has bound paths left.
            Collection values = map.values();
            // values is empty only when stateNames is empty; the view is then dropped at once.
            if (values.isEmpty()) {
                linkedHashMap.remove(view);
                this.divBindings.remove(view);
            } else {
                // The scan stops at the first non-empty list and keeps the view; reaching the end
                // means every list is empty.
                Iterator it3 = values.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        linkedHashMap.remove(view);
                        this.divBindings.remove(view);
                        break;
                    } else if (!((List) it3.next()).isEmpty()) {
                        break;
                    }
                }
            }
        }
    }
}
