/*
 * Filters tab: the shared controls screen, titled with the filters string.
 */
package fragments

import com.sellerel.android.webcamapplication.R

class FiltersFragment : ControlsFragment() {
    override val titleRes = R.string.ai_filters_title
}
