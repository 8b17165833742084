/*
 * Supplies grid cells for a home menu from three parallel arrays of image resource ids, titles and
 * URLs, all indexed by position. getCount follows titles, so images and urls must be at least as
 * long. getView reuses a recycled cell or inflates a new one. It then fills in the image and title
 * and greys out entries whose URL is empty.
 */
package net.drarimex.FCEYE.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import net.drarimex.FCEYE.R

class MainGridAdapter(private val context: Context,
                      private val images: IntArray,
                      private val titles: Array<String>,
                      private val urls: Array<String>) : BaseAdapter() {

    private lateinit var imageView: ImageView
    private lateinit var textView: TextView
    private var layoutInflater: LayoutInflater? = null

    override fun getCount(): Int { return titles.size }

    override fun getItem(position: Int): Any? { return null }

    override fun getItemId(position: Int): Long { return 0 }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {


        // The inflater is fetched on first use and kept for later calls.
        if (layoutInflater == null) {
            layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        val itemView = convertView ?: layoutInflater!!.inflate(R.layout.home_menu_item, null)
        // imageView and textView are fields, but they hold only the current cell's views during
        // this call.
        imageView = itemView.findViewById(R.id.menuItemImage)
        textView = itemView.findViewById(R.id.menuItemTitle)

        imageView.setImageResource(images[position])
        textView.text = titles[position]
        // Items without a URL are shown greyed out
        if (urls[position] == "") {
            imageView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.home_light_gray)
            textView.setTextColor(context.getColor(R.color.home_light_gray))
        }
        return itemView
    }
}
