/*
 * Drives both activities under Robolectric. The sticker test picks a set through the global
 * animeportrait, taps a row and samples the canvas. The gallery test writes pictures before setup
 * and then polls until the thumbnails and the opened page load.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.data.animeportrait
import com.butterbread.triangles.R
import com.butterbread.triangles.activity.GalleryActivity
import com.butterbread.triangles.activity.LogoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * Each call starts a fresh LogoActivity, which replaces the companion fields. It draws the
     * canvas into a 16x16 bitmap and returns the centre pixel; a fresh ARGB_8888 bitmap reads 0
     * wherever nothing is drawn.
     */
    private fun tapSticker(set: Int, position: Int): Int {
        animeportrait = set
        Robolectric.buildActivity(LogoActivity::class.java).setup()
        LogoActivity.logorecylerview.getChildAt(position).performClick()
        val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        LogoActivity.stickerView.draw(Canvas(bitmap))
        return bitmap.getPixel(8, 8)
    }

    @Test
    fun stickerPicker() {
        assertEquals(0xFF00A000.toInt(), tapSticker(1, 1))
        assertEquals(View.GONE, LogoActivity.logorecylerview.visibility)
        assertEquals(0xFF0000FF.toInt(), tapSticker(2, 0))
        assertEquals(1, LogoActivity.logorecylerview.childCount)
        // Set 3 is not 2, so it gets the unisex list, and the new activity's list starts visible.
        assertEquals(0, tapSticker(3, 0))
        assertEquals(View.VISIBLE, LogoActivity.logorecylerview.visibility)
    }

    /**
     * Makes up to 100 tries, sleeping 50 ms and advancing the main looper 50 ms between them. If
     * done is still false after that, check throws IllegalStateException.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 1..100) {
            if (done()) return
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        check(done())
    }

    @Test
    fun gallery() {
        val controller = Robolectric.buildActivity(GalleryActivity::class.java)
        controller.get().contentResolver.acquireContentProviderClient("com.butterbread.triangles.com.squareup.picasso")?.close()
        val dir = controller.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // The files must exist before setup, because onCreate lists the directory only once; they
        // are 20, 40 and 60 pixels wide.
        for (i in 1..3) dir.resolve("$i.png").outputStream().use { Bitmap.createBitmap(i * 20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val content = controller.setup().get().requireViewById<ViewGroup>(android.R.id.content)
        // Child 1 is the second sorted file, 2.png.
        val thumbnail = (content.getChildAt(0) as ViewGroup).getChildAt(1)
        val photo = thumbnail.requireViewById<ImageView>(R.id.photo)
        waitFor { thumbnail.requireViewById<View>(R.id.progress).visibility == View.INVISIBLE }
        assertEquals(106 to 127, photo.width to photo.height)
        thumbnail.performClick()
        val pager = content.getChildAt(0) as ViewGroup
        // Passes when the page in view, whose left edge equals the pager's scrollX, shows the
        // 40-pixel-wide 2.png.
        waitFor { (0 until pager.childCount).map { pager.getChildAt(it) }.any { it.left == pager.scrollX && it.requireViewById<ImageView>(R.id.image).drawable?.intrinsicWidth == 40 } }
    }
}
