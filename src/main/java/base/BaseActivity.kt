package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the app's screens; LanguageActivity extends it.
 */
open class BaseActivity : AppCompatActivity()
