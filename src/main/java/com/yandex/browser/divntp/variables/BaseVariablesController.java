/*
 * Base for controllers that publish named div variables. Subclasses supply a map from variable
 * name to a Function0 that builds the Variable. declareVariables registers any names not yet
 * declared, then calls subscribeOnChanges. The update methods rebuild values from the same
 * functions. All lookups go to the DivVariableController of the Div2Context supplied by the
 * provider.
 */
package com.yandex.browser.divntp.variables;

import com.yandex.div.core.Div2Context;
import com.yandex.div.core.expression.variables.DivVariableController;
import com.yandex.div.data.Variable;
import com.yandex.div.data.VariableDeclarationException;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public abstract class BaseVariablesController implements VariablesController {
    public final Provider divContext;

    public BaseVariablesController(Provider divContext) {
        this.divContext = divContext;
    }

    @Override // com.yandex.browser.divntp.variables.VariablesController
    public final void declareVariables() {
        // Names that are already declared are skipped, so repeated calls do not declare them
        // again.
        for (Map.Entry entry : (Set<Map.Entry>) getVariablesCreator().entrySet()) {
            if (!getVariableController().isDeclared((String) entry.getKey())) {
                try {
                    getVariableController().declare((Variable) ((Function0) entry.getValue()).invoke());
                } catch (VariableDeclarationException unused) {
                    ((Variable) ((Function0) entry.getValue()).invoke()).getClass();
                }
            }
        }
        // Runs after declaration, so the getVariable lookups in subclass hooks can find the
        // variables just declared. Each call to declareVariables runs it again.
        subscribeOnChanges();
    }

    public final Variable getVariable(String name) {
        return getVariableController().get(name);
    }

    public abstract Map getVariablesCreator();

    /**
     * Calls the provider every time, so this returns the controller of whatever Div2Context the
     * provider gives at that moment.
     */
    public final DivVariableController getVariableController() {
        return ((Div2Context) this.divContext.get()).div2Component.mDivVariableController;
    }

    /**
     * Entry point that starts declaration and subscription once the dependencies are created.
     */
    public void onNtpDependenciesCreated() {
        declareVariables();
    }

    /**
     * No-op by default. Subclasses that react to changes override it.
     */
    public void subscribeOnChanges() {
    }

    /**
     * Invokes every creator again and copies the result into the matching declared variable. Names
     * that are not declared are skipped, and their creator is not called.
     */
    public final void updateVariables$1() {
        for (Map.Entry entry : (Set<Map.Entry>) getVariablesCreator().entrySet()) {
            Variable variable = getVariableController().get((String) entry.getKey());
            if (variable != null) {
                variable.setValue((Variable) ((Function0) entry.getValue()).invoke());
            }
        }
    }

    /**
     * Each pair must name a variable that is both in the creator map and declared. For example, a
     * pair ("x", f) where "x" is not a key in the map never invokes f. The supplied function, not
     * the map's own creator, gives the new value.
     */
    public final void updateVariablesList(Pair... pairArr) {
        for (Pair pair : pairArr) {
            String str = (String) pair.getFirst();
            Function0 function0 = (Function0) pair.getSecond();
            if (getVariablesCreator().containsKey(str)) {
                Variable variable = getVariableController().get(str);
                if (variable != null) {
                    variable.setValue((Variable) function0.invoke());
                }
            }
        }
    }
}
