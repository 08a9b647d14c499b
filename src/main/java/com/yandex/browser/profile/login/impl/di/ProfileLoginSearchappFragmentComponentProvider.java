/*
 * Adds no methods to ProfileLoginCommonFragmentComponentProvider; only a separate type name.
 */
package com.yandex.browser.profile.login.impl.di;

public interface ProfileLoginSearchappFragmentComponentProvider extends ProfileLoginCommonFragmentComponentProvider {

}
