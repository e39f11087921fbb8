/*
 * Lists the app's external Pictures directory once and shows it as a three-column thumbnail grid.
 * A thumbnail click replaces the grid with a pager opened at that picture. Both adapters read the
 * same photos list, so a grid position is also a pager index.
 */
package com.butterbread.triangles.activity

import android.app.Activity
import android.os.Bundle
import android.os.Environment
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import app.gallery.ImagePagerAdapter
import app.gallery.ThumbnailAdapter

import java.io.File

class GalleryActivity : Activity(), ThumbnailAdapter.ItemClickListener {

    private lateinit var photos: ArrayList<File>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sorting compares path text, so 10.png comes before 2.png.
        photos = ArrayList(getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.sorted())
        val grid = RecyclerView(this)
        grid.layoutManager = GridLayoutManager(this, 3)
        grid.adapter = ThumbnailAdapter(this, photos, this)
        setContentView(grid)
    }

    override fun onItemClick(position: Int) {
        val pager = ViewPager(this)
        pager.adapter = ImagePagerAdapter(this, photos)
        pager.currentItem = position
        setContentView(pager)
    }
}
