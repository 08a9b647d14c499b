/*
 * Enum of two network criteria, REQUIRE and UNSPECIFIED, with no extra state.
 */
package com.yandex.quark.alice.actions.schedule;

public enum NetworkCriterion {
    REQUIRE,
    UNSPECIFIED;

}
