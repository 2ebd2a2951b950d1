// Stand-in for a renamed media3 internal (media.ColorMapping): maps the colour codes of a container
// to media3's colour constants, through media3's public ColorInfo; -1 means no mapping.
package media;

import androidx.media3.common.ColorInfo;

public final class ColorMapping {
    private ColorMapping() {
    }

    public static int toColorTransfer(int isoTransferCharacteristics) {
        return ColorInfo.isoTransferCharacteristicsToColorTransfer(isoTransferCharacteristics);
    }

    public static int toColorSpace(int isoColorPrimaries) {
        return ColorInfo.isoColorPrimariesToColorSpace(isoColorPrimaries);
    }
}
