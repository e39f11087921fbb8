package app.data

import com.butterbread.triangles.R

// The selected sticker set: 1 unisex, 2 male.
var animeportrait = 1

/**
 * LogoActivity shows this set for any animeportrait value other than 2.
 */
val unisex = intArrayOf(R.drawable.sticker_unisex_1, R.drawable.sticker_unisex_2)
val male = intArrayOf(R.drawable.sticker_male_1)
