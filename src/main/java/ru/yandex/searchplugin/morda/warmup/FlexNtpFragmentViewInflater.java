/*
 * Warm-up provider with no behavior of its own: passing the task, activity and lifecycle to
 * SimpleProviderWithWarmup starts creation at construction.
 */
package ru.yandex.searchplugin.morda.warmup;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.YandexBrowserMainActivity;

public final class FlexNtpFragmentViewInflater extends SimpleProviderWithWarmup {

    public FlexNtpFragmentViewInflater(CreationTask creationTask, YandexBrowserMainActivity context, Lifecycle lifecycle) {
        super(creationTask, context, lifecycle);
    }
}
