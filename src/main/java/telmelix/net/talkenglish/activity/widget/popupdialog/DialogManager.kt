/*
 * Keeps at most one recorded dialog per priority level from 0 to 10 and tracks a current priority.
 * show drops a request below the current priority and replaces the dialog already recorded at an
 * equal priority. Otherwise it adds the new dialog with a back stack entry named by its tag and
 * records the tag under its priority. The dismiss, onDismiss and onDestroyView paths remove the
 * tag's record through changeCurrentPriority, which can lower the current priority to the next
 * lower recorded level. All state lives in this one object, and show and changeCurrentPriority are
 * synchronized.
 */
package telmelix.net.talkenglish.activity.widget.popupdialog

import android.util.Log
import android.util.SparseArray
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.Locale

object DialogManager {
    val PRIORITY_0 = 0
    val PRIORITY_1 = 1
    val PRIORITY_2 = 2
    val PRIORITY_3 = 3
    val PRIORITY_4 = 4
    val PRIORITY_5 = 5
    val PRIORITY_6 = 6
    val PRIORITY_7 = 7
    val PRIORITY_8 = 8
    val PRIORITY_9 = 9
    val PRIORITY_10 = 10

    private val TAG = "DialogManager"

    /**
     * Starts at PRIORITY_0, so with nothing recorded a request at any level is accepted.
     */
    private var mCurrentPriority = PRIORITY_0
    /**
     * Maps each priority to the tag shown at that level. SparseArray keeps its keys in ascending
     * order, and changeCurrentPriority relies on that order to find the next lower level.
     */
    private val mPriorityTagArray = SparseArray<String>()

    @Synchronized
    fun show(dialogFragment: DialogFragment, fragmentManager: FragmentManager, tag: String?, priority: Int) {
        // Any priority outside 0..10 throws IllegalArgumentException.
        require(priority <= PRIORITY_10 && priority >= PRIORITY_0)


        // Example: with current priority 5, a request at 3 is skipped and nothing is recorded.
        if (mCurrentPriority > priority) {
            Log.d(TAG,
                "[show] tag : $tag, priority : $priority, currentPriority : $mCurrentPriority, skip")
            printDialogList()
            return
        } else if (mCurrentPriority == priority) {
            val prevTag: String? = mPriorityTagArray[priority]

            // The cast throws if the fragment under prevTag is not a PriorityDialogFragment. Its
            // dismiss runs changeCurrentPriority, which can lower mCurrentPriority, and the lines
            // below set it back.
            if (prevTag != null && fragmentManager.findFragmentByTag(prevTag) != null) {
                val prevDialogFragment: PriorityDialogFragment =
                    fragmentManager.findFragmentByTag(prevTag) as PriorityDialogFragment
                prevDialogFragment.dismiss()
            }
            Log.d(TAG,
                "[show] tag : $tag, priority : $priority, currentPriority : $mCurrentPriority, change")
        }


        // If the transaction fails, nothing is recorded and the current priority stays as it was.
        if (!showInternal(fragmentManager, dialogFragment, tag)) {
            Log.e(TAG, "[show] showInternal error")
            return
        }
        // Example: with current 2 and a show at 7, the record becomes {2, 7} and the current
        // priority becomes 7.
        mPriorityTagArray.put(priority, tag)
        mCurrentPriority = priority
        printDialogList()
    }

