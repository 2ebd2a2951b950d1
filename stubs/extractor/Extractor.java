// Stand-in for media3's Extractor (renamed extractor.Extractor): a container parser that holds
// resources until released.
package extractor;

public interface Extractor {
    void release();
}
