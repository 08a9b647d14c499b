/*
 * Intercepts DivKit actions, sends each action's evaluated URL to the events of an
 * ActionFlowSubject, and then lets the base DivActionHandler process the action as usual.
 */
package com.yandex.payment.divkit.configuration;

import android.net.Uri;

import com.yandex.div.core.DivActionHandler;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.DivAction;

public final class DivActionFlowImpl extends DivActionHandler {

  public final ActionFlowSubject actionSender;

  public DivActionFlowImpl(ActionFlowSubject actionSender) {
    this.actionSender = actionSender;
  }

  public final boolean handleAction(DivAction action, Div2View view, ExpressionResolver resolver) {
    Expression expression = action.getUrl();
    if (expression != null) {
      // The URL is resolved with the view's resolver. Actions without a URL, or whose URL resolves
      // to null, emit nothing but still reach the base handler.
      Uri uri = (Uri) expression.evaluate(resolver);
      if (uri != null) {
        this.actionSender.getEvents().tryEmit(uri);
      }
    }
    return super.handleAction(action, view, resolver);
  }
}
