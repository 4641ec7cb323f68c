/*
 * Base activity that applies the light theme and the global font to every screen. It also offers
 * shared helpers for loading dialogs, toasts, the soft keyboard and a permission dialog that leads
 * to the app settings screen. Loading dialogs are built with this activity as their view listener,
 * so AlertDialogFragment calls back into getView, which picks the layout from the tag passed to
 * show. The dialog field holds only the most recently shown loading dialog, and hideDialog
 * dismisses that one.
 */
package telmelix.net.talkenglish.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

import telmelix.net.talkenglish.JhApplication
import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.activity.widget.popupdialog.AlertDialogFragment
import telmelix.net.talkenglish.common.setGlobalFont

open class BaseActivity : AppCompatActivity(), AlertDialogFragment.GetViewListener {

    private lateinit var rootViewGroup: ViewGroup
    /**
     * Overwritten by each showDialog call. hideDialog must not run before one of them, because
     * reading an unset lateinit throws.
     */
    private lateinit var dialog : AlertDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate but before a subclass inflates its layout, so its views pick up
        // this theme.
        setTheme(R.style.LightTheme)
    }

    // 폰트적용을 위해 이게 필요함.
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The framework's content container holds the inflated layout, so the font helper can walk
        // the whole screen from here.
        rootViewGroup = findViewById<ViewGroup>(android.R.id.content)!!
        setGlobalFont(rootViewGroup)
    }

    /**
     * 다운로드 로딩화면 보일때
     */
    fun showDialogDownloadLoading( ) {
        // The background is left undimmed and tapping outside does not close it.
        dialog = AlertDialogFragment.createCustomViewDialog(this)
            .setView(this)
            .setDarkTheme(true)
            .setBackgroundDim(false)
            .setCanceledOnTouchOutside(false)
            .build()
        // getView switches on this tag to choose the download layout.
        dialog.show(supportFragmentManager, "DIALOG_DOWN_LOADING")
    }

    /**
     * 다이얼로그 감추기
     */
    fun hideDialog(){
        dialog.dismiss()
    }

    /**
     * 로딩화면 보일때
     */
    fun showDialogLoading(){


        dialog=  AlertDialogFragment.createCustomViewDialog(this)
            .setView(this)
            .setBackgroundDim(true)
            .setCanceledOnTouchOutside(false)
            .build()
        dialog.show(supportFragmentManager, "DIALOG_LOADING")
    }

    /**
     * 토스트
     */
    fun showToast(msg: String) {
        // Uses the application context, so the toast keeps no reference to this activity.
        Toast.makeText(JhApplication.context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * 토스트2
     */
    fun showToast(vararg msg: String) {
        // Joins the parts one per line, so showToast("a", "b") shows "a" and "b" on two lines.
        Toast.makeText(JhApplication.context, msg.joinToString("\n"), Toast.LENGTH_SHORT).show()
    }

    /**
     * 키보드 감추기
     */
    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard if it is shown; a hidden keyboard stays hidden.
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * 키보드 보이기
     */
    fun showKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 로딩 다이얼로그창 layout 만들기위해 필요
     */
    override fun getView(dialog: AlertDialogFragment): View {

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding : ViewDataBinding =

            when (dialog.tag) {
                "DIALOG_DOWN_LOADING" -> {
                    DataBindingUtil.inflate(inflater, R.layout.popup_down_loading, null,true)
                }
                else -> {
                    DataBindingUtil.inflate(inflater, R.layout.popup_loading, null,true)
                }
        }

        return binding.root
    }

    fun showdialogPermissionRequest(mActivity: Activity, fm:FragmentManager, permissionType: Int,
                                    msg: String) {

        val builder = AlertDialogFragment.createMessageDialog(mActivity)
        builder.setMessage(msg)
        builder.setNegativeButton("취소", object : AlertDialogFragment.OnNegativeClickListener {
            override fun onNegativeClick(dialog: AlertDialogFragment) {
                dialog.dismiss()
            }
        })
        builder.setPositiveButton("확인", object : AlertDialogFragment.OnPositiveClickListener {
            override fun onPositiveClick(dialog: AlertDialogFragment) {
                dialog.dismiss()
                // Opens this app's details page in system settings, addressed by a "package:" URI
                // built from the caller's package name.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse("package:" + mActivity.packageName))
                // Only API level 23 exactly gets the new-task flag.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // permissionType is the request code, so the caller's onActivityResult can tell
                // which prompt returned.
                ActivityCompat.startActivityForResult(mActivity, intent, permissionType, null)
            }
        })
        builder.setCanceledOnTouchOutside(true)
        builder.setBackgroundDim(true)
        builder.build()
        builder.show(fm, "Premission")
    }
}
