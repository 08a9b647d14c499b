/*
 * Common base type for the profile login fragments; it adds nothing to Fragment.
 */
package com.yandex.browser.profile.login.impl.fragment

import androidx.fragment.app.Fragment

abstract class ProfileLoginFragment : Fragment()
