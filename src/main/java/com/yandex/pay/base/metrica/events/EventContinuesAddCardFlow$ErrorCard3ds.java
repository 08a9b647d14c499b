/*
 * Event reporting a card error during 3-D Secure while adding a card.
 */
package com.yandex.pay.base.metrica.events;

public final class EventContinuesAddCardFlow$ErrorCard3ds extends PayEvent {

	public static final EventContinuesAddCardFlow$ErrorCard3ds INSTANCE =
			new EventContinuesAddCardFlow$ErrorCard3ds("continue_add_card_screen_card_error_3ds", 0);

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof EventContinuesAddCardFlow$ErrorCard3ds)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		return -1906398372;
	}

	@Override
	public String toString() {
		return "ErrorCard3ds";
	}

	/**
	 * Only name is passed to PayEvent.
	 */
	public EventContinuesAddCardFlow$ErrorCard3ds(String name, int typeEvent) {
		super(name);
	}
}
