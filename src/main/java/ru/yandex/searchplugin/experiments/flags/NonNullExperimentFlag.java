/*
 * Adds nothing to ExperimentFlag; the subclasses shown here hold primitive defaults.
 */
package ru.yandex.searchplugin.experiments.flags;

public abstract class NonNullExperimentFlag extends ExperimentFlag {
    public NonNullExperimentFlag(String str) {
        super(str);
    }
}
