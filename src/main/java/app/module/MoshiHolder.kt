package app.module

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The Moshi instance the Retrofit converter uses. No adapters are generated at build time, so the
 * Kotlin reflection factory reads the @JsonClass DTOs (their names, defaults and nullability).
 */
object MoshiHolder {
    @JvmField
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
