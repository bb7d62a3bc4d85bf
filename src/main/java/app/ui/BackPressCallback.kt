package app.ui

import androidx.activity.OnBackPressedCallback

/**
 * Back on a screen left only through its own button (kind 0: onboarding; 1: language choice, and
 * the premium screen, as BackPressCallback(enabled, 1)): the press is consumed.
 */
class BackPressCallback(enabled: Boolean, private val kind: Int) : OnBackPressedCallback(enabled) {
    constructor(kind: Int) : this(true, kind)

    override fun handleOnBackPressed() {}
}
