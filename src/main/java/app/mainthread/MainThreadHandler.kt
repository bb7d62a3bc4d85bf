/*
 * Supplies a main-looper Handler that, where the platform allows, posts asynchronous messages,
 * which are not held back by sync barriers; a shared instance is built once in the companion when
 * the class loads.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class MainThreadHandler {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * Any exception from createHandler or the MainHandler construction leaves instance null
         * instead of failing class initialization.
         */
        private val instance: MainHandler? = runCatching {
            MainHandler(createHandler(Looper.getMainLooper()))
        }.getOrNull()

        // Builds an asynchronous Handler through reflection, falling back to a plain one
        fun createHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod(
                    "createAsync", Looper::class.java
                ).invoke(null, looper) as Handler
            } else {
                val constructor: Constructor<Handler> = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
                // Passes a null callback and true for the async flag to the hidden constructor.
                return constructor.newInstance(looper, null, true)
            }
        }
    }
}
