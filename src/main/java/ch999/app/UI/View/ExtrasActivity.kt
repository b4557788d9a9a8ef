package ch999.app.UI.View

import androidx.appcompat.app.AppCompatActivity

/**
 * One of the pages that may open before the privacy policy is accepted.
 */
class ExtrasActivity : AppCompatActivity()
