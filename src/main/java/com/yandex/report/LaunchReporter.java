package com.yandex.report;

/**
 * Declares no members, so implementers take on no obligations here.
 */
public interface LaunchReporter {
}
