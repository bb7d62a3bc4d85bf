package extensions

import android.content.Context
import locale.LocaleHelper

/** LiveWeatherActivity's name for the one locale function (locale.LocaleHelper). */
fun Context.applyLanguage(languageCode: String?): Context = LocaleHelper.applyLocale(this, languageCode)
