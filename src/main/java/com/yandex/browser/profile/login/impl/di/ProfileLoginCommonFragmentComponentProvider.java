/*
 * Three accessors that each return a ProfileLoginFragmentComponent$Builder, named for the
 * change-user, default and delete-profile fragments.
 */
package com.yandex.browser.profile.login.impl.di;

public interface ProfileLoginCommonFragmentComponentProvider {

	ProfileLoginFragmentComponent$Builder profileLoginChangeUserFragmentComponentBuilder();

	ProfileLoginFragmentComponent$Builder profileLoginFragmentComponentBuilder();

	ProfileLoginFragmentComponent$Builder profileLoginFragmentDeleteProfileComponentBuilder();
}
