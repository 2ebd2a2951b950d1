// Stand-in for a renamed material internal (chipsupport.ChipAccessibilityHost, a Chip's
// explore-by-touch helper): the helper of one chip.
package chipsupport;

import com.google.android.material.chip.Chip;

import app.accessibility.ChipAccessibilityHelper;

public class ChipAccessibilityHost extends ChipAccessibilityHelper {
    public final Chip chip;

    public ChipAccessibilityHost(Chip chip) {
        super(chip);
        this.chip = chip;
    }
}
