/*
 * Builds the screen's feature flags: a fixed list of string keys, each paired with an on/off value
 * taken from mode availability, screen parameters or a constant. The key-to-state map is built
 * lazily on first read and then cached. The set of all keys and the set of keys switched on are
 * both derived from that cached map, also lazily, so provider values are read once and later
 * changes to them do not show. Only the enabled set has a getter method.
 */
package com.yandex.smartcam.screen;

import com.yandex.smartcam.screen.mode.ModeAvailabilityProviderImpl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class SupportedFeatures {
    public final DefaultSmartCameraScreenParamsProvider screenParamsProvider;
    public final ModeAvailabilityProviderImpl modesAvailabilityProvider;

    public final Lazy featuresWithState$delegate;

    public final Lazy availableFeatures$delegate;

    public final Lazy enabledFeatures$delegate;

    public SupportedFeatures(DefaultSmartCameraScreenParamsProvider screenParamsProvider, ModeAvailabilityProviderImpl modesAvailabilityProvider) {
        this.screenParamsProvider = screenParamsProvider;
        this.modesAvailabilityProvider = modesAvailabilityProvider;
        // These calls only register the builders, and nothing is computed until a getValue call.
        // Kotlin's default lazy mode is synchronized, so concurrent first reads still build each
        // value once. The two derived values read featuresWithState through its own Lazy, so
        // whichever is read first also triggers the map build.
        this.featuresWithState$delegate = LazyKt.lazy(this::buildFeaturesWithState);
        this.availableFeatures$delegate = LazyKt.lazy(this::buildAvailableFeatures);
        this.enabledFeatures$delegate = LazyKt.lazy(this::buildEnabledFeatures);
    }

    // Every known feature key mapped to whether it is turned on.
    private Map buildFeaturesWithState() {
        Boolean enabled = Boolean.TRUE;
        Boolean disabled = Boolean.FALSE;
        // The map has fourteen distinct keys: six constant true, one constant false, four from
        // mode availability and three from screen parameters. Kotlin's mapOf keeps this listing
        // order, and the derived sets follow it.
        return MapsKt.mapOf(new Pair[] {
            new Pair<>("mode_multipage_scanner", (Boolean) this.modesAvailabilityProvider.isScannerAvailable$delegate.getValue()),
            new Pair<>("mode_text", (Boolean) this.modesAvailabilityProvider.isTextAvailable$delegate.getValue()),
            new Pair<>("mode_homework", (Boolean) this.modesAvailabilityProvider.isHomeworkAvailable$delegate.getValue()),
            new Pair<>("mode_goods", (Boolean) this.modesAvailabilityProvider.isGoodsAvailable$delegate.getValue()),
            new Pair<>("share_dialog", enabled),
            new Pair<>("barcode_product_search", this.screenParamsProvider.isBarcodeProductSearchEnabled),
            new Pair<>("history", enabled),
            new Pair<>("gallery_no_permission_promo_enabled", disabled),
            new Pair<>("features_feed", enabled),
            new Pair<>("search_auto_models", this.screenParamsProvider.isSearchAutoModelsEnabled),
            new Pair<>("feedback_form", enabled),
            new Pair<>("multimodality_search_enabled", this.screenParamsProvider.multimodalEnabled),
            new Pair<>("smartcamera_v2", enabled),
            new Pair<>("multimodality_uplift", enabled)
        });
    }

    private Set buildAvailableFeatures() {
        // Always holds all fourteen keys, whether on or off.
        return CollectionsKt.toSet((Iterable) ((Map) this.featuresWithState$delegate.getValue()).keySet());
    }

    private Set buildEnabledFeatures() {
        Map featuresWithState = (Map) this.featuresWithState$delegate.getValue();
        LinkedHashMap enabledFeatures = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) featuresWithState.entrySet()) {
            // A key is kept only when its value is true. For example, with all four modes
            // available and the three parameter flags off, the result is the four mode keys plus
            // the six constant-true keys, ten in all. The gallery promo key never appears.
            if ((Boolean) entry.getValue()) {
                enabledFeatures.put(entry.getKey(), entry.getValue());
            }
        }
        return CollectionsKt.toSet((Iterable) enabledFeatures.keySet());
    }

    public final Set getEnabledFeatures() {
        return (Set) this.enabledFeatures$delegate.getValue();
    }
}
