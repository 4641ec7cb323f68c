/*
 * Top-level helpers used across the app: they map subject strings to SENTENCE_MODE values,
 * reformat timestamp strings, apply the application typeface to a view tree, measure the system
 * bars and screen, and turn resource ids and dp/px values into usable numbers. Most of them read
 * resources through JhApplication.context. The `?.` helpers return 0, "", 0f or null when that
 * context or its resources are null, but getColorStateList throws instead. The screen-size helpers
 * call getNavigationBarHeight, which first asks hasNavigationBar, which gets the display through
 * getWindowManager.
 */
package telmelix.net.talkenglish.common

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import telmelix.net.talkenglish.JhApplication
import telmelix.net.talkenglish.activity.widget.OnSingleClickListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

// Index of the last mode with the given subject, 0 if none matches
fun Array<SENTENCE_MODE>.getIndex(subject: String): Int {
    // Because 0 is also a real index, a caller can't tell "no match" apart from a match at the
    // first position.
    var result = 0
    forEachIndexed { index, sentenceMode ->
        if (sentenceMode.subject == subject) {
            result = index
        }
    }
    return result
}

fun String.getSentenceMode(): SENTENCE_MODE {
    // Any string that matches neither subject, including an empty one, falls through to
    // ALL_SENTENCE.
    return when (this) {
        SENTENCE_MODE.MY_SENTENCE.subject -> {
            SENTENCE_MODE.MY_SENTENCE
        }
        SENTENCE_MODE.FAVORITE_SENTENCE.subject -> {
            SENTENCE_MODE.FAVORITE_SENTENCE
        }
        else -> {
            SENTENCE_MODE.ALL_SENTENCE
        }
    }
}

fun String.dateDisplay(): String {
    return try {
        // The quoted 'Z' is matched as a literal character, so the fields are read in the device's
        // default time zone. The output keeps only month/day and hours:minutes. Any string that
        // fails to parse is returned unchanged.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(this).run {
            SimpleDateFormat("MM/dd HH:mm").format(this.time)
        }
    } catch (e: ParseException) {
        this
    }
}

@Throws(ParseException::class)
fun String.dateToLong(): Long {
    // Unlike dateDisplay, a ParseException reaches the caller here. The result is epoch
    // milliseconds, with the fields read in the default time zone.
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(this).time
}

/**
 * Walks the tree depth-first. Any TextView subclass gets JhApplication.mTypeface, and every other
 * ViewGroup is searched recursively.
 */
fun setGlobalFont(root: ViewGroup) {
    val count: Int = root.childCount
    for (i in 0 until count) {
        val child = root.getChildAt(i)
        if (child is TextView)
            child.typeface = JhApplication.mTypeface
        else if (child is ViewGroup)
            setGlobalFont(child)
    }
}

fun getStatusBarHeight(context: Context): Double {
    var result = 0
    // getIdentifier returns 0 when the dimen doesn't exist, so the height then stays 0.0.
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = context.resources.getDimensionPixelSize(resourceId)
    }
    return result.toDouble()
}

fun getNavigationBarHeight(): Int {
    if (!hasNavigationBar()) return 0

    val resources: Resources = JhApplication.context.resources

    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    // Reached only when hasNavigationBar reports a difference in display size.
    return resources.getDimensionPixelSize(resourceId)
}

fun hasNavigationBar(): Boolean {
    val display = getWindowManager().defaultDisplay
    val realDisplayMetrics = Point()
    val displayMetrics = Point()
    display.getSize(displayMetrics)
    display.getRealSize(realDisplayMetrics)
    // A difference on either axis counts. For example, a real size of 1080x2340 against a usable
    // size of 1080x2214 returns true.
    return realDisplayMetrics.x != displayMetrics.x || realDisplayMetrics.y != displayMetrics.y
}

fun getWindowManager(): WindowManager {
    return JhApplication.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}

fun getScreenWidth(context: Context, isIncludeNav: Boolean): Int {
    return if (isIncludeNav) {
        // The navigation-bar size is added even though this is a width. For example, widthPixels
        // 1080 plus a bar of 126 gives 1206, or 1080 when no bar is detected.
        context.resources.displayMetrics.widthPixels + getNavigationBarHeight()
    } else {
        context.resources.displayMetrics.widthPixels
    }
}

