/*
 * A preselect screen event that carries one int, description, fixed when the event is built.
 */
package com.yandex.payment.divkit.preselect;

public final class PreselectScreenEvents$ShowErrorSnackBar extends PreselectScreenEvents {
    public final int description;

    public PreselectScreenEvents$ShowErrorSnackBar(int description) {
        this.description = description;
    }
}
