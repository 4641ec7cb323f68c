/*
 * Callback that receives the picked time or a notice that picking was cancelled.
 */
package telmelix.net.talkenglish.activity.widget

import telmelix.net.talkenglish.net.model.TimeVo

interface TimePickerAdapter {
    fun onSuccess(timeVo: TimeVo?)
    fun onCancel()
}
