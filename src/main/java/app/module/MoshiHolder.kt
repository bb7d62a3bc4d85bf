package app.module

import com.squareup.moshi.Moshi

/**
 * The Moshi instance the Retrofit converter uses. The DTOs' adapters are generated at build time
 * (moshi-kotlin-codegen), so no reflection factory is needed.
 */
object MoshiHolder {
    @JvmField
    val moshi: Moshi = Moshi.Builder().build()
}
