package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

/** The exit panel's views (layout activity_exit_panel), looked up by ExitPanelActivity. */
class ExitPanelBinding(
    val root: ConstraintLayout,
    val bannerAdContainer: FrameLayout,
    val nativeAdContainer: FrameLayout,
    val primaryButton: AppCompatButton,
    val placeImage: ImageView,
    val exitButton: AppCompatButton,
    val firstCard: CardView,
    val secondCard: CardView,
    val placeName: TextView
)
