/*
 * Draws its text with a diagonal linear gradient when given two or more colors, or in one flat
 * color otherwise. The colors start as a single grey and are replaced through setGradientColors,
 * which calls invalidate so the next onDraw uses them.
 */
package com.ralsator.white

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView:AppCompatTextView {
    /**
     * Must hold at least one color, because an empty array makes onDraw fail at gradientColors[0].
     */
    private var gradientColors:IntArray = intArrayOf(
        Color.parseColor("#949294"),
    )

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(attrs)
    }
    override fun onDraw(canvas: Canvas?) {
        val paint = this.getPaint()
        if(gradientColors.size>1){
            // The gradient runs from the top-left to the bottom-right corner of the current size
            // and mirrors beyond it. Setting it as the paint's shader makes super.onDraw paint the
            // text with it.
            val linearGradient = LinearGradient(
                0f, 0f, this.getWidth().toFloat(), this.getHeight().toFloat(), gradientColors,
                null, Shader.TileMode.MIRROR
            )
            paint.shader = linearGradient
        }else{
            setTextColor(gradientColors[0])
            // Clearing the shader stops an earlier gradient from covering the flat color.
            paint.shader = null
        }
        super.onDraw(canvas);
    }
    private fun initialize(attrs: AttributeSet?) {
    }

    fun setGradientColors(colors: IntArray){
        gradientColors = colors
        invalidate()
    }
}
