/*
 * Event for cancelling 3-D Secure while adding a card.
 */
package com.yandex.pay.base.metrica.events;

public final class EventContinuesAddCardFlow$Cancel3ds extends PayEvent {

	public static final EventContinuesAddCardFlow$Cancel3ds INSTANCE = 
	new EventContinuesAddCardFlow$Cancel3ds("continue_add_card_screen_cancel_3ds", 0);

	/**
	 * Every instance of this class equals every other one, so the fixed hashCode below stays
	 * consistent with equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof EventContinuesAddCardFlow$Cancel3ds)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		return -987314954;
	}

	@Override
	public String toString() {
		return "Cancel3ds";
	}

	/**
	 * Only name reaches PayEvent.
	 */
	public EventContinuesAddCardFlow$Cancel3ds(String name, int typeEvent) {
		super(name);
	}
}