fun getScreenHeight(isIncludeNav: Boolean): Int {
    return if (isIncludeNav) {
        JhApplication.context.resources.displayMetrics.heightPixels + getNavigationBarHeight()
    } else {
        JhApplication.context.resources.displayMetrics.heightPixels
    }
}

/**
 * The lambda gets the view that OnSingleClickListener passes on. setOnClickListener replaces any
 * listener set on this view before.
 */
fun View.setSingleClickListener(onSingleClick: (v: View) -> Unit) {
    val oneClick = OnSingleClickListener {
        onSingleClick(it)
    }
    setOnClickListener(oneClick)
}

// True when nothing but characters <= ' ' remains after trimming both ends
fun String.isEmptyTrim(): Boolean {
    var start = 0
    var end = length - 1
    var startFound = false

    // Moves start forward past characters <= ' ', then moves end back. For "  a ", start stops at
    // 2 and end at 2, leaving "a", so the result is false. For "  " or "", start passes end and
    // the empty subsequence gives true.
    while (start <= end) {
        val index = if (startFound) end else start
        val match = this[index] <= ' '

        if (!startFound) {
            if (!match) startFound = true else start += 1
        } else {
            if (!match) break else end -= 1
        }
    }

    return subSequence(start, end + 1).toString().isEmpty()
}

fun String.getDate_hhmmss(): String {
    val date: Date
    // The pattern is picked only by whether the string contains both 'T' and 'Z'. On failure, the
    // stack trace is printed and the input is returned unchanged.
    val transFormat: SimpleDateFormat = if (this.contains("T") && this.contains("Z")) {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    } else {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    return try {
        date = transFormat.parse(this)
        SimpleDateFormat("HH:mm:ss").format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        this
    }

}

// True when nothing but characters <= ' ' remains after trimming both ends
fun CharSequence.isEmptyTrim(): Boolean {
    // Same scan as the String version. For String receivers Kotlin picks the more specific String
    // overload, so this one serves other CharSequence types.
    var start = 0
    var end = length - 1
    var startFound = false

    while (start <= end) {
        val index = if (startFound) end else start
        val match = this[index] <= ' '

        if (!startFound) {
            if (!match) startFound = true else start += 1
        } else {
            if (!match) break else end -= 1
        }
    }

    return subSequence(start, end + 1).isEmpty()
}

fun Int.getDimen(): Int {
    // getDimension gives pixels, and the value is then turned into dp. For example, 48px at 480dpi
    // (scale 3) gives 16. Without a context the result is 0.
    return JhApplication.context?.resources?.getDimension(this)?.pxToDp()?.roundToInt() ?: 0
}

fun Int.getColor(): Int = JhApplication.context?.let { context ->
    context.resources?.let { ContextCompat.getColor(context, this) }
} ?: 0

fun Int.getString(): String = JhApplication.context?.resources?.run {
    getString(this@getString)
} ?: ""

fun Int.getDrawable(): Drawable? = JhApplication.context?.let { context ->
    context.resources?.let { ContextCompat.getDrawable(context, this) }
}

fun Int.getColorStateList(): ColorStateList = JhApplication.context?.resources?.run {
    // Unlike the other resource helpers, this one has no fallback: a null context or resources
    // throws NullPointerException.
    getColorStateList(this@getColorStateList, null)
} ?: throw NullPointerException()

fun Float.dpToPx(): Int = JhApplication.context?.resources?.run {
    // The scale is densityDpi / 160, so 480dpi gives 3.0 and 16f dp becomes 48 px. Without a
    // context the result is 0.
    val scale = displayMetrics?.densityDpi
    return@run scale?.div(160f)
} ?. times(this)?.roundToInt() ?: 0

/**
 * Same conversion for Int values, with the result rounded to the nearest pixel.
 */
fun Int.dpToPx(): Int = JhApplication.context?.resources?.run {
    val scale = displayMetrics?.densityDpi
    return@run scale?.div(160f)
} ?. times(this)?.roundToInt() ?: 0

fun Int.pxToDp(): Float = JhApplication.context?.resources?.run {
    val scale = displayMetrics?.densityDpi
    // Divides by the same scale, so 48 px at 3.0 gives 16f dp. Without a context the result is 0f.
    return@run scale?.div(160f)
} ?.let { this / it } ?: 0f

/**
 * Float version of the division above, with no rounding.
 */
fun Float.pxToDp(): Float = JhApplication.context?.resources?.run {
    val scale = displayMetrics?.densityDpi
    return@run scale?.div(160f)
} ?.let { this / it } ?: 0f
