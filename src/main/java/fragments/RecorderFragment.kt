/*
 * Recorder tab: the shared controls screen, titled with the recorder string.
 */
package fragments

import com.sellerel.android.webcamapplication.R

class RecorderFragment : ControlsFragment() {
    override val titleRes = R.string.record_audio_title
}
