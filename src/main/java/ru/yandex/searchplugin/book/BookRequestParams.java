/*
 * Adds request parameters to a shared collector, picking one fixed parameter set by the class id
 * given at construction. Each branch either writes one or more key/value pairs into the collector
 * and returns its refs, or returns an empty list when its feature flag, config param or stored
 * hash is not present. The preferences constructor always picks branch 3, the palette-hash branch.
 */
package ru.yandex.searchplugin.book;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ForceSpotterOff;
import com.yandex.browser.config.di.CompositeConditions;

import kotlin.collections.CollectionsKt;

import ru.yandex.searchplugin.morda.net.params.BaseRequestParams;
import ru.yandex.searchplugin.morda.net.params.RequestParamsCollector;

public final class BookRequestParams extends BaseRequestParams {

    /**
     * Chooses the switch branch in getParams: ids 0 to 11 have their own cases, and any other
     * value falls to the default new_nav_panel parameter.
     */
    public final int classId;

    public BookRequestParams(int classId) {
        super();
        this.classId = classId;
    }

    public BookRequestParams(CommonPreferencesWrapperImpl preferences) {
        super();
        // Fixes the id at 3, so this instance sends only the stored palette hash, and only when
        // that hash exists.
        this.classId = 3;
    }

    @Override  // ru.yandex.searchplugin.morda.net.params.BaseRequestParams
    public final Iterable getParams(RequestParamsCollector carrier) {
        switch (this.classId) {
            case 0: {
                Config.isBrowser();
                carrier.param("book_reader", "1");
                return carrier.refs;
            }
            case 1: {
                if (!Features.FLEX_SINGLE_COMPONENT.isEnabled()) {
                    return CollectionsKt.emptyList();
                }
                carrier.param("flex_auto_update_data", "1");
                return carrier.refs;
            }
            case 2: {
                ForceSpotterOff flexSingleComponentFeature = Features.FLEX_SINGLE_COMPONENT;
                // Reads the boolean use_nested_response under the flex single component feature,
                // falling back to false when the param is unset.
                if (!ConfigCore.getParam_gJ3kvFI
                        (flexSingleComponentFeature, "use_nested_response", false)) {
                    return CollectionsKt.emptyList();
                }
                carrier.param("flex_nested_response", "1");
                return carrier.refs;
            }
            case 3: {
                if (!Features.OPTIMIZE_PALETTE_IN_FLEX_RESPONSE.isEnabled()) {
                    return CollectionsKt.emptyList();
                }
                // With no stored hash nothing is sent; with the feature on and "ab12" stored,
                // palette_hash=ab12 is added.
                String string = CommonPreferences.getStringImpl("flex_palette_optimization_hash", null);
                if (string == null) {
                    return CollectionsKt.emptyList();
                }
                carrier.param("palette_hash", string);
                return carrier.refs;
            }
            case 4: {
                Config.isDebugPanelEnabled();
                return CollectionsKt.emptyList();
            }
            case 5: {
                carrier.param("enable_raw_templates", "1");
                return carrier.refs;
            }
            case 6: {
                // Always sends authenticator: 1 when the feature is available, 0 otherwise.
                carrier.param("authenticator", Features.AUTHENTICATOR.isAvailable() ? "1" : "0");
                return carrier.refs;
            }
            case 7: {
                // All three navigation values are sent together, with fixed values and no gating.
                carrier.param("navigation_2021", "1");
                carrier.param("n21_no_bs_close", "0");
                carrier.param("n21_bs_redesign", "0");
                return carrier.refs;
            }
            case 8: {
                if (!Features.EDGE_2_EDGE_FLEX_NTP.isEnabled()) {
                    return CollectionsKt.emptyList();
                }
                carrier.param("edge_2_edge", "1");
                return carrier.refs;
            }
            case 9: {
                // flex_bb and grey_alice are sent only when the flex bottom bar is enabled;
                // grey_alice takes 1 or 0 from its own feature flag.
                if (CompositeConditions.isFlexBottomBarEnabled()) {
                    String greyAlice = Features.SEARCHAPP_GREY_ALICE.isEnabled() ? "1" : "0";
                    carrier.param("flex_bb", "1");
                    carrier.param("grey_alice", greyAlice);
                    return carrier.refs;
                }
                return CollectionsKt.emptyList();
            }
            case 10: {
                if (!Features.FLEX_BOTTOM_SHEET.isEnabled()) {
                    return CollectionsKt.emptyList();
                }
                carrier.param("flex_bottom_sheet", "1");
                return carrier.refs;
            }
            case 11: {
                if (!Features.FLEX_PROFILE.isEnabled()) {
                    return CollectionsKt.emptyList();
                }
                carrier.param("flex_profile", "1");
                return carrier.refs;
            }
            // Any id outside 0 to 11, such as 12 or -1, lands here and sends new_nav_panel=1.
            default: {
                carrier.param("new_nav_panel", "1");
                return carrier.refs;
            }
        }
    }
}
