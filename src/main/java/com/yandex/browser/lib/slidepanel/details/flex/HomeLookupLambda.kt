package com.yandex.browser.lib.slidepanel.details.flex

import ru.yandex.json.Home

// Returns the action handler held in the slot of the handler holder selected by classId.
internal class HomeLookupLambda(
    private val home: Home,
    private val classId: Int
) : () -> Any? {
    /**
     * Only a lookup: the handler itself was already placed in the holder. Ids 0 to 10 pick
     * explicit slots, and any other id, such as 11, returns mDivTooltipTriggers.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> home.mWelcomeTab
            1 -> home.mDivProfile
            2 -> home.mDivBender
            3 -> home.mAiForDummies
            4 -> home.mFabOnboarding
            5 -> home.mPalette
            6 -> home.mDivNtp
            7 -> home.mDivTemplates
            8 -> home.mUserInfo
            9 -> home.mHomeHeavyRequest
            10 -> home.mDivServices
            else -> home.mDivTooltipTriggers
        }
    }
}
