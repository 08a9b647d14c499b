/*
 * Pairs an id string with a layout resource id as a value type. Two presets are equal only when
 * both fields match.
 */
package com.yandex.browser.tutorial;

public final class TutorialRootLayoutPreset {
    public final String id;
    public final int layoutRes;

    public TutorialRootLayoutPreset(String id, int layoutRes) {
        this.id = id;
        this.layoutRes = layoutRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TutorialRootLayoutPreset) {
                TutorialRootLayoutPreset tutorialRootLayoutPreset = (TutorialRootLayoutPreset) obj;
                // id.equals is called on this preset's id, so a null id throws here unless the
                // other object is the same instance.
                if (!this.id.equals(tutorialRootLayoutPreset.id) || this.layoutRes != tutorialRootLayoutPreset.layoutRes) {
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
        // Gives 31·id.hashCode() plus layoutRes, since Integer.hashCode(int) returns the int
        // itself. For id "a" (hash 97) and layoutRes 5, that is 3007 + 5 = 3012.
        return Integer.hashCode(this.layoutRes) + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TutorialRootLayoutPreset(id=" + this.id + ", layoutRes=" + this.layoutRes + ")";
    }
}
