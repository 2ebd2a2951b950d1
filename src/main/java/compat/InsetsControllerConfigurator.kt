package compat

import android.view.WindowInsetsController

/**
 * Gives the status bar dark icons (light status bar appearance), as SliderActivity does inline.
 */
object InsetsControllerConfigurator {
    @JvmStatic
    fun configure(controller: WindowInsetsController) {
        controller.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    }
}
