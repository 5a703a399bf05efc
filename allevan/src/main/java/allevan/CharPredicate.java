/*
 * Joins the single-character matches and the whole-sequence matches into one interface.
 */
package allevan;

public interface CharPredicate extends CharPredicate2, Inserter {
}
