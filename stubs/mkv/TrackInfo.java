// Stand-in for a renamed media3 internal (mkv.TrackInfo): what a Matroska TrackEntry says about one
// track.
package mkv;

import androidx.media3.extractor.TrackOutput;

/**
 * All fields start at Java defaults, unlike media3's Matroska track, whose sampleRate starts at
 * 8000, channelCount at 1.
 */
public class TrackInfo {
    public int number, trackType, width, height, displayWidth, displayHeight, displayUnit;
    public int colorValue, colorSpace, colorTransfer, colorRange, maxContentLuminance, maxFrameAverageLuminance;
    public int stereoMode, projectionType, channelCount, audioBitDepth, sampleRate, defaultSampleDuration;
    public int blockAddIdType, maxBlockAdditionId, containerMode;
    public float projectionYaw, projectionPitch, projectionRoll;
    public float primaryRChromaticityX, primaryRChromaticityY, primaryGChromaticityX, primaryGChromaticityY;
    public float primaryBChromaticityX, primaryBChromaticityY, whitePointChromaticityX, whitePointChromaticityY;
    public float maxMasteringLuminance, minMasteringLuminance;
    public long codecDelayNs, seekPreRollNs;
    public boolean hasColorInfo, flagDefault, flagForced, hasContentEncryption;
    public String codecId, language;
    public byte[] projectionData, blockAddIdExtraData, strippedBytes, codecPrivate;
    public TrackOutput.CryptoData cryptoData;
}
