package telmelix.net.talkenglish.activity.widget

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import androidx.fragment.app.DialogFragment
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.net.model.TimeVo

/**
 * setTimePickerListener must be called before the user sets or cancels a time. Otherwise the
 * lateinit listener throws when it is first used.
 */
class TimePicker : DialogFragment(), TimePickerDialog.OnTimeSetListener {
    private val TAG = "TimePicker"
    private lateinit var timePickerAdapter : TimePickerAdapter
    private var timePickerDialog : TimePickerDialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the stored alarm time as the default values for the picker
        val timeVo: TimeVo = JHPreference.alarmHourMinite

        // Create a new instance of TimePickerDialog and return it
        timePickerDialog = TimePickerDialog(activity, this, timeVo.hour, timeVo.minite,
            DateFormat.is24HourFormat(context))
        return timePickerDialog as TimePickerDialog
    }

    fun setTimePickerListener(timePickerAdapter : TimePickerAdapter) {
        this.timePickerAdapter = timePickerAdapter
    }

    override fun onTimeSet(view: android.widget.TimePicker, hourOfDay: Int, minute: Int) {
        // Pass the time chosen by the user to the listener
        Log.d(TAG, "TIMESET " + hourOfDay + " " + minute)
        val timeVo = TimeVo()
        timeVo.hour = hourOfDay
        timeVo.minite = minute

        // Only a new TimeVo goes to the listener here. Saving it is left to the listener.
        timePickerAdapter.onSuccess(timeVo)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Log.d(TAG, "TIMESET CANCEL")
        // The alarm-setup flag is cleared before the listener runs, so onCancel already sees it
        // off.
        JHPreference.alarmSetup = false
        timePickerAdapter.onCancel()
    }
}
