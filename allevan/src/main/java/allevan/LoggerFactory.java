/*
 * Makes a new Logger, named after the class's full name, on every call.
 */
package allevan;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getInstance(Class type) {
        return new Logger(type.getName());
    }
}
