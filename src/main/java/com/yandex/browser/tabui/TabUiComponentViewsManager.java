/*
 * Tracks which tab UI component views belong to which ComponentType and positions them vertically.
 * Each registered provider gets a per-type translation from calculateTranslation plus its own base
 * offset, and a gravity from componentGravity. Registration records the provider in
 * ComponentsHolder twice, once as provider to type and once as type to provider to Data. It also
 * attaches a per-type create listener that lays out views created later. updateViews repositions
 * views that already exist, then walks each dependent type recursively, so changing one type's
 * translation also shifts the types that depend on it.
 */
package com.yandex.browser.tabui;

import kotlin.collections.MapsKt;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.base.utils.viewprovider.ViewProvider;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider$OnCreateListener;


public abstract class TabUiComponentViewsManager {
    public final ComponentsHolder componentsHolder = new ComponentsHolder();
    /**
     * Holds one create listener per ComponentType, so removeTabComponentView can detach the same
     * instance that addTabComponentView attached.
     */
    public final EnumMap initializers = new EnumMap(ComponentType.class);
    public abstract int calculateTranslation(ComponentType componentType);

    public abstract int componentGravity(ComponentType componentType);

    public final void addTabComponentView(ViewProvider viewProvider, ComponentType type, int i) {
        final int translation = i;
        // Removing first lets a provider be re-added under another type or offset without leaving
        // a stale entry in the old type's map or its old listener attached.
        removeTabComponentView(viewProvider);
        Data data = new Data(translation);
        ComponentType typeArg = type;
        // Applies the type's gravity and translation once the provider's view is created.
        BaseViewProvider$OnCreateListener listener = new BaseViewProvider$OnCreateListener() {
            @Override // com.yandex.browser.base.utils.viewprovider.BaseViewProvider.OnCreateListener
            public final void onViewCreate(BaseViewProvider baseViewProvider) {
                // Views not yet prepared are skipped here, and updateViews skips them too.
                if (baseViewProvider.isViewPrepared()) {
                    TabUiComponentViewsManager manager = TabUiComponentViewsManager.this;
                    View view = baseViewProvider.getView();
                    android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    FrameLayout.LayoutParams newLayoutParams;
                    if ((layoutParams instanceof android.widget.FrameLayout.LayoutParams)) {
                        newLayoutParams = (android.widget.FrameLayout.LayoutParams) layoutParams;
                    } else
                        newLayoutParams = null;
                    FrameLayout.LayoutParams layoutParams3 = newLayoutParams;
                    // Gravity is set only when the view has FrameLayout parameters; views with
                    // other parameter types keep their gravity but still get the translation
                    // below.
                    if (layoutParams3 != null) {
                        layoutParams3.gravity = manager.componentGravity(typeArg);
                        view.setLayoutParams(layoutParams3);
                    }
                    // For example, a type translation of 40 and an offset of 10 place the view 50
                    // pixels down.
                    int translationY = manager.calculateTranslation(typeArg) + translation;
                    baseViewProvider.getView().setTranslationY(translationY);
                }
            }
        };
        ComponentsHolder componentsHolder = this.componentsHolder;
        ((HashMap) componentsHolder.typeByProvider).put(viewProvider, typeArg);
        EnumMap enumMap = (EnumMap) componentsHolder.componentsByType;
        Object objComputeIfAbsent = enumMap.get(typeArg);
        if (objComputeIfAbsent == null) {
            objComputeIfAbsent = new HashMap();
            enumMap.put(typeArg, objComputeIfAbsent);
        }
        ((Map) objComputeIfAbsent).put(viewProvider, data);
        // The first listener stored for a type is reused for every later provider of that type.
        Object objComputeIfAbsent2 = this.initializers.get(type);
        if (objComputeIfAbsent2 == null) {
            objComputeIfAbsent2 = listener;
            this.initializers.put(type, objComputeIfAbsent2);
        }
        viewProvider.addListener((BaseViewProvider$OnCreateListener) objComputeIfAbsent2);
    }
    public final void removeTabComponentView(ViewProvider viewProvider) {
        ComponentsHolder componentsHolder = this.componentsHolder;
        // A provider that was never added returns null here, and the method then does nothing.
        ComponentType typeRemove = (ComponentType) ((HashMap) componentsHolder.typeByProvider).remove(viewProvider);
        if (typeRemove != null) {
            ((Map) ((EnumMap) componentsHolder.componentsByType).get(typeRemove)).remove(viewProvider);
        }
        if (typeRemove != null) {
            viewProvider.removeListener((BaseViewProvider$OnCreateListener) this.initializers.get(typeRemove));
        }
    }
    public final void updateViews(ComponentType type) {
        Data data;
        // The type's translation is computed once and added to each provider's own
        // baseTranslation.
        int translation = calculateTranslation(type);
        ComponentsHolder componentsHolder = this.componentsHolder;
        Map map = (Map) ((EnumMap) componentsHolder.componentsByType).get(type);
        // A type with no providers yet is treated as an empty map, so its dependent types are
        // still refreshed.
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            ViewProvider viewProvider = (ViewProvider) entry.getKey();
            data = (Data) entry.getValue();
            if (viewProvider.isViewPrepared()) {
                viewProvider.getView().setTranslationY(data.baseTranslation + translation);
            }
        }
        // Dependent types are refreshed after this type's own views, each using its own
        // calculateTranslation.
        Iterator it2 = type.getDependentTypes().iterator();
        while (it2.hasNext()) {
            updateViews((ComponentType) it2.next());
        }
    }
}
