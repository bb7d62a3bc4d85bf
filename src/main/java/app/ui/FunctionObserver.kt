package app.ui

import androidx.lifecycle.Observer

/**
 * Observes a LiveData by handing each value to a function (kind tells the screens apart).
 */
class FunctionObserver(val kind: Int, val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }
}
