package com.yandex.browser.flexntp.actions;


import com.yandex.yatagan.Lazy;
import com.yandex.div.evaluable.Evaluable;
import com.yandex.div.evaluable.Evaluator;

import flex.actions.factory.handler.ModularActionDispatcher;
import flex.core.action.DocumentContext;
import flex.core.model.Action;
import flex.engine.section.CommandChannel;
import flex.engine.section.command.SectionsCommand;
import flex.feature.action.handler.ActionHandler;

import flex.feature.action.handler.ActionContext;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * One handler class covers two action types. classId must match the incoming action's type or the
 * cast fails. Every evaluation fetches an evaluator from the provider.
 */
public final class DivConditionalActionHandler implements ActionHandler {
    // 0: conditional action; otherwise: reference replace-section action.
    public final int classId;
    public final Lazy flexNtpEvaluator;

    public DivConditionalActionHandler(Lazy flexNtpEvaluator, int i) {
        this.classId = i;
        this.flexNtpEvaluator = flexNtpEvaluator;
    }

    @Override
    public final void handle(Action action, ActionContext markwonVisitorImpl) {
        int i = this.classId;
        Lazy flexNtpEvaluator = this.flexNtpEvaluator;
        switch (i) {
            case 0:
                DivConditionalAction divConditionalAction = (DivConditionalAction) action;
                Evaluator evaluator = (Evaluator) flexNtpEvaluator.get();
                Boolean result;
                try {
                    // Any throwable counts as a failure, including the cast failing on a
                    // non-Boolean result.
                    result = (Boolean) evaluator.eval(Evaluable.prepare(divConditionalAction.getExpression()));
                } catch (Throwable th) {
                    result = null;
                }
                // A failed or null evaluation counts as false.
                boolean conditionMet = Boolean.TRUE.equals(result);
                if (conditionMet) {
                    ((ModularActionDispatcher) markwonVisitorImpl.builder).dispatch(divConditionalAction.getAction(), (DocumentContext) markwonVisitorImpl.renderProps, (Map) markwonVisitorImpl.nodes);
                    return;
                }
                return;
            default:
                ReferenceReplaceSectionAction referenceReplaceSectionAction = (ReferenceReplaceSectionAction) action;
                Map map = referenceReplaceSectionAction.getParams();
                LinkedHashMap linkedHashMap = null;
                if (map != null) {
                    Set entrySet = map.entrySet();
                    // Sized for the entry count. LinkedHashMap keeps the params' key order all the
                    // way into the JsonObject.
                    linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(entrySet.size()));
                    Iterator it = entrySet.iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        Object key = entry.getKey();
                        Evaluator entryEvaluator = (Evaluator) flexNtpEvaluator.get();
                        String str = (String) entry.getValue();
                        Object value = entry.getValue();
                        try {
                            // Each value is evaluated as an expression. A failure in one entry
                            // does not stop the others. A non-String result fails the cast inside
                            // the try, so that entry also keeps its raw value.
                            // Example: with params a and b where only b fails to evaluate, the map
                            // holds a's evaluated string and b's raw string, in that order.
                            value = (String) entryEvaluator.eval(Evaluable.prepare(str));
                        } catch (Throwable th2) {
                            // Keep the raw value when it cannot be evaluated.
                        }
                        linkedHashMap.put(key, (String) value);
                    }
                }
                // Stays null when params are null, so ReplaceSections receives no params object
                // rather than an empty one.
                JsonObject jsonObject = null;
                if (linkedHashMap != null) {
                    LinkedHashMap jsonMap = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
                    for (Object o : linkedHashMap.entrySet()) {
                        Map.Entry entry = (Map.Entry) o;
                        jsonMap.put(entry.getKey(), JsonElementKt.JsonPrimitive((String) entry.getValue()));
                    }
                    jsonObject = new JsonObject(jsonMap);
                }
                ((CommandChannel) markwonVisitorImpl.blockHandler).publish(new SectionsCommand.ReplaceSections(referenceReplaceSectionAction.getSectionId(), referenceReplaceSectionAction.getTargetId(), jsonObject));
                return;
        }
    }
}
