/*
 * Supplies a list view with rows that each show an icon resource and a name, taken from two
 * parallel lists at the same index. getView inflates a row only when no recycled view is offered.
 * It stores the row's two child views in an IconViewHolder set as the view's tag, and reuses that
 * holder when the row is recycled.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.rentenor.gemstone.databinding.AdapterSetBinding

/**
 * The row count comes from names alone, so icons must hold at least as many entries as names, or
 * getView throws IndexOutOfBoundsException for the extra positions.
 */
class IconListAdapter(private var context: Context, private var names: List<String>, private var icons:List<Int>) : BaseAdapter() {

    class IconViewHolder {

        private var iconView: ImageView? = null
        private var textView: TextView? = null


        fun getIconView(): ImageView? {
            return iconView
        }


        fun getTextView(): TextView? {
            return textView
        }

        fun setIconView(iconView: ImageView?) {
            this.iconView = iconView
        }


        fun setTextView(textView: TextView?) {
            this.textView = textView
        }

    }

    /**
     * These setters only swap references, so the list shows the new data only after
     * notifyDataSetChanged, which this class never calls.
     */
    fun setIcons(icons:List<Int>)
    {
        this.icons=icons
    }

    fun getNames(): List<String> {
        return names
    }

    fun getContext(): Context {
        return this.context
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setNames(names: List<String>) {
        this.names = names
    }

    override fun getCount(): Int {
        return names.size
    }

    override fun getItem(position: Int): Any {
        return names[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun getIcons(): List<Int> {
        return icons
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View?
        var viewHolder: IconViewHolder?

        if (convertView == null) {
            viewHolder = IconViewHolder()
            val binding=AdapterSetBinding.inflate(LayoutInflater.from(context))
            view=binding.root
            viewHolder.setIconView(binding.iconImage)
            viewHolder.setTextView(binding.titleText)
            view.setTag(viewHolder)
        } else {
            view = convertView
            // A recycled view already carries the holder attached when it was inflated, so its
            // child views are not looked up again here.
            viewHolder = view.getTag() as IconViewHolder?

        }
        viewHolder?.getIconView()?.setImageResource(icons.get(position))

        viewHolder?.getTextView()?.setText(names.get(position))



        return view
    }

}
