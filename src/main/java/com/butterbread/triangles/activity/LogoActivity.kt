/*
 * Builds a screen with a sticker canvas under a one-column list of sticker images. The list uses
 * the male set when animeportrait is 2 and the unisex set for any other value. Each onCreate
 * overwrites the companion fields, so they hold the views of the most recently created instance.
 */
package com.butterbread.triangles.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import app.data.animeportrait
import app.data.male
import app.data.unisex
import app.sticker.StickerHolder
import com.butterbread.triangles.R
import stickers.core.StickerView

class LogoActivity : Activity() {

    companion object {
        /**
         * Reading either field before any onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var stickerView: StickerView
        lateinit var logorecylerview: RecyclerView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stickerView = StickerView(this)
        logorecylerview = RecyclerView(this)
        logorecylerview.layoutManager = LinearLayoutManager(this)
        // The set is read once here, so changing animeportrait later does not refill a running
        // list; for example, 3 falls through to unisex.
        val stickers = if (animeportrait == 2) male else unisex
        logorecylerview.adapter = object : RecyclerView.Adapter<StickerHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StickerHolder(layoutInflater.inflate(R.layout.sticker_item, parent, false), this@LogoActivity)

            override fun onBindViewHolder(holder: StickerHolder, position: Int) = (holder.itemView as ImageView).setImageResource(stickers[position])

            override fun getItemCount() = stickers.size
        }
        val frame = FrameLayout(this)
        frame.addView(stickerView)
        // Added second, the list draws on top of the sticker canvas.
        frame.addView(logorecylerview)
        setContentView(frame)
    }
}
