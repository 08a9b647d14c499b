/*
 * Holds the six collaborators the profile-login migration flow works with (the flow controller,
 * Android resources, an image manager provider, the Passport accounts provider, an avatar
 * placeholder provider and the object kept as the snackbar controller) in public final fields. The
 * fields are set once by the constructor, so every reader sees the same instances for the
 * component's whole life.
 */
package com.yandex.browser.profile.login.impl.oldusermigration;

import android.content.res.Resources;

import com.yandex.auth.browser.api.PassportAccountsProvider;
import com.yandex.browser.div.profile.extension.passport.PassportAccountAvatarPlaceholderProvider;
import com.yandex.browser.lib.ProductSpecificBindingsModule$$ExternalSyntheticLambda1;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.browser.profile.login.api.migration.ProfileAccountMigrationFlowController;

public final class Yatagan$ProfileLoginMigrationComponent {

    public final ProfileAccountMigrationFlowController mFlowController;
    public final Resources mResources;
    public final ProductSpecificBindingsModule$$ExternalSyntheticLambda1 mImageManagerProvider;
    public final PassportAccountsProvider mPassportAccountsProvider;
    public final PassportAccountAvatarPlaceholderProvider mAvatarPlaceholderProvider;
    /**
     * Typed as MordaStateNotifierImpl; the snackbar intent handler calls that class's static show
     * with an activity and a snackbar.
     */
    public final MordaStateNotifierImpl mSnackbarController;

    /**
     * Stores each argument exactly as given, with no null checks, so a null argument simply
     * becomes a null field.
     */
    public Yatagan$ProfileLoginMigrationComponent(
            ProfileAccountMigrationFlowController profileAccountMigrationFlowController,
            Resources resources,
            ProductSpecificBindingsModule$$ExternalSyntheticLambda1 imageManagerProvider,
            PassportAccountsProvider passportAccountsProvider,
            PassportAccountAvatarPlaceholderProvider passportAccountAvatarPlaceholderProvider,
            MordaStateNotifierImpl mordaStateNotifierImpl) {
        this.mFlowController = profileAccountMigrationFlowController;
        this.mResources = resources;
        this.mImageManagerProvider = imageManagerProvider;
        this.mPassportAccountsProvider = passportAccountsProvider;
        this.mAvatarPlaceholderProvider = passportAccountAvatarPlaceholderProvider;
        this.mSnackbarController = mordaStateNotifierImpl;
    }
}
