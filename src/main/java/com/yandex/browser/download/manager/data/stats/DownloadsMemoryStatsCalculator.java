/*
 * Stateless class with only a no-argument constructor and no behavior.
 */
package com.yandex.browser.download.manager.data.stats;

public final class DownloadsMemoryStatsCalculator
{
	public DownloadsMemoryStatsCalculator()
	{
	}
}
