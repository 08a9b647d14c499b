/*
 * Receives the page's WebContents so it can switch that page into a chat, find-cheaper, questions
 * or summarize scenario.
 */
package com.yandex.alice.scenario;

import org.chromium.content_public.browser.WebContents;

public interface PageScenarioDelegate {
	void setChatScenario(WebContents webContents);

	void setFindCheaperScenario(WebContents webContents);

	void setQuestionsScenario(WebContents webContents);

	void setSummarizeScenario(WebContents webContents);
}
