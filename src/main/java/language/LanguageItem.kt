package language

import androidx.annotation.DrawableRes

/** One row of the language list: its flag, its name in the current language and its code. */
data class LanguageItem(
    @DrawableRes val flag: Int,
    val name: String,
    val code: String
) {
    var isSelected: Boolean = false
}
