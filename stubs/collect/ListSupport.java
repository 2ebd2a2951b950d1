// Stand-in for Guava's ImmutableList factory (renamed collect.ListSupport).
package collect;

public final class ListSupport {
    private ListSupport() {
    }

    public static ListBuilder newBuilder() {
        return new ListBuilder();
    }
}
