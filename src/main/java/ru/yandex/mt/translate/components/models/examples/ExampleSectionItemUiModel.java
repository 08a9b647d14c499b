/*
 * Immutable value object for an examples section: the tab list, the examples currently shown, and
 * whether a more button appears. Two sections are equal when the lists and the flag match.
 */
package ru.yandex.mt.translate.components.models.examples;

import kotlinx.collections.immutable.ImmutableList;

public final class ExampleSectionItemUiModel {
    public final ImmutableList tabs;
    public final ImmutableList examplesToShow;
    public final boolean hasMoreButton;

    public ExampleSectionItemUiModel(ImmutableList tabs, ImmutableList examplesToShow, boolean hasMoreButton) {
        this.tabs = tabs;
        this.examplesToShow = examplesToShow;
        this.hasMoreButton = hasMoreButton;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExampleSectionItemUiModel) {
                ExampleSectionItemUiModel exampleSectionItemUiModel = (ExampleSectionItemUiModel) obj;
                // The lists are compared with their own equals, so order and content both matter.
                if (!this.tabs.equals(exampleSectionItemUiModel.tabs) || !this.examplesToShow.equals(exampleSectionItemUiModel.examplesToShow) || this.hasMoreButton != exampleSectionItemUiModel.hasMoreButton) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a tabs hash of 1, an examples hash of 2 and hasMoreButton true give (1 * 31 +
        // 2) * 31 + 1231 = 2254, because Boolean.hashCode(true) is 1231.
        return Boolean.hashCode(this.hasMoreButton) + (this.examplesToShow.hashCode() + this.tabs.hashCode() * 31) * 31;
    }
}
