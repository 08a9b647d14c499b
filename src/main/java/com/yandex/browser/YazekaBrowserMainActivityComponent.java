/*
 * Combines the dependency interfaces for Passport, password-manager dialogs, master-password flow
 * and storage, and accessibility snackbars into one activity component type with no members of its
 * own. A single implementation therefore satisfies all five dependency sets.
 */
package com.yandex.browser;

import com.yandex.browser.passman.DialogsController$Dependencies;
import com.yandex.browser.passman.MasterPasswordFlowDelegate$Dependencies;
import com.yandex.browser.passman.MasterPasswordStorageController$Dependencies;

import com.yandex.auth.browser.launcher.di.PassportDependencies;
import com.yandex.browser.passman.DialogsController;
import com.yandex.browser.passman.MasterPasswordStorageController;

import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarDependencies;

public interface YazekaBrowserMainActivityComponent extends PassportDependencies, DialogsController$Dependencies, MasterPasswordFlowDelegate$Dependencies, MasterPasswordStorageController$Dependencies, AccessibilitySnackbarDependencies {
}