    /**
     * Dismisses the recorded tags in ascending priority order; any exception is only printed.
     */
    fun dismissAll(fragmentManager: FragmentManager) {
        try {
            val sizeOfDialogList: Int = DialogManager.mPriorityTagArray.size()
            // Copy the tags first, dismissing removes entries from mPriorityTagArray
            val dialogFragmentTags = ArrayList<String>()
            for (inx in 0 until sizeOfDialogList) {
                dialogFragmentTags.add(DialogManager.mPriorityTagArray.valueAt(inx))
            }
            for (dialogFragmentTag in dialogFragmentTags) {
                Log.d(TAG, "[dismissAll] tag : $dialogFragmentTag")
                dismiss(dialogFragmentTag, fragmentManager)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismiss(tag: String, fragmentManager: FragmentManager?) {
        try {
            // A tag with no fragment yields null, and the cast then throws; that is caught here,
            // so nothing changes.
            val dialogFragment = fragmentManager!!.findFragmentByTag(tag)
            dismiss(dialogFragment as DialogFragment, fragmentManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismiss(dialogFragment: DialogFragment, fragmentManager: FragmentManager?) {
        dismissInternal(fragmentManager, dialogFragment)
    }



    /**
     * Returns false instead of throwing, so show skips recording when commit fails, for example
     * after the state has been saved.
     */
    private fun showInternal(fragmentManager: FragmentManager, fragment: Fragment, tag: String?): Boolean {
        var result = true
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(fragment, tag)
            // Added with a back stack entry named by the tag, so a back press can pop the dialog
            // and dismissInternal pops the entry with it.
            fragmentTransaction.addToBackStack(tag)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
            result = false
        }
        return result
    }

    private fun dismissInternal(fragmentManager: FragmentManager?, dialogFragment: DialogFragment?) {
        // If either argument is null, this does nothing, so no record changes.
        if (fragmentManager == null || dialogFragment == null) {
            return
        }

        // The priority record is updated before the pop, so it changes even if the pop throws.
        val tag: String? = dialogFragment.tag
        if (tag != null) {
            changeCurrentPriority(tag)
        }

        try {
            // Popping the entry showInternal added removes the dialog and leaves no stale entry
            // for a later back press.
            fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from the dialog's own dismissal. A fragment with no manager returns early and keeps
     * its record.
     */
    fun onDismiss(dialogFragment: DialogFragment) {
        val fragmentManager: FragmentManager = dialogFragment.fragmentManager ?: return
        dismissInternal(fragmentManager, dialogFragment)
    }

    /**
     * Clears the priority record without popping the back stack.
     */
    fun onDestroyView(dialogFragment: DialogFragment) {
        val tag = dialogFragment.tag
        if (tag != null) {
            changeCurrentPriority(tag)
        }
    }

    /**
     * Checks only the record, not whether the fragment is still attached.
     */
    fun isShowDialog(tag: String): Boolean {
        val index: Int = indexOfTag(tag)
        return index >= 0
    }

    /**
     * Index of the tag in mPriorityTagArray, compared by equality (SparseArray.indexOfValue
     * compares by identity); -1 when it is not recorded.
     */
    private fun indexOfTag(tag: String): Int =
        (0 until mPriorityTagArray.size()).indexOfFirst { mPriorityTagArray.valueAt(it) == tag }

    /**
     * Example: with {1:a, 4:b, 7:c} and current 7, dismissing c gives index 2 and lastIndex 1, so
     * current becomes 4 and c is removed. Dismissing b instead only removes b, since 4 < 7. If the
     * dismissed entry is at or above current and at index 0, the whole array is cleared and
     * current resets to PRIORITY_0.
     */
    @Synchronized
    private fun changeCurrentPriority(tag: String) {
        Log.d(TAG, "[dismiss] tag : $tag")
        val index: Int = indexOfTag(tag)
        // A tag that is not recorded leaves the state as it is, so a second dismissal path for the
        // same dialog changes nothing.
        if (index < 0) {
            return
        }

        val prevPriority: Int = DialogManager.mPriorityTagArray.keyAt(index)
        if (mCurrentPriority <= prevPriority) {
            val lastIndex = index - 1

            if (lastIndex >= 0) {
                mCurrentPriority = DialogManager.mPriorityTagArray.keyAt(lastIndex)
                DialogManager.mPriorityTagArray.removeAt(index)
            } else {
                mCurrentPriority = PRIORITY_0
                DialogManager.mPriorityTagArray.clear()
            }
        } else {
            DialogManager.mPriorityTagArray.removeAt(index)
        }

        printDialogList()
    }

    /**
     * Logs each entry as tag[priority], in ascending priority.
     */
    private fun printDialogList() {
        val stringBuilder = StringBuilder()
        for (i in 0 until DialogManager.mPriorityTagArray.size()) {
            val key = DialogManager.mPriorityTagArray.valueAt(i)
            val priority: Int = DialogManager.mPriorityTagArray.keyAt(i)
            stringBuilder.append(String.format(Locale.US, "%s[%d],", key, priority))
        }

        Log.d(TAG, "[printDialogList] $stringBuilder")
    }
}
