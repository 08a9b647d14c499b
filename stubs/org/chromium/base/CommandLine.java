// Stand-in for the browser engine's CommandLine: switches parsed from "--name=value" arguments (its native library is not available).
package org.chromium.base;

/**
 * Keeps each argument in mArgs and each "--name[=value]" switch by name, with a later switch
 * replacing an earlier one.
 */
public class CommandLine {

    // --- kept ---
    public static CommandLine sInstance;
    public final java.util.ArrayList<String> mArgs = new java.util.ArrayList<>();
    private final java.util.LinkedHashMap<String, String> mSwitches = new java.util.LinkedHashMap<>();

    private CommandLine(String[] args) {
        if (args != null) appendSwitchesInternalLocked(0, args);
    }

    /** Appends the arguments after the first skipCount, reading "--name[=value]" switches. */
    public void appendSwitchesInternalLocked(int skipCount, String[] args) {
        for (int i = skipCount; i < args.length; i++) {
            String arg = args[i];
            mArgs.add(arg);
            // Unlike Chromium, a lone "--" does not end switch parsing here; it is stored as a
            // switch with an empty name.
            if (!arg.startsWith("--")) continue;
            int eq = arg.indexOf('=');
            if (eq < 0) mSwitches.put(arg.substring(2), "");
            else mSwitches.put(arg.substring(2, eq), arg.substring(eq + 1));
        }
    }

    public static CommandLine getInstance() {
        return sInstance;
    }

    public static void init(String[] args) {
        sInstance = new CommandLine(args);
    }

    /** Reads the arguments, separated by white space, from /data/local/tmp/command-line when it exists. */
    public static void initFromFile() {
        java.io.File file = new java.io.File("/data/local/tmp", "command-line");
        String[] args = null;
        if (file.canRead()) {
            try {
                String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8).trim();
                args = text.isEmpty() ? new String[0] : text.split("\\s+");
            } catch (java.io.IOException e) {
                args = null;
            }
        }
        init(args);
    }

    public boolean hasSwitch(String name) {
        return mSwitches.containsKey(name);
    }

    public String getSwitchValue(String name) {
        return mSwitches.get(name);
    }

    public void appendSwitchWithValue(String name, String value) {
        mSwitches.put(name, value == null ? "" : value);
        mArgs.add(value == null ? "--" + name : "--" + name + "=" + value);
    }

    public void removeSwitch(String name) {
        mSwitches.remove(name);
        mArgs.removeIf(arg -> arg.equals("--" + name) || arg.startsWith("--" + name + "="));
    }
    // --- end kept ---
}
