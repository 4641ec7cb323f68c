/*
 * Dialog fragment that sends its show and dismiss calls through DialogManager so the priority
 * rules apply. mDismissed lets only the first of dismiss, dismissAllowingStateLoss, onDismiss or
 * onDestroyView report to the manager; later calls return early.
 */
package telmelix.net.talkenglish.activity.widget.popupdialog

import android.content.DialogInterface
import android.content.res.Configuration
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

open class PriorityDialogFragment() : DialogFragment() {

    val mDialogManager = DialogManager
    private var mDismissed = false

    override fun show(manager: FragmentManager, tag: String?) {
        // A plain show uses PRIORITY_5, and a null tag throws here.
        this.show(manager, tag!!, this.mDialogManager.PRIORITY_5)
    }

    fun show(manager: FragmentManager, tag: String?, priority: Int) {
        this.mDialogManager.show(this, manager, tag, priority)
    }

    override fun dismiss() {
        if (mDismissed) {
            return
        }

        mDismissed = true
        // Removal goes through the manager's back stack pop, not through DialogFragment's own
        // dismiss.
        this.mDialogManager.dismiss(this, fragmentManager)
    }

    override fun dismissAllowingStateLoss() {
        if (mDismissed) {
            return
        }

        mDismissed = true
        this.mDialogManager.dismiss(this, fragmentManager)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (mDismissed) {
            return
        }
        mDismissed = true
        this.mDialogManager.onDismiss(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (mDismissed) {
            return
        }
        mDismissed = true
        this.mDialogManager.onDestroyView(this)
    }

    /**
     * True only for ORIENTATION_LANDSCAPE; a null configuration or any other orientation gives
     * false.
     */
    open fun isLandscape(configuration: Configuration?): Boolean {
        val orientation = configuration?.orientation
        return (orientation != Configuration.ORIENTATION_PORTRAIT)
                && (orientation == Configuration.ORIENTATION_LANDSCAPE)
    }


}
