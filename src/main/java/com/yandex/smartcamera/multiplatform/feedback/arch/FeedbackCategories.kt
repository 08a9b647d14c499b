package com.yandex.smartcamera.multiplatform.feedback.arch

import com.yandex.browser.stories.`Yatagan$StoriesComponent` as StoriesComponent
import com.yandex.smartcamera.multiplatform.feedback.data.FeedbackCategoryState
import com.yandex.smartcamera.multiplatform.feedback.data.ResultsData

// Moved whole, body unchanged, out of the merged androidx.pdf.util ZoomUtilsApp (no file calls it).
// Categories are returned only for type 2 with Neuro or Instruct results. Every category
// starts unchecked, and each cast throws if the component field is not a String.
fun FeedbackFlowSource.toCategoriesMap(context: StoriesComponent, type: Int): List<FeedbackCategoryState> {
    val resultsData = resultsData
    if (type != 2) {
        return emptyList()
    }
    return when (resultsData) {
        is ResultsData.Neuro -> listOf(
            FeedbackCategoryState("Wrong object", context.mStoriesPagerScrollerInstance as String, false),
            FeedbackCategoryState("Rude answer", context.mStoriesPagerViewProviderInstance as String, false),
            FeedbackCategoryState("Unanswered question", context.mStoriesPagerViewControllerInstance as String, false),
            FeedbackCategoryState("Mistakes", context.mStoriesVisibilityObservableInstance as String, false),
            FeedbackCategoryState("Short answer", context.mStoriesAnimatorFactoryInstance as String, false),
            FeedbackCategoryState("Irrelevant info", context.mStoriesViewControllerInstance as String, false),
            FeedbackCategoryState("Layout mistakes", context.mStoriesPagerAdapterInstance as String, false),
            FeedbackCategoryState("Untrustful sources", context.mActivity as String, false),
            FeedbackCategoryState("Other", context.mStoriesProvider as String, false),
        )

        is ResultsData.Instruct -> listOf(
            FeedbackCategoryState("Misunderstood query", context.mStoriesInsetsObservable as String, false),
            FeedbackCategoryState("Different category", context.mLifecycleDispatcher as String, false),
            FeedbackCategoryState("No same", context.mReporter as String, false),
            FeedbackCategoryState("Out of stock", context.mProgressBarAppearance as String, false),
            FeedbackCategoryState("Different price", context.mRotationConfig as String, false),
            FeedbackCategoryState("Other", context.mStoriesProvider as String, false),
        )

        is ResultsData.Main, ResultsData.None -> emptyList()
    }
}
