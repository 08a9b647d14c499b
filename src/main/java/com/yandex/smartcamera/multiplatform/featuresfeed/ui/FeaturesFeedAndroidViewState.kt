/*
 * The three states of the Android feed screen: a list of items, loading, or an error carried as an
 * ErrorViewModel.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.ui

sealed class FeaturesFeedAndroidViewState {

    data class ItemsList(
        val items: List<FeaturesFeedAndroidViewItem>
    ) : FeaturesFeedAndroidViewState()

    object Loading : FeaturesFeedAndroidViewState()

    data class Error(
        val error: ErrorViewModel
    ) : FeaturesFeedAndroidViewState()
}
