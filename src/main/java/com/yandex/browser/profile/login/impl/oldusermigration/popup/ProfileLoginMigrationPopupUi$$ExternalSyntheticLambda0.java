/*
 * Draws the content of the popup that migrates old users, as a two-argument composable function
 * that takes a composer and change flags. The classId value picks one of two roles. Role 0 applies
 * the login screen theme, following the system dark setting, and hands that theme a remembered
 * content lambda. That lambda is a new instance of this same class with classId 1, carrying the
 * same view model and tab component. The inner instance reads a passport launcher from the tab
 * component, remembers a callback bound to its launch method, and renders the Searchapp migration
 * screen with the view model and that callback.
 */
package com.yandex.browser.profile.login.impl.oldusermigration.popup;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;
import com.yandex.browser.profile.login.impl.internal.oldusermigration.ProfileLoginSearchappMigrationScreenKt;

import com.yandex.browser.config.Config;
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationViewModel;
import com.yandex.browser.profile.login.impl.internal.utils.ProfileLoginUtilsKt;
import com.yandex.browser.slowvideo.SlowVideoDeterminerViewController$showOrUpdateInfobar$1;

import flex.command.Command;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import yads.af3;

public final class ProfileLoginMigrationPopupUi$$ExternalSyntheticLambda0 implements Function2 {

    // 0 wraps the migration screen in the login theme, any other value draws the screen itself
    public final int classId;
    public final /* synthetic */ ProfileLoginMigrationViewModel viewModel;
    public final /* synthetic */ af3 tabComponent;

    /**
     * Stores the role and both dependencies as given, with no checks, so a null view model or
     * component only surfaces when invoke runs.
     */
    public /* synthetic */ ProfileLoginMigrationPopupUi$$ExternalSyntheticLambda0(ProfileLoginMigrationViewModel profileLoginMigrationViewModel, af3 aliceTabComponent, int i) {
        this.classId = i;
        this.viewModel = profileLoginMigrationViewModel;
        this.tabComponent = aliceTabComponent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        boolean z = false;
        af3 aliceTabComponent = this.tabComponent;
        ProfileLoginMigrationViewModel profileLoginMigrationViewModel = this.viewModel;
        switch (i) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = (Integer) obj2;
                // When the low two change bits equal 2, z stays false and shouldExecute may let
                // the composer skip this group through skipToGroupEnd instead of redrawing it.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                if (composer.shouldExecute(z, intValue & 1)) {
                    boolean isSystemInDarkTheme = ImageKt.isSystemInDarkTheme(composer);
                    List list = ProfileLoginUtilsKt.sortedSyncDataTypes;
                    Config.isSearchApp();
                    // Passing a fresh instance with classId 1 makes the theme's content take the
                    // default branch below, so both roles share one class.
                    Command.ProfileLoginScreenTheme(isSystemInDarkTheme, true, Thread_jvmAppKt.rememberComposableLambda(-2013610556, composer, new ProfileLoginMigrationPopupUi$$ExternalSyntheticLambda0(profileLoginMigrationViewModel, aliceTabComponent, 1)), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            default:
                ComposerImpl composer2 = (ComposerImpl) obj;
                int intValue2 = (Integer) obj2;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                if (composer2.shouldExecute(z, intValue2 & 1)) {
                    ProfileLoginMigrationPassportLauncher profileLoginMigrationPassportLauncher = (ProfileLoginMigrationPassportLauncher) aliceTabComponent.f;
                    boolean changedInstance = composer2.changedInstance(profileLoginMigrationPassportLauncher);
                    Object rememberedValue = composer2.rememberedValue();
                    // The callback is rebuilt only when the launcher instance differs from the
                    // last composition or nothing is stored yet, so an unchanged launcher keeps
                    // one callback object across recompositions.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new SlowVideoDeterminerViewController$showOrUpdateInfobar$1(0, profileLoginMigrationPassportLauncher, ProfileLoginMigrationPassportLauncher.class, "launch", "launch()V", 0, 28);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // The remembered object is cast through KFunction to Function0, so the screen
                    // calls it as a no-argument action that runs launch.
                    ProfileLoginSearchappMigrationScreenKt.ProfileLoginSearchappMigrationScreen(profileLoginMigrationViewModel, (Function0) ((KFunction) rememberedValue), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                // Both branches return Unit, since this composable function yields no value.
                return Unit.INSTANCE;
        }
    }
}
