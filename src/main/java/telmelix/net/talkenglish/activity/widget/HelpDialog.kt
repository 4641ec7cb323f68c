package telmelix.net.talkenglish.activity.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * A full-screen, transparent, dimmed overlay that hosts a HelpView and closes on any tap.
 */
class HelpDialog : Dialog {

    var vHelp: HelpView

    var isArrow: Boolean
        get() = vHelp.isArrow
        set(value) {
            vHelp.isArrow = value
        }

    constructor(context: Context) : super(context){
        setCancelable(true)
        // The HelpView is built here, not in onCreate, so its properties and addView calls work
        // before show().
        vHelp = HelpView(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Zero padding plus MATCH_PARENT lets the overlay cover the whole screen edge to edge.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(0)) // Transparent
        window?.setDimAmount(0.8f)

        val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(vHelp, params)

        vHelp.setOnClickListener {
            dismiss()
        }
    }

    var stroke: Float
        get() = vHelp.stroke
        set(value) {
            vHelp.stroke = value
        }

    var arrowType: HelpView.ARROW
        get() = vHelp.arrowType
        set(value) {
            vHelp.arrowType = value
        }

    var font: HelpView.Font
        get() = vHelp.font
        set(value) {
            vHelp.font = value
        }
    /**
     * Adds a view to the help overlay together with its explanation text.
     *
     * @param v  The view to explain
     * @param txt Text contents which is matched to `v`.
     * @param left x position of the text
     * @param top y position of the text
     */
    fun addView(v: View?, txt: String, left: Float, top: Float) {
        if (vHelp != null)
            vHelp.addView(v, txt, left, top)
    }

    /**
     * txt is a string resource id, resolved through the dialog's context.
     */
    fun addView(v: View?, txt: Int, left: Float, top: Float) {
        addView(v, context.getString(txt), left, top)
    }
}
