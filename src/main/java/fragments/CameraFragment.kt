/*
 * Camera tab: the shared controls screen, titled with the camera string.
 */
package fragments

import com.sellerel.android.webcamapplication.R

class CameraFragment : ControlsFragment() {
    override val titleRes = R.string.camera_title
}
