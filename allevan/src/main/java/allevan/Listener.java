package allevan;

/**
 * Node type a StateHolder points at; it declares no members.
 */
public class Listener {
}
