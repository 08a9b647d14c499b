/*
 * Describes one tutorial story page backed by a lottie template and exposes it through the
 * DivStoryPage getters. The constructor copies the layout and color arguments into fields and
 * resolves three optional arguments against defaultsMask. It then builds pageVariables, an ordered
 * map from template variable names to VarProvider objects that become div variables later. The
 * template resource is fixed, and both dark-icon flags are always null, so those parts are the
 * same for every instance.
 */
package com.yandex.browser.tutorial.video.div.pages;

import kotlin.collections.MapsKt;
import androidx.core.os.OutcomeReceiverKtApp;

import com.yandex.yazeka.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class DivStoryPage$Lottie implements DivStoryPage {

    public final int backgroundColorRes;
    public final int divCardResource;
    public final int divTemplateResource;
    public final int duration;
    public final boolean hideLicense;
    public final String id;
    public final Integer navigationBarColor;
    public final LinkedHashMap pageVariables;
    public final Integer statusBarColor;

    // defaultsMask: set bits replace the matching optional arguments with their defaults.
    public DivStoryPage$Lottie(String id, int backgroundColorRes, int divCardResource, Integer statusBarColor, Integer navigationBarColor, boolean hideLicense, int duration, VarProvider$ColorResource buttonTitle, VarProvider$Url buttonAction, VarProvider$ColorResource title, VarProvider$IntegerConst deviceHeight, VarProvider$ColorResource subtitle, CrossVariables crossVariables, VarProvider$Url lottieAnimation, VarProvider$Url theme, int defaultsMask) {
        // Bit 0x80 forces hideLicense to false, bit 0x8000 drops lottieAnimation and bit 0x10000
        // drops theme; every other argument is used as passed, whatever the mask holds.
        boolean hideLicenseValue = (defaultsMask & 0x80) != 0 ? false : hideLicense;
        VarProvider$Url lottieAnimationValue = (defaultsMask & 0x8000) != 0 ? null : lottieAnimation;
        VarProvider$Url themeValue = (defaultsMask & 0x10000) == 0 ? theme : null;
        // The same id is stored as the page id and is also placed in the variables as
        // welcome_story_card_id, wrapped as a VarProvider$Url of kind 1 so it becomes a string
        // variable; backgroundColorRes likewise becomes a color variable through kind 0.
        String cardId = id;
        this.id = cardId;
        this.backgroundColorRes = backgroundColorRes;
        this.divCardResource = divCardResource;
        this.statusBarColor = statusBarColor;
        this.navigationBarColor = navigationBarColor;
        this.hideLicense = hideLicenseValue;
        this.duration = duration;
        // Fixed for every instance; no constructor argument can change it.
        this.divTemplateResource = R.raw.div_tutorial_templates_lottie;
        // Entries with null values are left out of the page variables.
        Map pageValues = OutcomeReceiverKtApp.mapOfNotNullValues(new Pair[]{new Pair<>("welcome_story_title", title), new Pair<>("welcome_story_subtitle", subtitle), new Pair<>("welcome_story_button_title", buttonTitle), new Pair<>("welcome_story_background_color", new VarProvider$ColorResource(backgroundColorRes, 0)), new Pair<>("welcome_story_button_action", buttonAction), new Pair<>("welcome_story_card_id", new VarProvider$Url(cardId, 1)), new Pair<>("device_height", deviceHeight), new Pair<>("lottie_anim", lottieAnimationValue), new Pair<>("theme", themeValue)});
        // The cross entries come last and go through mapOf, so they stay even when their values
        // are null, and crossVariables itself must not be null. The cast holds because Kotlin's
        // plus returns a LinkedHashMap, which keeps the insertion order of both maps. Example:
        // with defaultsMask 0x18000 the map lacks lottie_anim and theme but still has all three
        // cross keys.
        this.pageVariables = (LinkedHashMap) MapsKt.plus(pageValues, MapsKt.mapOf(new Pair[]{new Pair<>("welcome_story_cross_text", crossVariables.a11y), new Pair<>("welcome_story_cross_color", crossVariables.color), new Pair<>("cross_preview", crossVariables.preview)}));
    }

    @Override
    public Integer getBackgroundColorRes() {
        return this.backgroundColorRes;
    }

    @Override
    public int getDivCardResource() {
        return this.divCardResource;
    }

    @Override
    public int getDivTemplateResource() {
        return this.divTemplateResource;
    }

    @Override
    public int getDuration() {
        return this.duration;
    }

    @Override
    public boolean getHideLicense() {
        return this.hideLicense;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public Integer getNavigationBarColor() {
        return this.navigationBarColor;
    }

    @Override
    public LinkedHashMap<String, VarProvider> getPageVariables() {
        return this.pageVariables;
    }

    @Override
    public Integer getStatusBarColor() {
        return this.statusBarColor;
    }

    /**
     * This page sets no preference for dark navigation-bar icons, and the status-bar method below
     * does the same.
     */
    @Override
    public Boolean isDarkIconsInNavigationBar() {
        return null;
    }

    @Override
    public Boolean isDarkIconsInStatusBar() {
        return null;
    }
}
