package com.yandex.browser.passman.cardman.detailview;

/**
 * An observer of the card detail view state: f$0 is the object to update and $r8$classId tells
 * its kind (0 a CardDetailViewController, 1 a CardDetailFieldsViewController, any other a
 * CardDetailViewActionsController). PasswordDetailViewState acts on each one by its kind when the
 * state changes.
 */
public final class CardDetailViewController$$ExternalSyntheticLambda1 {
    public final Object f$0;
    public final int $r8$classId;

    public CardDetailViewController$$ExternalSyntheticLambda1(Object target, int classId) {
        this.f$0 = target;
        this.$r8$classId = classId;
    }
}
