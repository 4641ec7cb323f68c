/*
 * Forwards a click to onSingleClick only when more than MIN_CLICK_INTERVAL milliseconds of uptime
 * have passed since the previous click.
 */
package telmelix.net.talkenglish.activity.widget

import android.os.SystemClock
import android.view.View

class OnSingleClickListener(
    // 중복 클릭인식 시간
    private val MIN_CLICK_INTERVAL: Int = 300,
    private val onSingleClick: (View) -> Unit
) : View.OnClickListener {
    private var mLastClickTime: Long = 0
    override fun onClick(v: View) {
        val currentClickTime = SystemClock.uptimeMillis()

        val elapsedTime = currentClickTime - mLastClickTime
        // This is updated on dropped clicks too, so steady rapid tapping keeps being dropped.
        mLastClickTime = currentClickTime

        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return
        }
        onSingleClick.invoke(v)
    }
}
