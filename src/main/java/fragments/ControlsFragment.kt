package fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sellerel.android.webcamapplication.R

/** A home tab: its title and its controls, which fullscreen turns off and back on. */
abstract class ControlsFragment : Fragment(R.layout.fragment_controls) {
    abstract val titleRes: Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tabTitle).setText(titleRes)
    }

    fun setControlsEnabled(enabled: Boolean) {
        val controls = view?.findViewById<Button>(R.id.controls) ?: return
        controls.isEnabled = enabled
        controls.setText(if (enabled) R.string.controls_enabled else R.string.controls_disabled)
    }
}
