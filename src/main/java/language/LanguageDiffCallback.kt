package language

import androidx.recyclerview.widget.DiffUtil

/** The language list's diff callback: a row is the same language when its code is. */
class LanguageDiffCallback : DiffUtil.ItemCallback<LanguageItem>() {
    override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean =
        oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean =
        oldItem == newItem && oldItem.isSelected == newItem.isSelected
}
