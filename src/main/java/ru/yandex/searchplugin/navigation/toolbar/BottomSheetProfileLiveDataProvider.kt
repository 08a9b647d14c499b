/*
 * Exposes account and Plus LiveData taken from view models in the activity's view-model store.
 * Each property does the same lookup: a SimpleActor built from the store, default factory and
 * creation extras fetches the model under a string key, so a model is created on first lookup and
 * reused from that store afterwards.
 */
package ru.yandex.searchplugin.navigation.toolbar

import androidx.datastore.core.SimpleActor

import com.yandex.browser.YandexBrowserMainActivity

import ru.yandex.searchplugin.menu.sheet.account.BottomSheetAccountViewModel
import ru.yandex.searchplugin.menu.sheet.plus.BottomSheetPlusViewModel

class BottomSheetProfileLiveDataProvider(activity: YandexBrowserMainActivity) {
    val accountLiveData = run {
        val provider = SimpleActor(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )
        val modelClass = BottomSheetAccountViewModel::class
        // qualifiedName is null for local and anonymous classes, so requireNotNull throws
        // IllegalArgumentException for them.
        val qualifiedName = requireNotNull(modelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The key has the standard ViewModelProvider DefaultKey prefix, so code fetching this
        // class by default key from the same store shares this instance.
        provider.`getViewModel$lifecycle_viewmodel_release`(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            modelClass
        ).accountLiveData
    }
    val plusLiveData = run {
        val provider = SimpleActor(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )
        val modelClass = BottomSheetPlusViewModel::class
        val qualifiedName = requireNotNull(modelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        provider.`getViewModel$lifecycle_viewmodel_release`(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            modelClass
        ).plusInfoLiveData
    }
}
