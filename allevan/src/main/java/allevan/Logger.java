/*
 * Writes warnings through the java.util.logging logger of the same name.
 */
package allevan;

/**
 * A named logger over java.util.logging. Each {} in a message takes the next argument.
 */
public class Logger {
    private final java.util.logging.Logger delegate;

    public Logger(String name) {
        this.delegate = java.util.logging.Logger.getLogger(name);
    }

    public void warn(String message, Object... args) {
        StringBuilder sb = new StringBuilder();
        int used = 0;
        int from = 0;
        int at;
        // Stops at whichever runs out first, placeholders or arguments: warn("a {} b {}", 1) gives
        // "a 1 b {}", and extra arguments are dropped.
        while ((at = message.indexOf("{}", from)) >= 0 && used < args.length) {
            sb.append(message, from, at).append(args[used++]);
            from = at + 2;
        }
        sb.append(message.substring(from));
        delegate.warning(sb.toString());
    }
}
