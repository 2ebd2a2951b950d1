// Stand-in for a renamed media3 internal (extractor.CryptoInfo): how a track's samples are
// encrypted.
package extractor;

public final class CryptoInfo {
    public final int mode;
    public final byte[] key;
    public final int encryptedBlocks;
    public final int clearBlocks;

    public CryptoInfo(int mode, byte[] key, int encryptedBlocks, int clearBlocks) {
        this.mode = mode;
        this.key = key;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
    }
}
