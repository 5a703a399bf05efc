package allevan;

import java.security.PrivilegedAction;

/**
 * Reads one system property, for AccessController.doPrivileged.
 */
public class SystemPropertyAction implements PrivilegedAction<String> {
    private final String key;

    public SystemPropertyAction(String key) {
        this.key = key;
    }

    @Override
    public String run() {
        // Returns null when the property is not set; the key is fixed when the action is made, so
        // each run reads the same property.
        return System.getProperty(key);
    }
}
