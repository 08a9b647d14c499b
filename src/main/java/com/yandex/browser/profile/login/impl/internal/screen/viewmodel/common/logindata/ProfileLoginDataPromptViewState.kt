package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logindata

import com.yandex.browser.profile.login.impl.internal.utils.HighlightableTextRes

/**
 * The data prompt of the login screen: the text that ends it, which depends on the login state.
 */
data class ProfileLoginDataPromptViewState(val endText: HighlightableTextRes)
