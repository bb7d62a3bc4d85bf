package listeners

import android.app.Dialog
import android.view.View

/** Closes a settings dialog (1 legal confirmation OK, 2 rating close, 3 rating later). */
class DialogCloseListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
