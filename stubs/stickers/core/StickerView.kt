// Stand-in for the sticker library, which no registry serves: draws each added sticker at its own size.
package stickers.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

class DrawableSticker(val drawable: Drawable?)

class StickerView(context: Context) : View(context) {
    private val drawables = ArrayList<Drawable>()

    fun add(sticker: DrawableSticker) {
        val drawable = sticker.drawable ?: return
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawables.add(drawable)
    }

    override fun onDraw(canvas: Canvas) {
        for (drawable in drawables) drawable.draw(canvas)
    }
}
