/*
 * Rounds the corners of its children's drawing by erasing four corner wedges after they paint.
 * dispatchDraw opens an offscreen layer and lets the children draw into it. It then calls the four
 * corner methods, which clear the area outside each quarter circle with a DST_OUT paint, and
 * restores so the layer lands with transparent corners. One styled radius, read in the
 * constructor, is shared by all corners, while width and height are read afresh on each draw.
 */
package com.ss.android.caijing.breadfinance.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import org.jetbrains.anko.p

public class RoundCornerFrameLayout : FrameLayout {

    /**
     * These p.a(context, 4F) defaults are overwritten in the two-argument constructor, which the
     * one-argument constructor also runs.
     */
    private var topLeftRadius: Float = p.a(context, 4F).toFloat()
    private var topRightRadius: Float = p.a(context, 4F).toFloat()
    private var bottomLeftRadius: Float = p.a(context, 4F).toFloat()
    private var bottomRightRadius: Float = p.a(context, 4F).toFloat()
    private var cornerPaint: Paint = Paint()
    private var layerPaint: Paint = Paint()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        cornerPaint = Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            style = Paint.Style.FILL
            // DST_OUT removes destination pixels wherever this paint covers, so filling a wedge
            // clears the children there; the white colour only provides full alpha.
            xfermode = (PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
        }
        layerPaint = Paint().apply {
            xfermode = null
        }
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerFrameLayout)
        val default = p.a(context, 4F)
        // Index 0 is the first attribute of the RoundCornerFrameLayout styleable; if it is unset
        // the p.a default is used, and the one value becomes all four radii.
        val radius = a.getDimensionPixelSize(0, default)
        topLeftRadius = radius.toFloat()
        topRightRadius = radius.toFloat()
        bottomLeftRadius = radius.toFloat()
        bottomRightRadius = radius.toFloat()
        a.recycle()
    }

    constructor(context: Context) : this(context, null)

    public override fun dispatchDraw(canvas: Canvas) {
        if (PatchProxy.isSupport(arrayOf(canvas), this, patchRedirect, false, 3695, arrayOf(Canvas::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(canvas), this, patchRedirect, false, 3695, arrayOf(Canvas::class.java), Void.TYPE)
            return
        }
        // The layer confines DST_OUT to what is drawn after this call, the children, until restore
        // merges it back through layerPaint. The corners must come after super.dispatchDraw, since
        // wedges erased before the children paint would just be painted over.
        canvas.saveLayer(RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()), layerPaint,
                Canvas.ALL_SAVE_FLAG)
        // child draw
        super.dispatchDraw(canvas)
        // draw corner mask
        drawTopLeftCorner(canvas)
        drawTopRightCorner(canvas)
        drawBottomLeftCorner(canvas)
        drawBottomRightCorner(canvas)

        canvas.restore()
    }

    /**
     * With r = 8, the edges run (0,8) to (0,0) to (8,0). arcTo on the oval (0,0,16,16) then starts
     * at -90°, its top point (8,0), and sweeps -90° to 180°, its left point (0,8). The closed
     * wedge outside the circle covers 64 − 16π ≈ 13.7 px².
     */
    private fun drawTopLeftCorner(canvas: Canvas) {
        if (PatchProxy.isSupport(arrayOf(canvas), this, patchRedirect, false, 3696, arrayOf(Canvas::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(canvas), this, patchRedirect, false, 3696, arrayOf(Canvas::class.java), Void.TYPE)
            return
        }
        if (topLeftRadius > 0) {
            val path = Path()
            path.moveTo(0F, topLeftRadius)
            path.lineTo(0F, 0F)
            path.lineTo(topLeftRadius, 0F)
            path.arcTo(RectF(0F,
                    0F,
                    topLeftRadius * 2,
                    topLeftRadius * 2),
                    -90F,
                    -90F)
            path.close()
            canvas.drawPath(path, cornerPaint)
        }
    }

    /**
     * With width 100 and r = 8, the edges run (92,0) to (100,0) to (100,8). The oval (84,0,100,16)
     * is entered at 0°, (100,8), and swept -90° to (92,0).
     */
    private fun drawTopRightCorner(canvas: Canvas) {
        if (PatchProxy.isSupport(arrayOf(canvas), this, patchRedirect, false, 3697, arrayOf(Canvas::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(canvas), this, patchRedirect, false, 3697, arrayOf(Canvas::class.java), Void.TYPE)
            return
        }
        if (topRightRadius > 0) {
            val w = width
            val path = Path()
            path.moveTo(w.toFloat() - topRightRadius, 0F)
            path.lineTo(w.toFloat(), 0F)
            path.lineTo(w.toFloat(), topRightRadius)
            path.arcTo(RectF(
                    w.toFloat() - topRightRadius * 2,
                    0f,
                    w.toFloat(),
                    topRightRadius * 2),
                    0F,
                    -90F)
            path.close()
            canvas.drawPath(path, cornerPaint)
        }
    }

    /**
     * Angles grow clockwise because y points down, so 90° is the oval's bottom. With height 50 and
     * r = 8, the edges end at (8,50) and the arc over (0,34,16,50) sweeps +90° to (0,42).
     */
    private fun drawBottomLeftCorner(canvas: Canvas) {
        if (PatchProxy.isSupport(arrayOf(canvas), this, patchRedirect, false, 3698, arrayOf(Canvas::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(canvas), this, patchRedirect, false, 3698, arrayOf(Canvas::class.java), Void.TYPE)
            return
        }
        if (bottomLeftRadius > 0) {
            val h = height
            val path = Path()
            path.moveTo(0F, h.toFloat() - bottomLeftRadius)
            path.lineTo(0F, h.toFloat())
            path.lineTo(bottomLeftRadius, h.toFloat())
            path.arcTo(RectF(
                    0F,
                    h.toFloat() - bottomLeftRadius * 2,
                    0F + bottomLeftRadius * 2,
                    h.toFloat()),
                    90F,
                    90F)
            path.close()
            canvas.drawPath(path, cornerPaint)
        }
    }

    /**
     * With width 100, height 50 and r = 8, the edges run (92,50) to (100,50) to (100,42), and the
     * arc over (84,34,100,50) sweeps +90° from (100,42) to (92,50). Each arc starts where the
     * edges end, so arcTo inserts no extra line.
     */
    private fun drawBottomRightCorner(canvas: Canvas) {
        if (PatchProxy.isSupport(arrayOf(canvas), this, patchRedirect, false, 3699, arrayOf(Canvas::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(canvas), this, patchRedirect, false, 3699, arrayOf(Canvas::class.java), Void.TYPE)
            return
        }
        if (bottomRightRadius > 0) {
            val h = height
            val w = width
            val path = Path()
            path.moveTo(w.toFloat() - bottomRightRadius, h.toFloat())
            path.lineTo(w.toFloat(), h.toFloat())
            path.lineTo(w.toFloat(), h.toFloat() - bottomRightRadius)
            path.arcTo(RectF(
                    w.toFloat() - bottomRightRadius * 2,
                    h.toFloat() - bottomRightRadius * 2,
                    w.toFloat(),
                    h.toFloat()),
                    0F,
                    90F)
            path.close()
            canvas.drawPath(path, cornerPaint)
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
