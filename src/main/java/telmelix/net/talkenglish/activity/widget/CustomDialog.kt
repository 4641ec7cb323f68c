/*
 * Shows a modal notice with a title, body text and one or two buttons, built from the
 * dialog_notify layout. The constructors only store the texts and click listeners. onCreate runs
 * when the dialog is first shown: it inflates the layout, binds the views and picks the button
 * arrangement from which listeners are set. The view fields are lateinit, so they can only be used
 * after onCreate.
 */
package telmelix.net.talkenglish.activity.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import telmelix.net.talkenglish.R

class CustomDialog : Dialog {

    private lateinit var mTitle: String
    private var mContent: String
    private lateinit var mTitleView: TextView
    private lateinit var mContentView: TextView
    private lateinit var mLeftButton: Button
    private lateinit var mRightButton: Button

    /**
     * A null listener means that button is not offered, and onCreate checks these for null to
     * choose the button layout.
     */
    private var mLeftClickListener: View.OnClickListener? = null
    private var mRightClickListener: View.OnClickListener? = null

    /**
     * 1개의 버튼을 컨트롤하는 다이얼로그를 생성한다.
     * @param context
     * @param title 제목 텍스트
     * @param contents 내용 텍스트
     * @param singleListener 단일 버튼 이벤트
     */
    constructor(context: Context, title: String, contents: String, singleListener: View.OnClickListener) : super(context, android.R.style.Theme_Translucent_NoTitleBar) {
        mTitle = title
        mContent = contents
        mLeftClickListener = singleListener
    }

    /**
     * 2개의 버튼을 컨트롤하는 다이얼로그를 생성한다.
     * @param context
     * @param title 제목 텍스트
     * @param contents 내용 텍스트
     * @param leftListener 좌측 버튼 이벤트
     * @param rightListener 우측 버튼 이벤트
     */
    constructor(context: Context, title: String, contents: String, leftListener: View.OnClickListener, rightListener: View.OnClickListener) : super(context, android.R.style.Theme_Translucent_NoTitleBar) {
        mTitle = title
        mContent = contents
        mLeftClickListener = leftListener
        mRightClickListener = rightListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fresh LayoutParams holding only the dim flag and a 0.8 dim amount is applied to the
        // window, darkening what lies behind the dialog.
        var lpWindow = WindowManager.LayoutParams()
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lpWindow.dimAmount = 0.8f
        window?.setAttributes(lpWindow)

        setContentView(R.layout.dialog_notify)
        mTitleView = findViewById<TextView>(R.id.notifyTitle) as TextView
        mContentView = findViewById<TextView>(R.id.notifyContents) as TextView
        mLeftButton = findViewById<Button>(R.id.leftButton) as Button
        mRightButton = findViewById<Button>(R.id.rightButton) as Button

        mTitleView.text = mTitle
        mContentView.text = mContent

        // 클릭 이벤트 셋팅
        if (mLeftClickListener != null && mRightClickListener != null) {
            mLeftButton.text = "취소"
            mRightButton.text = "확인"
            mLeftButton.setOnClickListener(mLeftClickListener)
            mRightButton.setOnClickListener(mRightClickListener)
        } else if (mLeftClickListener != null && mRightClickListener == null) {
            mLeftButton.text = "확인"
            mRightButton.visibility = View.GONE
            mLeftButton.setOnClickListener(mLeftClickListener)
        } else {
            mLeftButton.visibility = View.GONE
            mRightButton.visibility = View.GONE
        }
    }
}
