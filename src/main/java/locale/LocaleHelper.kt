package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The one locale function every attachBaseContext uses: a context whose configuration has the
 * saved language. A null code keeps the given context.
 */
object LocaleHelper {
    @JvmStatic
    fun applyLocale(context: Context, languageCode: String?): Context {
        if (languageCode == null) return context
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}

/** The same function on a context: `newBase.applyLocale(code)`. */
fun Context.applyLocale(languageCode: String?): Context = LocaleHelper.applyLocale(this, languageCode)
