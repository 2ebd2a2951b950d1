// Stand-in for a renamed media3 internal (extractor.ExtractorOutput): receives what a container
// extractor finds, here only its seek map.
package extractor;

public interface ExtractorOutput {
    void seekMap(UnseekableSeekMap seekMap);
}
