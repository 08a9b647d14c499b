/*
 * Makes JasonSourceSerializer produce JasonScript objects: createSource pairs the key with the
 * code in a new JasonScript, reached through a single INSTANCE.
 */
package jason.statham.script.kotlinx;

import jason.statham.JasonCode;
import jason.statham.JasonScript;
import jason.statham.JasonSource;

public final class JasonScriptSerializer extends JasonSourceSerializer {
    public static final JasonScriptSerializer INSTANCE = new JasonScriptSerializer();

    @Override
    public final JasonSource createSource(String key, JasonCode code) {
        return new JasonScript(key, code);
    }
}
