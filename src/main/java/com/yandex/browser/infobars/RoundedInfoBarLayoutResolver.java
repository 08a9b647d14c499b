/*
 * Builds lookup tables that map integer infobar ids to layout resource ids, and decides whether an
 * id gets the rounded infobar treatment. The constructor fills every table once, using feature
 * flags and ConfigCore.getParam_gJ3kvFI params read at that point. The layout factory in this
 * package reads the public tables directly and calls contains and isRoundedInfoBar to pick a root
 * layout and a view holder. The two neurobrowser override tables store 0 for each id and serve
 * only as membership sets.
 */
package com.yandex.browser.infobars;

import android.util.SparseIntArray;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import com.yandex.yazeka.R;

import java.util.HashMap;

import kotlin.Pair;

public final class RoundedInfoBarLayoutResolver {

    /**
     * Ids with dedicated layouts; isRoundedInfoBar does not check this table, so these ids still
     * count as rounded there.
     */
    public final SparseIntArray customLayouts;
    public final SparseIntArray snackBars;
    public final SparseIntArray phoneOnlySnackBars;
    /**
     * Raw map keyed by infobar id; lookups pass a boxed int, so only Integer keys can match, and a
     * non-null value sends the id down the common popup path in the factory, which casts each
     * value to AddShortcutAutoInfoBarOverrider.
     */
    public final HashMap neurobrowserPopupsOverride;
    /**
     * Membership-only set whose values are all 0, which contains still treats as present because
     * only -1 means absent.
     */
    public final SparseIntArray neurobrowserSnackBarsOverride;
    public final SparseIntArray neurobrowserOneLineSnackBarsOverride;
    /**
     * When redesign is allowed, ids 37, 8236 and 8237 are also in the override sets, and the
     * factory checks those first, so the override wins.
     */
    public final SparseIntArray messageUiInfoBars;

