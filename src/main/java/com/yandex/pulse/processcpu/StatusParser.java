/*
 * Holds a regex that matches a whole VmSwap line and captures its kilobyte count.
 */
package com.yandex.pulse.processcpu;

import java.util.regex.Pattern;

public abstract class StatusParser {
    public static final Pattern VM_SWAP_PATTERN = Pattern.compile("^VmSwap:\\s+([0-9]+) kB$");
}
