/*
 * Supplies one swipeable pager page per file in the given list, each showing that file's image in
 * a zoomable view while a progress bar covers the load. The pager calls instantiateItem to build
 * and attach a page and destroyItem to detach it. The inflated page view is itself the page key,
 * which isViewFromObject compares against. The Picasso callback is the only code that changes the
 * progress bar and image visibility after a page is built.
 */
package app.gallery

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.butterbread.triangles.R
import com.butterbread.triangles.view.TouchImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.io.File
import java.util.ArrayList

class ImagePagerAdapter(private val mContext: Context, private val al_image: ArrayList<File>) : PagerAdapter() {

    /**
     * The inflater is fetched once from the context and reused for every page.
     */
    private var inflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast requires the root of image_layout to be a LinearLayout; any other root type
        // throws here and in isViewFromObject.
        container.removeView(`object` as LinearLayout)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = inflater.inflate(R.layout.image_layout, container, false)

        val imgDisplay = itemView.findViewById<View>(R.id.image) as TouchImageView
        val progressBar = itemView.findViewById<View>(R.id.progress) as ProgressBar

        // The placeholder shows while the file loads. The callback always hides the progress bar
        // and shows the image only when loading succeeds.
        Picasso.get().load(al_image[position]).placeholder(R.drawable.ic_placeholder).into(imgDisplay, ImageLoadCallback(progressBar, imgDisplay))

        container.addView(itemView)
        // Returning the view as the key lets destroyItem remove it directly, with no lookup from
        // position to view.
        return itemView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as LinearLayout
    }

    override fun getCount(): Int {
        return al_image.size
    }

    internal class ImageLoadCallback(private val progressBar: ProgressBar, private val imageView: TouchImageView) : Callback {


        override fun onSuccess() {
            progressBar.visibility = View.INVISIBLE
            imageView.visibility = View.VISIBLE
        }

        /**
         * On failure only the progress bar is hidden, and the image view's visibility is left as
         * it was.
         */
        override fun onError(e: Exception) {
            progressBar.visibility = View.INVISIBLE
        }
    }
}