    public RoundedInfoBarLayoutResolver(HashMap neurobrowserPopupsOverride) {
        this.neurobrowserPopupsOverride = neurobrowserPopupsOverride;
        customLayouts = new SparseIntArray();
        snackBars = new SparseIntArray();
        phoneOnlySnackBars = new SparseIntArray();
        messageUiInfoBars = new SparseIntArray();
        neurobrowserSnackBarsOverride = new SparseIntArray();
        neurobrowserOneLineSnackBarsOverride = new SparseIntArray();

        int shortcutAutoLayout = R.layout.bro_infobar_shortcut_rounded;
        // 8193 switches to the auto layout only when NEW_SHORTCUT_INFOBAR is enabled; 8192 and
        // 8214 always keep the rounded shortcut layout.
        if (Features.NEW_SHORTCUT_INFOBAR.isEnabled()) {
            shortcutAutoLayout = R.layout.bro_infobar_new_shortcut_auto;
        }

        Integer shortcutAutoLayoutParam = Integer.valueOf(shortcutAutoLayout);
        Integer shortcutRoundedLayoutParam = Integer.valueOf(R.layout.bro_infobar_shortcut_rounded);

        int rateDialogLayout = R.layout.bro_rate_us_popup_rounded;
        // Both 8196 and 8197 share whichever rate layout the new_rate_us param of DESIGN_PACK
        // selects.
        if (ConfigCore.getParam_gJ3kvFI(Features.DESIGN_PACK, "new_rate_us", false)) {
            rateDialogLayout = R.layout.bro_rate_us_popup_unified;
        }

        Integer rateDialogLayoutParam = Integer.valueOf(rateDialogLayout);

        addAll(customLayouts,
                new Pair<>(Integer.valueOf(8192), shortcutRoundedLayoutParam),
                new Pair<>(Integer.valueOf(8193), shortcutAutoLayoutParam),
                new Pair<>(Integer.valueOf(8214), shortcutRoundedLayoutParam),
                new Pair<>(Integer.valueOf(8196), rateDialogLayoutParam),
                new Pair<>(Integer.valueOf(8197), rateDialogLayoutParam),
                new Pair<>(Integer.valueOf(8205), Integer.valueOf(R.layout.bro_infobar_power_saving_mode_rounded)));

        addAll(snackBars,
                new Pair<>(Integer.valueOf(8203), Integer.valueOf(R.layout.bro_infobar_offline_snackbar)),
                new Pair<>(Integer.valueOf(8208), Integer.valueOf(R.layout.bro_infobar_offline_snackbar)),
                new Pair<>(Integer.valueOf(8216), Integer.valueOf(R.layout.bro_infobar_snackbar)),
                new Pair<>(Integer.valueOf(8206), Integer.valueOf(R.layout.bro_infobar_render_reload_snackbar)),
                new Pair<>(Integer.valueOf(8222), Integer.valueOf(R.layout.bro_infobar_external_applinks_snackbar)),
                new Pair<>(Integer.valueOf(8235), Integer.valueOf(R.layout.bro_infobar_external_ussd_snackbar)),
                new Pair<>(Integer.valueOf(8223), Integer.valueOf(R.layout.bro_infobar_two_buttons_dark)),
                new Pair<>(Integer.valueOf(8227), Integer.valueOf(R.layout.bro_infobar_translate_video)),
                new Pair<>(Integer.valueOf(8228), Integer.valueOf(R.layout.bro_infobar_translate_video_with_action)),
                new Pair<>(Integer.valueOf(8230), Integer.valueOf(R.layout.bro_infobar_porn_incognito)),
                new Pair<>(Integer.valueOf(8234), Integer.valueOf(R.layout.bro_infobar_porn_incognito)),
                new Pair<>(Integer.valueOf(8238), Integer.valueOf(R.layout.alert_infobar)),
                new Pair<>(Integer.valueOf(8240), Integer.valueOf(R.layout.alert_infobar_with_icon)),
                new Pair<>(Integer.valueOf(8239), Integer.valueOf(R.layout.snackbar_infobar)),
                new Pair<>(Integer.valueOf(8242), Integer.valueOf(R.layout.bro_infobar_snackbar_common_neurobrowser)),
                new Pair<>(Integer.valueOf(8243), Integer.valueOf(R.layout.bro_infobar_snackbar_common_neurobrowser)));

        NightMode popupDesign = Features.NEUROBROWSER_POPUP_DESIGN;
        // Id 8201 goes into snackBars when this param is false, and into the one-line override set
        // below when it is true and redesign is allowed; with the param true and redesign not
        // allowed it is in no table here, so unless the popups map holds it, the factory falls
        // back to bro_infobar_popup_round and isRoundedInfoBar returns true.
        boolean redesignSearchSnackbar = ConfigCore.getParam_gJ3kvFI(popupDesign, "redesign_search_snackbar", false);
        if (!redesignSearchSnackbar) {
            addAll(snackBars, new Pair<>(Integer.valueOf(8201), Integer.valueOf(R.layout.bro_infobar_search_in_yandex)));
        }

        int dashboardAddPromoLayout = ConfigCore.getParam_gJ3kvFI(Features.DASHBOARD_EDUCATION, "icon_info_bar", false) ? R.layout.bro_dashboard_promo_icon_infobar : R.layout.bro_dashboard_add_promo_infobar;
        addAll(phoneOnlySnackBars,
                new Pair<>(Integer.valueOf(8241), Integer.valueOf(R.layout.bro_infobar_buttonless_snackbar)),
                new Pair<>(Integer.valueOf(8213), Integer.valueOf(R.layout.bro_favorites_infobar_popup)),
                new Pair<>(Integer.valueOf(8204), Integer.valueOf(R.layout.bro_infobar_password_snackbar)),
                new Pair<>(Integer.valueOf(8217), Integer.valueOf(R.layout.bro_turboapp_snackbar)),
                new Pair<>(Integer.valueOf(8218), Integer.valueOf(R.layout.bro_infobar_snackbar_only_text)),
                new Pair<>(Integer.valueOf(8232), Integer.valueOf(dashboardAddPromoLayout)),
                new Pair<>(Integer.valueOf(8233), Integer.valueOf(R.layout.bro_dashboard_added_site_promo_infobar)));

        addAll(messageUiInfoBars,
                new Pair<>(Integer.valueOf(37), Integer.valueOf(R.layout.bro_infobar_popup_message)),
                new Pair<>(Integer.valueOf(4130), Integer.valueOf(R.layout.bro_infobar_popup_message)),
                new Pair<>(Integer.valueOf(8236), Integer.valueOf(R.layout.bro_infobar_popup_message)),
                new Pair<>(Integer.valueOf(8237), Integer.valueOf(R.layout.bro_infobar_popup_message)));

        // Only presence matters; the stored 0 is never read as a layout. 8223 and 8222 are also in
        // snackBars, 37, 8236 and 8237 are in messageUiInfoBars, and 8232 and 8233 are in
        // phoneOnlySnackBars, yet presence here makes the factory give them the common
        // neurobrowser layout instead.
        if (popupDesign.allowInfoBarsRedesign()) {
            for (int infobarId : new int[]{
                    8223,
                    95,
                    8210,
                    8237,
                    8229,
                    8233,
                    8232,
                    8221,
                    8198,
                    37,
                    8236,
                    8222,
                    8224
            }) {
                neurobrowserSnackBarsOverride.put(infobarId, 0);
            }
        }

        // Same condition as the block above, so 37 and 8236 always end up in both override sets
        // together; membership here makes the factory pass true as the last InfoBarViewHolder
        // argument.
        if (popupDesign.allowInfoBarsRedesign()) {
            for (int infobar : new int[]{
                    8236,
                    37
            }) {
                neurobrowserOneLineSnackBarsOverride.put(infobar, 0);
            }

            if (ConfigCore.getParam_gJ3kvFI(popupDesign, "redesign_search_snackbar", false)) {
                neurobrowserOneLineSnackBarsOverride.put(8201, 0);
            }
        }
    }

    /**
     * True only when the id is absent from the popups map and from all four snackbar and override
     * tables. Example: 8192, absent from the popups map, is only in customLayouts, so it returns
     * true; 8203 is in snackBars, so it returns false.
     */
    public final boolean isRoundedInfoBar(int infoBarId) {
        return neurobrowserPopupsOverride.get(infoBarId) == null &&
                !contains(snackBars, infoBarId) &&
                !contains(phoneOnlySnackBars, infoBarId) &&
                !contains(neurobrowserSnackBarsOverride, infoBarId) &&
                !contains(neurobrowserOneLineSnackBarsOverride, infoBarId);
    }

    /**
     * Uses -1 as the missing-key default, so a stored -1 would read as absent while a stored 0
     * reads as present.
     */
    public static boolean contains(SparseIntArray layouts, int infoBarId) {
        return layouts.get(infoBarId, -1) != -1;
    }

    /**
     * Puts pairs in argument order, so a repeated id keeps the last layout given; a null first or
     * second element fails on unboxing.
     */
    public static void addAll(SparseIntArray layouts, Pair<Integer, Integer>... infoBarPairs) {
        for (Pair<Integer, Integer> infoBarPair : infoBarPairs) {
            layouts.put(infoBarPair.getFirst().intValue(), infoBarPair.getSecond().intValue());
        }
    }
}
