/*
 * Event for showing the 3-D Secure step while adding a card.
 */
package com.yandex.pay.base.metrica.events;

public final class EventContinuesAddCardFlow$ShowCard3Ds extends PayEvent {

	public static final EventContinuesAddCardFlow$ShowCard3Ds INSTANCE =
			new EventContinuesAddCardFlow$ShowCard3Ds("continue_add_card_screen_card_3ds_shown", 0);

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof EventContinuesAddCardFlow$ShowCard3Ds)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		return -1362081917;
	}

	@Override
	public String toString() {
		return "ShowCard3Ds";
	}

	/**
	 * Only name is passed to PayEvent.
	 */
	public EventContinuesAddCardFlow$ShowCard3Ds(String name, int typeEvent) {
		super(name);
	}
}
