/*
 * Tests a suggest against one fixed condition chosen by classId: a history source, ad status, type
 * 8 or 9, or a history-related intent suggest.
 */
package com.yandex.suggest.statistics

import com.yandex.browser.suggest.SuggestSdkHelper
import com.yandex.suggest.helpers.Predicate
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.IntentSuggest
import com.yandex.suggest.model.NavigationSuggest
import com.yandex.suggest.model.SuggestHelper
import com.yandex.suggest.utils.Assert

class SessionStatisticsPredicate(private val classId: Int): Predicate<BaseSuggest> {

    override fun test(test: BaseSuggest?): Boolean {
        // Expects a non-null suggest; case 3 and the default case also need an IntentSuggest, or
        // the cast throws.
        when(classId) {
            0 -> run {
                test as BaseSuggest
                return SuggestHelper.isHistorySrc(test.mServerSrc)
            }
            1 -> run {
                test as BaseSuggest
                var isAd = SuggestHelper.isAdSuggest(test)
                // An ad navigation suggest stays an ad only with the source "Ad_zero" or a show
                // counter URL in its meta; otherwise it is rejected and reported through
                // Assert.assertTrue.
                if (isAd && test is NavigationSuggest) {
                    isAd = ("Ad_zero" == test.mServerSrc || (test.meta != null && test.meta!!.mShowCounterUrl != null))
                    Assert.assertTrue("Wrong ad navSuggest $test", isAd)
                }
                return isAd
            }
            2 -> run {
                val type = (test as BaseSuggest).type
                return type == 8 || type == 9
            }
            3 -> return SuggestHelper.isHistorySrc((test as IntentSuggest).mServerSrc)
            else -> return (test as IntentSuggest).mDeletable && (SuggestSdkHelper.isHistorySrc(test.mServerSrc) || test.type == 1012)
        }
    }
}
