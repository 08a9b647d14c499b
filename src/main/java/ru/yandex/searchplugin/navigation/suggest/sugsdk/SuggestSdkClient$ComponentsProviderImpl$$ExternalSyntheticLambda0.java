/*
 * Holds a ComponentsProviderImpl. The provider's constructor adds one of these to the identity
 * provider's userListenerList.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

public final class SuggestSdkClient$ComponentsProviderImpl$$ExternalSyntheticLambda0 {
    public final SuggestSdkClient$ComponentsProviderImpl f$0;

    public SuggestSdkClient$ComponentsProviderImpl$$ExternalSyntheticLambda0(SuggestSdkClient$ComponentsProviderImpl componentsProviderImpl) {
        this.f$0 = componentsProviderImpl;
    }
}
