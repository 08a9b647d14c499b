/*
 * Registers contextual serializers on a kotlinx.serialization SerializersModuleBuilder, choosing
 * one of two fixed sets by the integer given to the constructor. With 0 it first applies
 * JasonStateModule's state support and then binds seven Jason types (code, script, four typed
 * evaluators and scenario) to their serializer singletons. With any other value it binds only
 * ActionQuery to a DocumentQueryParser. The choice is fixed at construction and read again on each
 * extendDocumentParser call.
 */
package flex.state.extension;

import flex.core.action.remote.ActionQuery;
import flex.parser.document.DocumentParserExtension;
import flex.parser.query.DocumentQueryParser;

import jason.statham.BooleanEvaluator;
import jason.statham.Float64Evaluator;
import jason.statham.Int64Evaluator;
import jason.statham.JasonCode;
import jason.statham.JasonScenario;
import jason.statham.JasonScript;
import jason.statham.StringEvaluator;
import jason.statham.script.kotlinx.BooleanEvaluatorSerializer;
import jason.statham.script.kotlinx.Float64EvaluatorSerializer;
import jason.statham.script.kotlinx.Int64EvaluatorSerializer;
import jason.statham.script.kotlinx.JasonCodeSerializer;
import jason.statham.script.kotlinx.JasonScenarioSerializer;
import jason.statham.script.kotlinx.JasonScriptSerializer;
import jason.statham.script.kotlinx.StringEvaluatorSerializer;
import jason.statham.state.kotlinx.JasonStateModule;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.modules.SerializersModuleBuilder;

public final class JasonStateParserExtension implements DocumentParserExtension {

    // Selects which set of serializers this extension registers
    public final int classId;

    public JasonStateParserExtension(int classId) {
        this.classId = classId;
    }

    @Override
    public final void extendDocumentParser(SerializersModuleBuilder serializersModuleBuilder) {
        switch (this.classId) {
            case 0:
                JasonStateModule.supportJasonState(serializersModuleBuilder);
                // Reflection.getOrCreateKotlinClass turns each Java Class into the KClass key that
                // contextual expects, so lookups by Kotlin type find these serializers.
                serializersModuleBuilder.contextual(Reflection.getOrCreateKotlinClass(JasonCode.class), JasonCodeSerializer.INSTANCE);
                serializersModuleBuilder.contextual(Reflection.getOrCreateKotlinClass(JasonScript.class), JasonScriptSerializer.INSTANCE);
                serializersModuleBuilder.contextual(Reflection.getOrCreateKotlinClass(Int64Evaluator.class), Int64EvaluatorSerializer.INSTANCE);
                serializersModuleBuilder.contextual(Reflection.getOrCreateKotlinClass(Float64Evaluator.class), Float64EvaluatorSerializer.INSTANCE);
                serializersModuleBuilder.contextual(Reflection.getOrCreateKotlinClass(BooleanEvaluator.class), BooleanEvaluatorSerializer.INSTANCE);
                serializersModuleBuilder.contextual(Reflection.getOrCreateKotlinClass(StringEvaluator.class), StringEvaluatorSerializer.INSTANCE);
                serializersModuleBuilder.contextual(Reflection.getOrCreateKotlinClass(JasonScenario.class), JasonScenarioSerializer.INSTANCE);
                return;
            // Every classId other than 0, negatives included, lands here, and each call builds a
            // new DocumentQueryParser rather than sharing one.
            default:
                serializersModuleBuilder.contextual(Reflection.getOrCreateKotlinClass(ActionQuery.class), new DocumentQueryParser(2));
                return;
        }
    }
}
