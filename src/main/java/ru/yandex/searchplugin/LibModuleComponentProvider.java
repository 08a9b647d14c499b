/*
 * Supplies the Morda component by taking the application component from a lambda provider and
 * returning its cached Morda component. The start-component lazy is stored, but neither method
 * shown reads it.
 */
package ru.yandex.searchplugin;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.base.lazy.ThreadSafeLazy;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;

import ru.yandex.searchplugin.morda.MordaComponentProvider;
import ru.yandex.searchplugin.morda.Yatagan$MordaComponent;

public final class LibModuleComponentProvider implements MordaComponentProvider {
    public final ThreadSafeLazy mStartComponentProvider;
    public final MainRoot$$ExternalSyntheticLambda2 mApplicationComponentProvider;

    public LibModuleComponentProvider(ThreadSafeLazy startComponentProvider, MainRoot$$ExternalSyntheticLambda2 applicationComponentProvider) {
        this.mStartComponentProvider = startComponentProvider;
        this.mApplicationComponentProvider = applicationComponentProvider;
    }

    /**
     * Each call goes through the provider's get and casts the result to
     * YazekaAppMainApplicationComponent.
     */
    public final YazekaAppMainApplicationComponent getApplicationComponent() {
        return (YazekaAppMainApplicationComponent) this.mApplicationComponentProvider.get();
    }

    @Override // ru.yandex.searchplugin.morda.MordaComponentProvider
    public final Yatagan$MordaComponent getMordaComponent() {
        // Uses cacheMordaComponent on the concrete Yatagan component, which
        // getApplicationComponent must therefore return.
        return ((Yatagan$YazekaAppMainApplicationComponent) getApplicationComponent()).cacheMordaComponent();
    }
}
