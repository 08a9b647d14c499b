/*
 * Base for the analytics events in this package, holding a name, a parameter map and a classId.
 */
package com.yandex.pay.base.metrica.events;

import java.util.Map;

import kotlin.collections.MapsKt;

public abstract class EventCart extends PayEvent {

	// Tells which of the event families sharing this class an instance belongs to.
	public int classId;
	public final String name;
	/**
	 * Typed as Object and cast back to Map on each read.
	 */
	public final Object additionalParams;

	public EventCart(int classId, String name, String description, Map additionalParams) {
		super(name, additionalParams);
		this.classId = classId;
		this.name = name;
		this.additionalParams = additionalParams;
	}

	public EventCart(String name, String description) {
		// Defaults to classId 2 with an empty map.
		this(2, name, description, MapsKt.emptyMap());
	}

	public EventCart(String name, int classId) {
		super(name, MapsKt.emptyMap());
		this.classId = classId;
		this.name = name;
		this.additionalParams = MapsKt.emptyMap();
	}

	private final Map getPaymentProcessParams() {
		return (Map) additionalParams;
	}

	@Override
	public final Map getAdditionalParams() {
		// Ids 0 to 3 return the field directly, and all other ids go through
		// getPaymentProcessParams, which returns the same field, so every classId gets the same
		// map.
		switch (classId) {
			case 0:
			case 1:
			case 2:
			case 3:
				return (Map) additionalParams;
			default:
				return getPaymentProcessParams();
		}
	}

	@Override
	public final String getName() {
		return name;
	}
}
