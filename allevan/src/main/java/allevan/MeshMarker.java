/*
 * Declares an empty public class that has no fields or methods.
 */
package allevan;

public class MeshMarker {}
