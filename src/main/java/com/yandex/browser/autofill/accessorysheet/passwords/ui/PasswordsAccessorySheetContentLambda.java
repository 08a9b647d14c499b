/*
 * Captures every argument of PasswordsAccessorySheetContent, including the change and default bit
 * masks, so that the composable can be run again with the same inputs. Its invoke takes the
 * Composer as the first argument, ignores the second, and forwards all stored values in
 * constructor order.
 */
package com.yandex.browser.autofill.accessorysheet.passwords.ui;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class PasswordsAccessorySheetContentLambda implements Function2 {
    /**
     * Change mask from the original call; invoke sets its lowest bit before passing it on.
     */
    public final int $changed;
    /**
     * Default-parameter mask, forwarded unchanged on each invocation.
     */
    public final int $default;
    public final ImmutableList otherPasswords;
    public final Function1 onOtherClick;
    public final ImmutableList sitePasswords;
    public final Function1 onSiteClick;
    public final Modifier modifier;
    public final Function0 onBackClick;
    public final Function1 onPasswordClick;
    public final Function1 onPasswordLongClick;
    public final Function0 onAddClick;
    public final Function1 onSearchChange;
    public final Function0 onSearchClick;
    public final Function0 onGenerateClick;
    public final Function0 onSettingsClick;

    /**
     * The callbacks and lists are stored as given, with no null checks, and reach the composable
     * unchanged.
     */
    public PasswordsAccessorySheetContentLambda(ImmutableList sitePasswords, ImmutableList otherPasswords,
            Modifier modifier, Function0 onBackClick, Function1 onPasswordClick, Function1 onPasswordLongClick,
            Function0 onAddClick, Function1 onSearchChange, Function0 onSearchClick, Function0 onGenerateClick,
            Function0 onSettingsClick, Function1 onSiteClick, Function1 onOtherClick, int changed, int defaults) {
        this.sitePasswords = sitePasswords;
        this.otherPasswords = otherPasswords;
        this.modifier = modifier;
        this.onBackClick = onBackClick;
        this.onPasswordClick = onPasswordClick;
        this.onPasswordLongClick = onPasswordLongClick;
        this.onAddClick = onAddClick;
        this.onSearchChange = onSearchChange;
        this.onSearchClick = onSearchClick;
        this.onGenerateClick = onGenerateClick;
        this.onSettingsClick = onSettingsClick;
        this.onSiteClick = onSiteClick;
        this.onOtherClick = onOtherClick;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The mask is ORed with 1 before updateChangedFlags, so a stored 6 goes in as 7 and a
        // stored 7 stays 7.
        PasswordAccessoryBlockKt.PasswordsAccessorySheetContent(
                this.sitePasswords, this.otherPasswords, this.modifier, this.onBackClick, this.onPasswordClick,
                this.onPasswordLongClick, this.onAddClick, this.onSearchChange, this.onSearchClick,
                this.onGenerateClick, this.onSettingsClick, this.onSiteClick, this.onOtherClick,
                (Composer) obj,
                AnchoredGroupPathApp.updateChangedFlags(this.$changed | 1),
                this.$default);
        // Returns Unit to satisfy Function2's Object result; the composable's effects go through
        // the Composer.
        return Unit.INSTANCE;
    }
}
