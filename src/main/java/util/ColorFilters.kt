package util

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

object ColorFilters {
    /**
     * Paints the drawable in color, keeping its own alpha (SRC_ATOP).
     */
    @JvmStatic
    fun createColorFilter(color: Int): ColorFilter {
        return PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
