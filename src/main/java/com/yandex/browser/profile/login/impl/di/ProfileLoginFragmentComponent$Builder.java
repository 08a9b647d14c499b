/*
 * fragment() returns the builder itself, so it can be chained before build() creates the
 * component.
 */
package com.yandex.browser.profile.login.impl.di;

import com.yandex.browser.profile.login.impl.fragment.ProfileLoginFragment;

public interface ProfileLoginFragmentComponent$Builder {

	ProfileLoginFragmentComponent build();

	ProfileLoginFragmentComponent$Builder fragment(ProfileLoginFragment fragment);
}
