/*
 * Decides once, when the class is loaded, whether the current process type uses the simple init
 * flow: the thirteen listed types do not, and every other type does.
 */
package com.yandex.browser;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class YandexBrowserApplication$CachedBrowserProcessType {
	public static final Boolean PROCESS_WITH_SIMPLE_INIT_FLOW;
	/**
	 * Set before the static block runs, because static initializers execute in source order. A
	 * null value would make the string switch throw.
	 */
	public static final String BROWSER_PROCESS_TYPE = BrowserProcessType.getBrowserProcessType();
	
	static{
		// ensure the class gets initialized
		AtomicBoolean wasFirstComponentCreated = ComponentsUsage.sWasFirstComponentCreated;
		// Processes listed here do not use the simple init flow.
		switch (BROWSER_PROCESS_TYPE) {
			case "PLUSPAYSDK":
			case "PAYSDK":
			case "RECOVERYSERVICE":
			case "MARKETPOPUP":
			case "VOICEINTERACTION":
			case "MAIN":
			case "RESETSERVICE":
			case "CLEARDATA":
			case "KEYBOARD":
			case "METRICA":
			case "WHOCALLS":
			case "PASSPORT":
			case "WHOCALLSNOTIFICATIONLISTENER":
				PROCESS_WITH_SIMPLE_INIT_FLOW = false;
				break;
			default:
				PROCESS_WITH_SIMPLE_INIT_FLOW = true;
		}
	}
}
