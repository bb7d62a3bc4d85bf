/*
 * Shows the language rows from a submitted list and records the tapped one as the single
 * selection. Each bind draws a row from its item and sets a click handler that rewrites the
 * selection flags of the whole current list in place.
 */
package language

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sellerel.android.webcamapplication.databinding.LanguageItemBinding

/**
 * Single-choice list of languages: tapping a row marks it selected and clears the others. The
 * choice stays in the items' isSelected until LanguageContinueListener saves it.
 */
class LanguageAdapter(
    private val context: Context,
    diffCallback: LanguageDiffCallback
) : ListAdapter<LanguageItem, LanguageAdapter.LanguageViewHolder>(diffCallback) {

    class LanguageViewHolder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with the adapter's context and attachToRoot false, leaving RecyclerView to attach
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(LanguageItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.flag.setImageResource(item.flag)
        holder.binding.languageName.text = item.name
        holder.binding.selectedMark.isChecked = item.isSelected
        /**
         * The handler is set again on every bind, so it always captures the item now at this row,
         * not one from an earlier bind.
         */
        holder.binding.root.setOnClickListener {
            // Identity, not equals, picks the selected item, so only the tapped row is marked even
            // if two items had equal flag, name and code.
            currentList.forEach { it.isSelected = it === item }
            // The flags change in place, so a diff would see no change; refreshing every row also
            // redraws the previously selected one, whose position is not tracked.
            notifyItemRangeChanged(0, currentList.size)
        }
    }
}
