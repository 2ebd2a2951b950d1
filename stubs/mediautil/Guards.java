// Stand-in for a renamed media3 internal (mediautil.Guards): argument checks.
package mediautil;

public final class Guards {
    private Guards() {
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
