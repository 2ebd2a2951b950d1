// Stand-in for media3's Format (renamed app.common.Format): the format of a track.
package app.common;

public class Format {
}
