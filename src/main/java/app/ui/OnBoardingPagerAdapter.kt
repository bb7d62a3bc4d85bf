/*
 * Supplies one page per layout id, inflating it into the pager's container when the pager asks for
 * that position. The inflated view itself serves as the page key, so the pager later hands back
 * that same view for removal.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** ViewPager (v1) pages inflated from the given layouts, in array order. */
class OnBoardingPagerAdapter(private val layouts: Array<Int>, private val context: Context) : PagerAdapter() {
    override fun getCount(): Int = layouts.size

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false so that inflate returns the page view rather than the container.
        // The view is then added by hand, and it is the key returned to the pager.
        val view = LayoutInflater.from(context).inflate(layouts[position], container, false)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }
}
