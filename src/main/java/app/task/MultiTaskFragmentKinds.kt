package app.task

import app.widget.CustomView
import app.widget.CustomViewRunnable

/**
 * The else branch of MultiTask.runAction (kind 9, CustomView): no caller, it stays out of the
 * build. Kinds 6 to 8 are back in MultiTask.runAction.
 */
fun MultiTask.runFragmentAction() {
        when (kind) {
            else -> {
                val view = payload as CustomView
                view.post(CustomViewRunnable(view, 3))
            }
        }
}
