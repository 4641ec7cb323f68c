/*
 * A base fragment that sets one font from the app's assets on each TextView under a view tree and
 * shows or hides one tracked dialog. The fragment is also the dialog's view source:
 * showDialogLoading passes itself in, and getView picks the layout from the dialog's tag. The
 * context is captured in onCreate, so the dialog methods must not run before it.
 */
package telmelix.net.talkenglish.activity.uicomponent

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import telmelix.net.talkenglish.activity.widget.popupdialog.AlertDialogFragment
import telmelix.net.talkenglish.databinding.PopupLoadBinding
import telmelix.net.talkenglish.databinding.PopupLoadingBinding

open class BaseFragment : Fragment(), AlertDialogFragment.GetViewListener {
    private var mDialog: AlertDialogFragment? = null
    private var mTypeface: Typeface? = null
    private val DIALOG_TAG_LOADING = "loading"

    private lateinit var mContext : Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = requireContext()
    }

    /**
     * Walks the tree depth first; root must be a ViewGroup or the cast throws, and root's own
     * typeface is never set.
     */
    fun setGlobalFont(root: View) {
        // The font is loaded at most once per fragment and reused on later calls.
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(requireActivity().assets, "font.ttf.mp3")
        }

        val group = root as ViewGroup
        val childCount = group.childCount
        for (i in 0 until childCount) {
            val child = group.getChildAt(i)
            if (child is TextView) {
                child.typeface = mTypeface
            } else if (child is ViewGroup) {
                setGlobalFont(child)
            }
        }
    }

    fun hideDialog() {
        // The reference is kept after dismissing, so calling again dismisses the same dialog
        // again.
        if (mDialog != null) mDialog?.dismiss()
    }

    fun showDialogLoading() {
        hideDialog()
        mDialog = AlertDialogFragment.createCustomViewDialog(mContext)
            .setView(this)
            .setBackgroundDim(true)
            .setCanceledOnTouchOutside(false)
            .build()
        mDialog?.show(parentFragmentManager, DIALOG_TAG_LOADING)
    }

    override fun getView(dialog: AlertDialogFragment): View {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view : ViewBinding
        // The "loading" tag gets the loading layout; every other tag falls back to the PopupLoad
        // layout.
        if(dialog.tag == DIALOG_TAG_LOADING) {
            view = PopupLoadingBinding.inflate(inflater)
        }else{
            view = PopupLoadBinding.inflate(inflater)
        }
        return view.root
    }
}
