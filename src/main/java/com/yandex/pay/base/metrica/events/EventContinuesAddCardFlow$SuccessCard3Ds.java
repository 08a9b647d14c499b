/*
 * Event for 3-D Secure succeeding while adding a card.
 */
package com.yandex.pay.base.metrica.events;

public final class EventContinuesAddCardFlow$SuccessCard3Ds extends PayEvent {

	public static final EventContinuesAddCardFlow$SuccessCard3Ds INSTANCE =
			new EventContinuesAddCardFlow$SuccessCard3Ds("continue_add_card_screen_card_success_3ds", 0);

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof EventContinuesAddCardFlow$SuccessCard3Ds)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		return 602733729;
	}

	@Override
	public String toString() {
		return "SuccessCard3Ds";
	}

	/**
	 * Only name reaches PayEvent.
	 */
	public EventContinuesAddCardFlow$SuccessCard3Ds(String name, int typeEvent) {
		super(name);
	}
}
