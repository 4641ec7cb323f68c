/*
 * Caps the layout's height by rewriting the incoming height spec before LinearLayout runs its
 * normal measure pass.
 */
package telmelix.net.talkenglish.activity.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout whose measured height never exceeds maxHeight (px); 0 means no cap.
 */
class MaxHeightLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var maxHeight: Int = 0
        set(value) {
            field = value
            // Measures again so a new cap takes effect at once.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        // With a cap of 300: a parent spec of EXACTLY 500 becomes AT_MOST 300, a spec of 200 is
        // left as is, and UNSPECIFIED becomes AT_MOST 300.
        if (maxHeight > 0 && (mode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(heightMeasureSpec) > maxHeight)) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
