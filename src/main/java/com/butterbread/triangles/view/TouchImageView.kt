/*
 * An ImageView with no added behaviour that layout XML can inflate.
 */
package com.butterbread.triangles.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class TouchImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
