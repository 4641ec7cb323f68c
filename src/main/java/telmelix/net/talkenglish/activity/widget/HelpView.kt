/*
 * Draws a guided-help overlay. For each registered target it draws a cached snapshot of the target
 * at its on-screen position, its help text offset from the target, and a cubic Bezier curve
 * between them, ending in arrow heads or dots. checkDirection picks the side from the larger of
 * the text offsets, and that side decides every curve coordinate. The field rect holds the current
 * target's global rect, and paintLine is restyled for every item because drawEndPoint and
 * drawGuideLine change it. show() fades the whole overlay in or out with an alpha animation.
 */
package telmelix.net.talkenglish.activity.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 *
 * HelpView :
 *
 * 등록된 view 위에 도움말 텍스트와 연결 화살표를 그리는 overlay view
 */
class HelpView : View {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        // Raises the overlay's z-order so it draws above sibling views.
        this.elevation = 999f
    }

    /**
     * Picks which curve end gets a marker: VIEW marks the end at the target, TEXT marks the end at
     * the text, BOTH marks both and NONE marks neither.
     */
    enum class ARROW {
        TEXT,
        VIEW,
        BOTH,
        NONE
    }

    /**
     * Side of the target on which the text sits, as chosen by checkDirection.
     */
    enum class DIRECTION {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
    }

    /**
     * ARGB hex strings, parsed again on each color() call.
     */
    enum class COLOR constructor(val rgb: String) {

        GUIDELINE("#A2FFFFFF"),
        LINE("#A2FF8000");

        fun color(): Int {
            return Color.parseColor(rgb)
        }
    }

    //제어점 연결선(guide line)을 그릴지 여부
    var isDrawGuide = false
        private set
    /**
     * True draws chevron arrow heads at the marked ends; false draws filled dots of radius 10
     * instead.
     */
    var isArrow = true
    /**
     * Curve width in pixels; the guide polyline uses half of it.
     */
    var stroke = 6f
    var arrowType = ARROW.BOTH
    /**
     * Fade length in milliseconds used by show().
     */
    var ANI_DURATION = 300
    /**
     * Targets drawn in insertion order on each onDraw.
     */
    var list = mutableListOf<Info>()

    fun setAniDuration(duration: Int) {
        this.ANI_DURATION = duration
    }


    /**
     * size is the text size in pixels; lineSpace is the extra gap added to the line height between
     * lines.
     */
    data class Font(var size: Float = 44f,
                    var lineSpace: Float = 5f)

    var paint = Paint()
    var paintLine = Paint()

    var font = Font()

    /**
     * left and top are the text offset from the target's top-left corner, or from its right edge
     * for RIGHT. bitmap is the cached snapshot and stays null until first drawn.
     */
    data class Info(val v: View?,
                    val txt: String = "",
                    val left: Float,
                    val top: Float,
                    var bitmap: Bitmap?)

    /**
     * Adding view and info :
     *
     *  v: 도움을 줄 대상 view<br></br>
     *  txt: 도움말<br></br>
     *  left, top: 보여줄 텍스트의 위치<br></br>
     *
     * @param v
     * @param txt
     * @param left
     * @param top
    </br> */

    fun addView(v: View?, txt: String, left: Float, top: Float) {
        /**
         * Targets are matched by view equality, so a second call for the same view is ignored and
         * the first text and position stay.
         */
        var exists = false
        for (item in list) {
            if (v == item.v) {
                exists = true
                break
            }
        }
        if (!exists) {
            list.add(Info(v, txt, left, top, null))
        }
    }

    var rect = Rect();

    /**
     * getBitmapView :
     *
     * view to bitmap
     */
    fun getBitmapView(v: View?): Bitmap {


        // Uses the measured size, so a zero width or height makes createBitmap throw; onDraw skips
        // such views for that reason.
        val width = v!!.measuredWidth
        val height = v.measuredHeight
        val b = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
        )
        val c = Canvas(b)
        v.draw(c)
        return b
    }

    fun checkDirection(info: Info): DIRECTION {

        // Example: left = -200, top = 50 gives LEFT. Equal magnitudes go to the vertical branch,
        // so left = top = 0 gives BOTTOM.
        return if (Math.abs(info.left) > Math.abs(info.top)) {

            if (info.left < 0) DIRECTION.LEFT else DIRECTION.RIGHT
        } else {
            if (info.top < 0) DIRECTION.TOP else DIRECTION.BOTTOM
        }
    }

    override fun onDraw(canvas: Canvas) {
        val offset = 15f


        val matrix = Matrix()
        super.onDraw(canvas)
        try {
            // Shifts the canvas up by the status bar height (0 when fullscreen), so positions
            // taken from getGlobalVisibleRect below land on this canvas.
            matrix.postTranslate(0f, -statusbarHeight().toFloat())
            canvas?.concat(matrix)
            for (info in list) {
                // A null or not yet measured view is skipped for this frame (getBitmapView would
                // throw and the catch would drop every later item too).
                if (info.v == null || info.v.measuredWidth == 0 || info.v.measuredHeight == 0) continue
                // Fills the shared field rect. From the text measuring onward, the local rect
                // shadows it, so this.rect means the target and rect means the text bounds.
                info.v?.getGlobalVisibleRect(rect)
                val x1 = rect.left.toFloat()
                val y1 = rect.top.toFloat()
                val y2 = rect.bottom.toFloat()
                val x2 = rect.right.toFloat()
                val bitmap = info.bitmap
                if (bitmap != null && canvas != null) {
                    canvas.drawBitmap(bitmap, x1, y1, paint)
                } else {
                    // The snapshot is taken once and reused on later frames.
                    info.bitmap = getBitmapView(info.v)
                    canvas?.drawBitmap(info.bitmap!!, x1, y1, paint)
                }
                paint.color = Color.WHITE
                paint.textSize = font.size
                paint.setTypeface(Typeface.SANS_SERIF)
                //가로가 제일 긴 component 로 drawing.
                val rect = Rect()
                // Keeps the line with the most characters, not the widest measured line. Lines are
                // split on System.lineSeparator().
                var split = ""
                for (line in info.txt.split(System.lineSeparator())) {
                    if (line.length > split.length) {
                        split = line
                    }
                }
                // These bounds give the line height used for every line and the width other lines
                // are centred against.
                paint.getTextBounds(split, 0, split.length, rect)
                val textWidth = paint.measureText(split)
                paintLine.color = COLOR.LINE.color()
                paintLine.style = Paint.Style.STROKE
                paintLine.strokeWidth = stroke
                var path = Path()
                path.reset()
                val direction = checkDirection(info)
                // (x3, y3): 시작점, (x4, y4) / (x6, y6): 제어점, (x7, y7): 끝점, (x5, y5): 텍스트 위치
                var x5 = 0f
                var y5 = 0f
                var x3 = 0f
                var y3 = 0f
                var x4 = 0f
                var y4 = 0f
                var x6 = 0f
                var y6 = 0f
                var x7 = 0f
                var y7 = 0f
                // Worked BOTTOM example: target (100,200)-(300,260), left 20, top 150, text bounds
                // 160 by 30. Start is (200,275), just below the target's centre. The first control
                // is (200,335), straight down. The second control is (200,275), at the start's
                // height over the text centre. The end is (200,335), above the text. The first
                // baseline is at y 380. LEFT and RIGHT run horizontally instead: from the text's
                // side at its middle line to just outside the target at its vertical centre.
                when (direction) {
                    HelpView.DIRECTION.BOTTOM -> {
                        // this.rect.width() / 2 is integer division before it becomes a float.
                        x3 = x1 + this.rect.width() / 2
                        y3 = y2 + offset
                        x4 = x3
                        y4 = y1 + info.top - offset
                        x6 = x1 + info.left + rect.width() / 2
                        y6 = y3
                        x7 = x6
                        y7 = y4
                        x5 = x1 + info.left
                        y5 = y1 + info.top + rect.height()
                    }
                    HelpView.DIRECTION.TOP ->{
                        x3 = x1 + this.rect.width() / 2
                        y3 = y1 - offset
                        x4 = x3
                        y4 = y1 + info.top + rect.height() + offset
                        x6 = x1 + info.left + textWidth / 2
                        y6 = y3
                        x7 = x6
                        y7 = y4
                        x5 = x1 + info.left
                        // drawText takes a baseline, so adding the text height places the first
                        // line below the offset point; TOP also lifts it by offset.
                        y5 = y1 + info.top + rect.height() - offset
                    }
                    HelpView.DIRECTION.LEFT -> {
                        x3 = x1 + info.left + textWidth + offset
                        y3 = y1 + info.top + rect.height() / 2
                        x4 = x1 - offset
                        y4 = y3
                        x6 = x3
                        y6 = y1 + this.rect.height() / 2
                        x7 = x4
                        y7 = y6
                        x5 = x1 + info.left
                        y5 = y1 + info.top + rect.height()
                    }
                    HelpView.DIRECTION.RIGHT -> {
                        x3 = x2 + info.left - offset
                        y3 = y1 + info.top + rect.height() / 2
                        x4 = x2 + offset
                        y4 = y3
                        x6 = x3
                        y6 = y1 + this.rect.height() / 2
                        x7 = x4
                        y7 = y6
                        x5 = x2 + info.left
                        y5 = y1 + info.top + rect.height()
                    }
                }

                for (text in info.txt.split(System.lineSeparator())) {
                    val bounds = Rect()
                    paint.getTextBounds(text, 0, text.length, bounds)
                    canvas?.drawText(text, x5 - (bounds.width() - rect.width()) / 2, y5, paint)
                    // Every line advances by the longest line's bound height plus lineSpace,
                    // whatever its own height.
                    y5 += rect.height() + font.lineSpace
                }
                path.moveTo(x3, y3)
                path.cubicTo(x4, y4, x6, y6, x7, y7)
                canvas?.drawPath(path, paintLine)

                // Start and end are swapped for the horizontal sides, so drawEndPoint always gets
                // the target end first and the text end second.
                when (direction) {
                    HelpView.DIRECTION.BOTTOM, HelpView.DIRECTION.TOP -> {
                        drawEndPoint(canvas, x3, y3, x7, y7, paintLine, direction)
                    }
                    HelpView.DIRECTION.LEFT, HelpView.DIRECTION.RIGHT -> {
                        drawEndPoint(canvas, x7, y7, x3, y3, paintLine, direction)
                    }
                }

                /**
                 * drawGuideLine :
                 *
                 * point 연결선 (point 순서)
                 **/
                drawGuideLine(canvas, x3, y3, x4, y4, x6, y6, x7, y7, paintLine, path)
            }
        } catch (e: Exception) {
            // Any exception stops the remaining items for this frame and is only printed.
            e.printStackTrace()
        }

    }


    /**
     * Reuses the curve's path after resetting it, and changes pp's colour and width. onDraw
     * restyles paintLine for the next item before drawing it.
     */
    fun drawGuideLine(canvas: Canvas?, x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float, x4: Float, y4: Float, pp: Paint, path: Path) {
        if (isDrawGuide) {
            path.reset()
            pp.color = COLOR.GUIDELINE.color()
            pp.style = Paint.Style.STROKE
            pp.strokeWidth = this.stroke / 2
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            path.lineTo(x3, y3)
            path.lineTo(x4, y4)
            canvas?.drawPath(path, pp)
        }
    }

    /**
     * left marks (xs, ys), the target end; right marks (xe, ye), the text end. Each chevron is two
     * 10-by-15 strokes whose tips point outward along the curve.
     */
    fun drawEndPoint(canvas: Canvas?, xs: Float, ys: Float, xe: Float, ye: Float, pp: Paint, dir: DIRECTION) {

        // The fill style matters only for the dots, because drawLine ignores the paint style.
        pp.style = Paint.Style.FILL
        var left = false
        var right = false

        when (arrowType) {
            ARROW.BOTH -> {
                left = true
                right = left
            }
            ARROW.TEXT -> {
                right = true
            }
            ARROW.VIEW -> {
                left = true
            }
            else -> {
            }
        }

        if (isArrow) {

            when (dir) {
                HelpView.DIRECTION.BOTTOM -> {
                    if (left) {
                        // The tip at the target end points up, toward the target above; the tip at
                        // the text end points down.
                        canvas?.drawLine(xs, ys, xs - 10, ys + 15, pp)
                        canvas?.drawLine(xs, ys, xs + 10, ys + 15, pp)
                    }

                    if (right) {
                        canvas?.drawLine(xe, ye, xe - 10, ye - 15, pp)
                        canvas?.drawLine(xe, ye, xe + 10, ye - 15, pp)
                    }
                }
                HelpView.DIRECTION.TOP -> {
                    if (left) {
                        canvas?.drawLine(xs - 10, ys - 15, xs, ys, pp)
                        canvas?.drawLine(xs + 10, ys - 15, xs, ys, pp)
                    }

                    if (right) {
                        canvas?.drawLine(xe - 10, ye + 15, xe, ye, pp)
                        canvas?.drawLine(xe + 10, ye + 15, xe, ye, pp)
                    }
                }
                HelpView.DIRECTION.LEFT -> {
                    if (left) {
                        // The tip at the target end points right, toward the target; the tip at
                        // the text end points left, toward the text.
                        canvas?.drawLine(xs - 15, ys - 10, xs, ys, pp)
                        canvas?.drawLine(xs - 15, ys + 10, xs, ys, pp)
                    }

                    if (right) {
                        canvas?.drawLine(xe, ye, xe + 15, ye - 10, pp)
                        canvas?.drawLine(xe, ye, xe + 15, ye + 10, pp)
                    }
                }
                HelpView.DIRECTION.RIGHT -> {
                    if (left) {
                        canvas?.drawLine(xs, ys, xs + 15, ys - 10, pp)
                        canvas?.drawLine(xs, ys, xs + 15, ys + 10, pp)
                    }

                    if (right) {
                        canvas?.drawLine(xe - 15, ye - 10, xe, ye, pp)
                        canvas?.drawLine(xe - 15, ye + 10, xe, ye, pp)
                    }
                }
            }
        } else {
            if (left) {
                canvas?.drawCircle(xs, ys, 10f, pp)
            }
            if (right)
                canvas?.drawCircle(xe, ye, 10f, pp)
        }
    }

    /**
     * statusBar size
     *
     * @return pixel
     */
    fun statusbarHeight(): Int {
        var result = 0
        // The context must be an Activity; in fullscreen windows no status bar offset is applied.
        if ((context as Activity).window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            return result
        }
        val resourceId = this.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
        )
        // If the framework dimension is not found, the offset stays 0.
        if (resourceId > 0) {
            result = this.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }


    /**
     * show and hide your HelpView
     *
     * @param isShow true, false
     */

    fun show(isShow: Boolean) {
        // The overlay is not clickable during the fade and becomes clickable again when the fade
        // ends.
        this.isClickable = false
        val ani = animation
        // A call is dropped while the view holds an animation that has started or has not ended,
        // so a running fade is never restarted.
        if (ani != null && (ani.hasStarted() || !ani.hasEnded())) {
            return
        }
        var from = 1f
        var to = 0f

        if (isShow) {
            // The view must be visible before fading in from 0; hiding fades from 1 to 0.
            this.visibility = View.VISIBLE
            from = 0f
            to = 1f
        }

        val animation = AlphaAnimation(from, to)
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.duration = ANI_DURATION.toLong()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                this@HelpView.isClickable = true
                if (!isShow) {
                    // After a fade-out the view is GONE, so it stops drawing and taking touches.
                    this@HelpView.visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        this.startAnimation(animation)

    }

}
