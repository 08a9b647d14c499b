/*
 * Mutable holder for one command-line argument string, null until assigned.
 */
package com.yandex.browser.report;

public final class CommandLineArgsHolder
{
    public String mCommandLineArgs;
}
