package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The one locale function every attachBaseContext uses: a context whose configuration has the
 * saved language. A null code keeps the given context. The other names below point at it; other
 * screens add theirs here as one-line aliases.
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

object LocaleContext {
    @JvmStatic
    fun wrap(context: Context?, languageCode: String?): Context = LocaleHelper.applyLocale(context!!, languageCode)
}

fun Context.wrapContext(languageCode: String?): Context = LocaleHelper.applyLocale(this, languageCode)
