/*
 * Holds one cell of a sticker list. Tapping its image adds the drawable at the cell's adapter
 * position to the shared sticker view in LogoActivity, redraws that view and hides the sticker
 * list.
 */
package app.sticker

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import app.data.animeportrait
import app.data.male
import app.data.unisex
import com.butterbread.triangles.R
import com.butterbread.triangles.activity.LogoActivity
import stickers.core.DrawableSticker

class StickerHolder(view: View, private var context: Context) : RecyclerView.ViewHolder(view), View.OnClickListener{

    private var image: ImageView = view.findViewById<View>(R.id.sticker) as ImageView

    init {
        image.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view) {
            // the selected sticker set decides which drawable array is used
            image -> when (animeportrait) {
                // adapterPosition indexes unisex here and male below, so the chosen array needs at
                // least as many entries as the list has items.
                1 -> {
                    LogoActivity.stickerView.add(DrawableSticker(ContextCompat.getDrawable(context, unisex[adapterPosition])))
                }
                2 -> {
                    LogoActivity.stickerView.add(DrawableSticker(ContextCompat.getDrawable(context, male[adapterPosition])))
                }
                else -> return
            }
            else -> return
        }
        // Reached only after a sticker was added; any other animeportrait value, or any other
        // clicked view, returns before the redraw or the hiding of the list.
        LogoActivity.stickerView.invalidate()
        LogoActivity.logorecylerview.visibility = View.GONE
    }
}
