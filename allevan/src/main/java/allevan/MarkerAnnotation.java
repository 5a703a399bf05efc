package allevan;

/** Marker annotation with no retention policy specified */
public @interface MarkerAnnotation {}
