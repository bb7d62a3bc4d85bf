package utils

import android.content.Context
import locale.LocaleHelper

/** FamousPlacesActivity's name for the one locale function (locale.LocaleHelper). */
fun Context.setAppLocale(languageCode: String?): Context = LocaleHelper.applyLocale(this, languageCode)
