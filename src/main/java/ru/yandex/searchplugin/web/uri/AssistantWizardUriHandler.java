/*
 * Routes URIs with the assistant-wizard scheme to the AssistantWizard from a lazy provider. The
 * URI is reported as handled in a foreign activity when the wizard accepts it, and as not handled
 * otherwise.
 */
package ru.yandex.searchplugin.web.uri;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.alice.assistant.AssistantWizard;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

public final class AssistantWizardUriHandler implements UriHandler {

    public final Lazy assistantWizardProvider;

    public AssistantWizardUriHandler(Lazy assistantWizardProvider) {
        this.assistantWizardProvider = assistantWizardProvider;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"assistant-wizard"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        // The wizard is fetched from the provider on each call, not in the constructor.
        return ((AssistantWizard) assistantWizardProvider.get()).handleUri(uri) ? UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY : UriHandlerResult.NOT_HANDLED;
    }
}
