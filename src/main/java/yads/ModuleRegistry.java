package yads;

import java.util.HashSet;

/**
 * Registry of loaded module names.
 */
public abstract class ModuleRegistry {

  /** Names of the modules registered so far. */
  public static final HashSet<String> modules = new HashSet<>();

  /** Comma-separated list of the registered module names. */
  public static String moduleList = "goog.exo.core";

  public synchronized static void addModule(String moduleName) {
    // Only names new to the set are appended, so repeated calls leave moduleList unchanged.
    if (modules.add(moduleName)) {
      moduleList += ", " + moduleName;
    }
  }
}
