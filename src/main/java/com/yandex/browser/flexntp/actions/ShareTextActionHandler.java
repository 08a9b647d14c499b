/*
 * Handles two kinds of action, chosen by classId. With 0 it opens the system share chooser with
 * plain text. With any other value it opens an applink with a VIEW intent. In the applink branch
 * the fallback action is dispatched in a finally block. That dispatch happens whether the activity
 * started, no activity matched, or another exception was logged.
 */
package com.yandex.browser.flexntp.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yandex.feed.advertisement.ApplinkNavigationAction;

import flex.actions.factory.handler.ModularActionDispatcher;
import flex.core.action.DocumentContext;
import flex.core.model.Action;
import flex.feature.action.handler.ActionHandler;

import flex.feature.action.handler.ActionContext;

import java.util.Map;

import timber.log.Timber;

public final class ShareTextActionHandler implements ActionHandler {
    public final Context context;
    // 0: shares text; otherwise opens an applink.
    public final int classId;

    public ShareTextActionHandler(Context context, int i) {
        this.classId = i;
        this.context = context;
    }

    @Override
    public final void handle(Action action, ActionContext markwonVisitorImpl) {
        switch (this.classId) {
            case 0:
                String str = ((ShareTextAction) action).getText();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", str);
                intent.setType("text/plain");
                // The chooser is created with no title.
                Intent createChooser = Intent.createChooser(intent, null);
                createChooser.addFlags(268435456);
                // Share branch has no try: a failure to start the chooser propagates to the
                // caller.
                this.context.startActivity(createChooser);
                return;
            default:
                // These are read before the try so the finally block can dispatch with them.
                Map map = (Map) markwonVisitorImpl.nodes;
                DocumentContext documentContext = (DocumentContext) markwonVisitorImpl.renderProps;
                ModularActionDispatcher modularActionDispatcher = (ModularActionDispatcher) markwonVisitorImpl.builder;
                ApplinkNavigationAction applinkNavigationAction = (ApplinkNavigationAction) action;
                try {
                    try {
                        // A malformed or null applink surfaces as an exception caught below, not
                        // as a crash.
                        Uri parse = Uri.parse(applinkNavigationAction.getApplink());
                        Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                        intent2.setFlags(intent2.getFlags() + 268435456);
                        this.context.startActivity(intent2);
                    } catch (ActivityNotFoundException unused) {
                    } catch (Exception e) {
                        // Other failures are logged with the applink and then suppressed.
                        Timber.Forest.e(e, "Error to start activity with applink %s", applinkNavigationAction.getApplink());
                    }
                    // Returning here still runs the finally block.
                    return;
                } finally {
                    // The fallback is dispatched even after a successful start, so it follows
                    // every applink attempt.
                    modularActionDispatcher.dispatch(applinkNavigationAction.getFallbackAction(), documentContext, map);
                }
        }
    }
}
