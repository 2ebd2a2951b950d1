// Stand-in for media3's Consumer (renamed util.ValueConsumer): takes a value.
package util;

public interface ValueConsumer {
    void accept(Object value);
}
