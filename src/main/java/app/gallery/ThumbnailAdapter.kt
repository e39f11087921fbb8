/*
 * Shows image files as a grid of thumbnails in a RecyclerView, with cells sized from the screen
 * width captured when the adapter is built. Each bind starts a Picasso load whose callback hides
 * that cell's progress bar, whether the load succeeds or fails. Each bind also installs a click
 * listener that passes the bound position to the ItemClickListener given to the constructor. The
 * adapter only forwards positions, and the caller handles what a click does.
 */
package app.gallery

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import com.butterbread.triangles.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.io.File
import java.util.ArrayList

class ThumbnailAdapter(private val context: Context, al_my_photos: ArrayList<File>, private val mOnItemClickListener: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var photos = ArrayList<File>()
    private var width: Int = 0

    init {
        this.photos = al_my_photos
        // The context must be an Activity or this cast throws; the width is read once here and not
        // updated afterwards.
        width = (context as Activity).windowManager.defaultDisplay.width
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as ThumbnailHolder
        // Marking the holder non-recyclable stops RecyclerView from reusing it for another
        // position.
        mHolder.setIsRecyclable(false)
        Picasso.get().load(photos[position]).fit().into(mHolder.image, ThumbnailLoadCallback(mHolder))
        // Each cell is a third of the screen wide and 1.2 times as tall, so a 1080-pixel width
        // gives 1080 / 3 = 360 wide and 360 * 1.2 = 432 high.
        mHolder.image.layoutParams.width = width / 3
        mHolder.image.layoutParams.height = ((width / 3).toDouble() * 1.2).toInt()
        // The position is captured at bind time, so the listener reports the index the cell had
        // when it was bound.
        mHolder.itemView.setOnClickListener(ThumbnailClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.thumbnail_item, parent, false)
        return ThumbnailHolder(view)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    inner class ThumbnailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById<View>(R.id.photo) as ImageView
        var progressBar: ProgressBar = itemView.findViewById<View>(R.id.progress) as ProgressBar
    }

    internal class ThumbnailLoadCallback(private val holder: ThumbnailHolder) : Callback {

        override fun onSuccess() {
            holder.progressBar.visibility = View.INVISIBLE
        }

        override fun onError(e: Exception) {
            holder.progressBar.visibility = View.INVISIBLE
        }
    }

    internal class ThumbnailClickListener(private val adapter: ThumbnailAdapter, private val position: Int) : View.OnClickListener {

        override fun onClick(view: View) {
            adapter.mOnItemClickListener.onItemClick(position)
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}
