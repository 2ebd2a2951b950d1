/*
 * Declares no methods, so implementing it adds only a type tag.
 */
package app.measurement;

public interface Marker {
}
