/*
 * Activity-scoped holder that lazily builds one ProfileLoginAuthActivityController for its
 * activity, combining the passport API facade and profile login flow controller from the
 * application component with an open-URL handler bound to the activity.
 */
package com.yandex.browser

import com.yandex.auth.browser.utils.result.SimplePassportOpenUrlHandler
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthActivityControllerImpl

class `Yatagan$YazekaAppMainApplicationComponent$ProfileLoginAuthActivityComponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: BaseBrowserActivity
) {
    @JvmField
    var mProfileLoginAuthActivityControllerImplInstance: ProfileLoginAuthActivityControllerImpl? = null

    /**
     * Built on the first call and then reused. The SimplePassportOpenUrlHandler inside it is
     * therefore created once per component, not once per call.
     */
    fun controller(): ProfileLoginAuthActivityControllerImpl {
        if (mProfileLoginAuthActivityControllerImplInstance == null) {
            mProfileLoginAuthActivityControllerImplInstance = ProfileLoginAuthActivityControllerImpl(mYazekaAppMainApplicationComponent.cachePassportApiFacadeJavaImpl(), this.mActivity, mYazekaAppMainApplicationComponent.cacheProfileLoginAuthFlowControllerImpl(), SimplePassportOpenUrlHandler(mYazekaAppMainApplicationComponent.cachePassportOpenUrlAppHandlerSearchAppImpl(), this.mActivity))
        }
        return mProfileLoginAuthActivityControllerImplInstance!!
    }
}
