package utilities

import shared.SharedState

/** Two seconds after the exit hint (kind 0): the next back press starts a new pair. */
class ExitHintResetTask(private val kind: Int) : Runnable {
    override fun run() {
        SharedState.lastBackPressTime = 0L
    }
}
