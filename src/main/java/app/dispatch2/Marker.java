package app.dispatch2;

/**
 * Empty interface that has no members, used only as a type.
 */
public interface Marker {
}
