/*
 * Builds a configurable popup on top of a platform AlertDialog hosted in a DialogFragment, in
 * three modes: plain message, selectable list, or a caller-supplied view. Builder collects options
 * into an arguments Bundle and listeners into fields, and build() hands both to a new fragment.
 * onCreateDialog reads the Bundle into member flags, picks a theme, inflates popup_general_view
 * and wires the buttons. onStart and onResume then size and place the window from those flags.
 * Lifecycle callbacks go to a listener found through a tag string in the arguments, falling back
 * to the listener fields, which onDestroyView clears.
 */
package telmelix.net.talkenglish.activity.widget.popupdialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import telmelix.net.talkenglish.JhApplication
import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.activity.widget.SimpleListAdapter
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.common.dpToPx
import telmelix.net.talkenglish.common.getScreenHeight
import telmelix.net.talkenglish.databinding.PopupGeneralViewBinding
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * Callbacks are held only in fields set by Builder.build. Everything else travels in the arguments
 * Bundle, and only the arguments are restored when the system re-creates a fragment.
 */
class AlertDialogFragment : PriorityDialogFragment(), DialogInterface.OnShowListener {
	private var mBinding: PopupGeneralViewBinding? = null

	/**
	 * Fraction of display width given to the window in landscape. For example, a 2340 px wide
	 * display gives 2340 * 0.6 = 1404 px.
	 */
	val MAX_WIDTH = 0.6f
	/**
	 * Default fraction of display height used to cap clMainView in portrait. A 2000 px tall
	 * display gives 1000 px.
	 */
	val MAX_HEIGHT = 0.5f

	// 전체화면 적용
	private var mFullScreen: Boolean = false

	// Bottom 적용
	private var mPortraitBottomGravity: Boolean = false
	/**
	 * Filled in onCreateDialog from ARG_TOP_MARGIN after dpToPx. With bottom gravity it is used as
	 * params.y, the offset from the bottom edge.
	 */
	private var mPortraitBottomGravityMargin: Int = 0

	// Top 적용
	private var mPortraitTopGravity: Boolean = false
	/**
	 * Filled from ARG_BOTTOM_MARGIN after dpToPx. With top gravity it is used as params.y, the
	 * offset from the top edge.
	 */
	private var mPortraitTopGravityMargin: Int = 0

	/**
	 * 0.7 unless ARG_BACKGOUND_DIM holds VALUE_FALSE, in which case it is 0. measureLayout writes
	 * it to params.dimAmount.
	 */
	private var mDimAmound = 0.7f
	private var mDarkTheme = true
	/**
	 * Full-screen mode overwrites this with 1.0 in dialogView and in setLayoutMax.
	 */
	private var mMaxHeight = MAX_HEIGHT
	private var mMaxWidth = MAX_WIDTH
	/**
	 * Applied to clMainView's alpha on every setLayoutMax call.
	 */
	private var mAlphaBody = 1.0f

	override fun onStart() {
		super.onStart()
		// super.onStart() shows the dialog, so its window exists when setWindow adjusts it.
		setWindow()
	}

	/**
	 * Shared by onStart and onResume. It runs measureLayout, both through onOrientationChanged and
	 * directly, so the window follows the current configuration. It then adds the outside-touch
	 * flag if requested.
	 */
	private fun setWindow() {
		dialog?.also { dialog ->
			// Dialog 창에 대한 수정
			onOrientationChanged(resources.configuration.orientation)
			measureLayout()
			// Dialog 창 외부 touch 기능 설정
			arguments?.also {
				if (it.getInt(ARG_OUTSIDE_EVENT, VALUE_FALSE) == VALUE_TRUE) {
					// FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the
					// windows behind it. A missing key reads as VALUE_FALSE, so the flag stays off
					// by default.
					dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		setWindow()
	}

	/**
	 * Runs before onStart, so the flags filled here are ready for measureLayout. With a null
	 * arguments Bundle, every comparison below sees null: dark theme, full screen and both
	 * gravities are off, and dim becomes 0.0.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val args = arguments
		// Dialog receive arguments data
		val theme = args?.getInt(ARG_THEME) ?: 0
		mMaxHeight = args?.getFloat(ARG_MAX_HEIGHT, MAX_HEIGHT) ?: MAX_HEIGHT
		mDarkTheme = args?.getInt(ARG_DARK_THEME, VALUE_FALSE) == VALUE_TRUE
		mFullScreen = args?.getInt(ARG_FULL_SCREEN, VALUE_FALSE) == VALUE_TRUE
		// The missing-key default is VALUE_TRUE, so the background is dimmed unless
		// setBackgroundDim(false) stored VALUE_FALSE.
		mDimAmound = if (args?.getInt(ARG_BACKGOUND_DIM, VALUE_TRUE) == VALUE_TRUE) 0.7f else 0.0f
		mPortraitBottomGravity = args?.getInt(ARG_BOTTOM_POSITION, VALUE_FALSE) == VALUE_TRUE
		mPortraitTopGravity = args?.getInt(ARG_TOP_POSITION, VALUE_FALSE) == VALUE_TRUE
		mAlphaBody = args?.getFloat(ARG_ALPHA_BODY, 1.0f) ?: 1.0f
		// Orientation is read from the application context's configuration. It selects the
		// Landscope style variants below.
		val orientationLand = isLandscape(JhApplication.context.resources.configuration)

		val builder: AlertDialog.Builder
		// theme 0, the Builder default, picks one of the built-in styles; any other value is used
		// directly as a style resource. For example, setDarkTheme(true) in portrait gives
		// BottomOptionsDialogDarkTheme. Without it, JHPreference.isDarkTheme chooses between the
		// dark and light styles.
		if (theme == 0) {
			builder = if (mDarkTheme) { // custom dialog theme (dark mode)
				AlertDialog.Builder(
						activity,
						if (orientationLand)
							R.style.BottomOptionsDialogDarkThemeLandscope
						else
							R.style.BottomOptionsDialogDarkTheme
				)
			} else {
				if (JHPreference.isDarkTheme) {   // dialog theme (dark mode)
					AlertDialog.Builder(
							activity,
							if (orientationLand)
								R.style.BottomOptionsDialogDarkThemeLandscope
							else
								R.style.BottomOptionsDialogDarkTheme
					)
				} else {                            // dialog theme (light mode)
					AlertDialog.Builder(
							activity,
							if (orientationLand)
								R.style.BottomOptionsDialogLightThemeLandscope
							else
								R.style.BottomOptionsDialogLightTheme
					)
				}
			}
		} else {
			builder = AlertDialog.Builder(activity, theme)
		}
		// getInt returns 0 for a missing key, so the margin is 0 unless a gravity setter ran.
		// ARG_TOP_MARGIN is the key setPortraitBottomGravity writes, so this value is the
		// bottom-gravity margin.
		args?.getInt(ARG_TOP_MARGIN)?.run {
			mPortraitBottomGravityMargin = this.dpToPx()
		}
		// ARG_BOTTOM_MARGIN is written by setPortraitTopGravity, so this value is the top-gravity
		// margin.
		args?.getInt(ARG_BOTTOM_MARGIN)?.run {
			mPortraitTopGravityMargin = this.dpToPx()
		}
		// Must run before create(), because it attaches the inflated view to the builder.
		dialogView(builder, args)
		val dialog = builder.create()
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog.setOnShowListener(this)
		// A missing key means false, so outside taps do not cancel unless
		// setCanceledOnTouchOutside(true) was called.
		dialog.setCanceledOnTouchOutside(args?.getInt(ARG_OUTSIDE_CANCEL, VALUE_FALSE) == VALUE_TRUE)
		return dialog
	}

	/**
	 * Inflates popup_general_view into mBinding, fills it for the dialog type, wires the buttons
	 * and sets the root view on the builder. The default display size read here is the basis for
	 * clMainView's height cap.
	 */
	private fun dialogView(builder: AlertDialog.Builder, args: Bundle?) {
		val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.popup_general_view, null, true)
		val display = Point()
		(context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(display)
		// A missing type falls back to the list type, but Builder's init always stores one.
		when (args?.getInt(ARG_DIALOG_TYPE, VALUE_DIALOG_TYPE_LIST)) {
			VALUE_DIALOG_TYPE_MESSAGE -> {
				mBinding?.rvList?.visibility = View.GONE
				// A null message leaves tvMessage as inflated. A null title hides tvTitle, while
				// an empty title leaves its visibility as inflated.
				val message = args.getCharSequence(ARG_MESSAGE)
				message?.let {
					mBinding?.tvMessage?.text = message
				}
				val title = args.getCharSequence(ARG_TITLE)
				title?.let {
					when {
						title.isNotEmpty() -> {
							mBinding?.tvTitle?.visibility = View.VISIBLE
							mBinding?.tvTitle?.text = title
						}
						else -> {}
					}
				} ?: run {
					mBinding?.tvTitle?.visibility = View.GONE
				}
			}
			VALUE_DIALOG_TYPE_LIST -> {
				mBinding?.tvTitle?.visibility = View.GONE
				mBinding?.tvMessage?.visibility = View.GONE
				// List mode needs both the item source and the click listener from setList or
				// setListEnable. If either is null, the method returns here, before the button
				// wiring and builder.setView.
				val itemClick = listItemClickListener ?: return
				val listAdapter = listAdapterItem ?: return
				// getListItem receives this fragment, and its result is cast to a list of
				// ListItemObject.
				val layoutItems = listAdapter.getListItem(this) as MutableList<ListItemObject>    //  get List Items
				// 기본 구성 Adapter
				val optionsAdapter = AlertDialogListAdapter(this, itemClick)
				mBinding?.rvList?.adapter = optionsAdapter
				mBinding?.rvList?.layoutManager = LinearLayoutManager(builder.context)
				optionsAdapter.mData.clear()                                                    // list clear
				optionsAdapter.mData.addAll(layoutItems)                                       // add
				// Caps the list's height. A 2000 px display at the default 0.5 gives 1000 px.
				mBinding?.clMainView?.maxHeight = (display.y * mMaxHeight).roundToInt()
			}
			VALUE_DIALOG_TYPE_CUSTOM -> {
				mBinding?.rvList?.visibility = View.GONE
				mBinding?.tvTitle?.visibility = View.GONE
				mBinding?.tvMessage?.visibility = View.GONE
				val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
				// Without a GetViewListener, custom mode shows only the buttons, since title,
				// message and list are all hidden.
				getViewListener?.let {
					val view = it.getView(this)           // 사용자 화면 Setting Call + return view
					// 전체화면
					if (mFullScreen)
						// Full screen lifts the cap to the whole display height: 2000 px at 1.0
						// gives 2000.
						mMaxHeight = 1.0f
					mBinding?.clMainView?.maxHeight = (display.y * mMaxHeight).roundToInt()
					mBinding?.clMainView?.addView(view, params)
				}
			}
		}
		// Button Setting
		// 1)Bottom - No Button (Close)
		if (negativeClickListener == null && positiveClickListener == null) {
			// Reached only when neither a negative nor a positive listener exists. The single
			// close button then appears only if ARG_BOTTOM_BUTTON text was stored.
			mBinding?.clBottomYesNo?.visibility = View.GONE
			val closeText = args?.getCharSequence(ARG_BOTTOM_BUTTON)
			closeText?.let {
				mBinding?.btnClose?.text = closeText
				// Runs bottomClickListener if one was given; otherwise the click just dismisses
				// the dialog.
				mBinding?.clBottomClose?.setOnClickListener {
					bottomClickListener?.run {
						onBottomClick(this@AlertDialogFragment)
					} ?: run {
						dismiss()
					}
				}
			} ?: run {
				mBinding?.clBottomClose?.visibility = View.GONE
			}
		} else {
			// Any yes/no listener hides the close row, even if bottom-button text was set. Each of
			// the two buttons is shown only when its own listener exists, so text stored without a
			// listener is never displayed.
			mBinding?.clBottomClose?.visibility = View.GONE
			// 1)Negative Button
			if (negativeClickListener != null) {
				// If no text is stored, the button keeps the label from the layout.
				val negativeText = args?.getCharSequence(ARG_NEGATIVE_BUTTON)
				negativeText?.let {
					mBinding?.btnNegative?.text = negativeText
				}
				mBinding?.btnNegative?.setOnClickListener {
					negativeClickListener?.run {
						onNegativeClick(this@AlertDialogFragment)
					}
				}
			} else {
				mBinding?.btnNegative?.visibility = View.GONE
			}
			// 2)Positive Button
			if (positiveClickListener != null) {
				val positiveText = args?.getCharSequence(ARG_POSITIVE_BUTTON)
				positiveText?.let {
					mBinding?.btnPositive?.text = positiveText
				}
				mBinding?.btnPositive?.setOnClickListener {
					positiveClickListener!!.onPositiveClick(this@AlertDialogFragment)
				}
			} else {
				mBinding?.btnPositive?.visibility = View.GONE
			}
		}
		// mBinding is kept after this, so setLayoutMax can later resize and fade clMainView.
		builder.setView(mBinding?.root)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Key events are forwarded to a listener found through the ARG_KEY_LISTENER tag, else to
		// the keyListener field.
		(findListenerByTag(
				OnKeyListener::class.java,
				ARG_KEY_LISTENER
		) ?: keyListener)?.run {
			// By this point onCreateDialog has already created the dialog. The listener's Boolean
			// becomes the dialog key listener's return value, where true consumes the key.
			dialog?.setOnKeyListener { _, keyCode, event ->
				onKey(this@AlertDialogFragment, keyCode, event)
			}
		}
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// The tagged listener (else the configurationChangeListener field) runs before the layout
		// is re-measured, so it sees the old window sizes.
		(findListenerByTag(
				OnConfigurationChangeListener::class.java,
				ARG_CONFIG_CHANGE_LISTENER
		) ?: configurationChangeListener)?.run {
			onConfigChange(this@AlertDialogFragment, newConfig)
		}
		onOrientationChanged(newConfig.orientation)
		// onOrientationChanged already calls setLayoutMax inside measureLayout using the
		// application context's configuration. This call applies newConfig's orientation instead.
		setLayoutMax(isLandscape(newConfig))
	}

	/**
	 * Used by measureLayout in landscape. SYSTEM_UI_FLAG_IMMERSIVE keeps the bars hidden while the
	 * user interacts, until they swipe from a screen edge.
	 */
	private fun hideSystemUI(window: Window?) {
		window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
				// Set the content to appear under the system bars so that the
				// content doesn't resize when the system bars hide and show.
				or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				// Hide the nav bar and status bar
				or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				or View.SYSTEM_UI_FLAG_FULLSCREEN)
	}

	// Shows the system bars by removing all the flags
	// except for the ones that make the content appear under the system bars.
	private fun showSystemUI(window: Window?) {
		window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
	}

	/**
	 * The orientation argument is unused; every call re-measures from the current configuration.
	 */
	private fun onOrientationChanged(orientation: Int) {
		measureLayout()
	}

	/**
	 * The tagged dismiss listener (else the dismissListener field) runs here, before the callback
	 * fields are cleared.
	 */
	override fun onDestroyView() {
		// super runs first, then the dismiss listener, and then every callback field is nulled so
		// the fragment stops holding them.
		super.onDestroyView()
		(findListenerByTag(
				OnDismissListener::class.java,
				ARG_DISMISS_LISTENER
		) ?: dismissListener)?.run {
			onDismiss(this@AlertDialogFragment)
		}
		getViewListener = null
		listAdapterItem = null
		listItemClickListener = null
		bottomClickListener = null
		negativeClickListener = null
		positiveClickListener = null
		showListener = null
		cancelListener = null
		dismissListener = null
		keyListener = null
		configurationChangeListener = null
	}

	/**
	 * Registered in onCreateDialog through setOnShowListener. A tagged listener wins, and
	 * showListener runs only when the tag lookup returns null.
	 */
	override fun onShow(dialog: DialogInterface) {
		findListenerByTag(
				OnShowListener::class.java,
				ARG_SHOW_LISTENER
		)?.run {
			onShow(this@AlertDialogFragment)
		} ?: kotlin.run {
			showListener?.run {
				onShow(this@AlertDialogFragment)
			}
		}
	}

	/**
	 * super.onCancel runs first, followed by the same tagged-then-field lookup as onShow.
	 */
	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		findListenerByTag(
				OnCancelListener::class.java,
				ARG_CANCEL_LISTENER
		)?.run {
			onCancel(this@AlertDialogFragment)
		} ?: kotlin.run {
			cancelListener?.run {
				onCancel(this@AlertDialogFragment)
			}
		}
	}

	/**
	 * These fields are filled only by setListeners from Builder.build and are nulled in
	 * onDestroyView.
	 */
	private var getViewListener: GetViewListener? = null
	private var listAdapterItem: ListAdapterItem? = null
	private var listItemClickListener: OnItemClickListener? = null
	private var bottomClickListener: OnBottomClickListener? = null
	private var negativeClickListener: OnNegativeClickListener? = null
	private var positiveClickListener: OnPositiveClickListener? = null
	private var showListener: OnShowListener? = null
	private var cancelListener: OnCancelListener? = null
	private var dismissListener: OnDismissListener? = null
	private var keyListener: OnKeyListener? = null
	private var configurationChangeListener: OnConfigurationChangeListener? = null

	lateinit var builder: Builder

	/**
	 * Called from Builder.build. It copies the builder's listeners one to one, with
	 * configurationListener stored as configurationChangeListener.
	 */
	private fun setListeners(
			getViewListener: GetViewListener?,
			listAdapterItem: ListAdapterItem?,
			listItemClickListener: OnItemClickListener?,
			bottomClickListener: OnBottomClickListener?,
			negativeClickListener: OnNegativeClickListener?,
			positiveClickListener: OnPositiveClickListener?,
			showListener: OnShowListener?,
			cancelListener: OnCancelListener?,
			dismissListener: OnDismissListener?,
			keyListener: OnKeyListener?,
			configurationListener: OnConfigurationChangeListener?
	) {
		this.getViewListener = getViewListener
		this.listAdapterItem = listAdapterItem
		this.listItemClickListener = listItemClickListener
		this.bottomClickListener = bottomClickListener
		this.negativeClickListener = negativeClickListener
		this.positiveClickListener = positiveClickListener
		this.showListener = showListener
		this.cancelListener = cancelListener
		this.dismissListener = dismissListener
		this.keyListener = keyListener
		this.configurationChangeListener = configurationListener
	}

	// arguments 에 저장된 tag("activity", "fragment:<tag>", "view:<id>")로 listener 를 찾는다.
	private fun <T> findListenerByTag(cls: Class<T>, argName: String): T? {
		// A missing or non-String argument yields null, so callers fall back to their field
		// listener.
		val target = arguments?.getString(argName) ?: return null
		return when {
			// For example, "fragment:menu" finds the fragment tagged menu in fragmentManager, and
			// "view:42" finds view id 42 in the activity. Any other string returns null, and a
			// non-numeric suffix after "view:" makes toInt throw.
			TAG_ACTIVITY.equals(target) -> {
				findListener(cls, activity)
			}
			target.startsWith(TAG_FRAGMENT) -> {
				findListener(cls, fragmentManager?.findFragmentByTag(target.substring(TAG_FRAGMENT.length)))
			}
			target.startsWith(TAG_VIEW) -> {
				findListener(cls, activity?.run {
					findViewById<View>(target.substring(TAG_VIEW.length).toInt())
				})
			} else -> {
				null
			}
		}
	}

	/**
	 * Returns obj typed as T only when it is an instance of clss. Null or a wrong type gives null,
	 * so a tag pointing at something that does not implement the interface behaves like no tag.
	 */
	private fun <T> findListener(clss: Class<T>, obj: Any?): T? {
		return if (obj == null) {
			null
		} else if (clss.isInstance(obj)) {
			obj as T
		} else {
			null
		}
	}

	/**
	 * Dialog 의 가로 세로 최대 크기 지정
	 */
	fun measureLayout() {
		// Does nothing until both the dialog and its window exist. Orientation here comes from the
		// application context, not from a passed configuration.
		val orientationLand = isLandscape(JhApplication.context.resources.configuration)
		dialog?.also { dialog ->
			dialog.window?.also { window ->
				// Dialog 객체 속성 변경 - params, flags, gravity
				val params = window.attributes
				// hide statusBar and Navigation Bar
				if (orientationLand) {
					hideSystemUI(window)
				} else {
					showSystemUI(window)
				}
				// 속성에 의한 변경이 우선시 되어야만 하는 항목 처리
				when {
					// Bottom gravity wins when both gravity flags are set, because it is checked
					// first. Every branch also refreshes clMainView's cap and alpha through
					// setLayoutMax.
					mPortraitBottomGravity -> {
						params.gravity = Gravity.BOTTOM or Gravity.CENTER
						params.y = mPortraitBottomGravityMargin
						setLayoutMax(isLandscape(JhApplication.context.resources.configuration))
					}
					mPortraitTopGravity -> {
						params.gravity = Gravity.TOP or Gravity.CENTER
						params.y = mPortraitTopGravityMargin
						setLayoutMax(isLandscape(JhApplication.context.resources.configuration))
					}
					else -> {
						params.gravity = Gravity.CENTER
						params.y = 0
						setLayoutMax(isLandscape(JhApplication.context.resources.configuration))
					}
				}
				// 가로 - 영역 설정
				val display = Point()
				(JhApplication.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay?.run {
					this.getSize(display)
				}
				// Top gravity always spans the full display width, even in landscape.
				if (mPortraitTopGravity) {
					params.width = display.x            // 화면 전체 너비 적용
				} else {
					// Landscape on a 2340 px wide display gives 1404 px; portrait uses all 2340
					// px.
					params.width = if (orientationLand) (display.x * mMaxWidth).roundToInt() else display.x
				}
				// 세로 - 영역 설정
				if (mFullScreen)
					params.height = getScreenHeight(true)   // fullScreen 적용
				else
					params.height = WindowManager.LayoutParams.WRAP_CONTENT

				// background dim - 기본적으로 딤처리되어 있다.
				params.dimAmount = mDimAmound
				// Assigning attributes back is what applies the changed params to the window.
				window.attributes = params
			}
		}
	}

	/**
	 * Sets clMainView's maximum height from the display size and applies mAlphaBody. Before the
	 * binding exists, it changes nothing.
	 */
	fun setLayoutMax(isLand: Boolean) {
		val display = Point()
		(JhApplication.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay?.run {
			this.getSize(display)
		}
		// 전체화면 적용
		if (mFullScreen)
			mMaxHeight = 1.0f
		// Landscape ignores mMaxHeight and uses 75%: 1080 px gives 810. Portrait at 0.5 on 2000 px
		// gives 1000, and in full screen gives 2000.
		val dialogHeight = if (isLand) (display.y * 0.75).roundToInt() else (display.y * mMaxHeight).roundToInt()
		mBinding?.clMainView?.maxHeight = dialogHeight
		mBinding?.clMainView?.alpha = mAlphaBody
	}

	// Builder
	class Builder(context: Context, dialogType: Int = VALUE_DIALOG_TYPE_LIST, theme: Int = 0) {
		private val weakRefContext = WeakReference<Context>(context).get()!!
		/**
		 * Everything the fragment must keep goes in this Bundle, which build() installs as its
		 * arguments.
		 */
		private val mArguments = Bundle()
		/**
		 * Stays VALUE_NULL until setCancelable runs; build() then leaves isCancelable at the
		 * fragment's default.
		 */
		private var mCancelable = VALUE_NULL
		private var getViewListener: GetViewListener? = null
		private var listAdapterItem: ListAdapterItem? = null
		private var listItemClickListener: OnItemClickListener? = null
		private var bottomClickListener: OnBottomClickListener? = null
		private var negativeClickListener: OnNegativeClickListener? = null
		private var positiveClickListener: OnPositiveClickListener? = null
		private var showListener: OnShowListener? = null
		private var cancelListener: OnCancelListener? = null
		private var dismissListener: OnDismissListener? = null
		private var keyListener: OnKeyListener? = null
		private var configurationChangeListener: OnConfigurationChangeListener? = null

		/**
		 * Single Setting value
		 */
		private var isEnableList: Boolean = false

		/**
		 * Dialog type and theme are always stored, so onCreateDialog never needs its fallbacks for
		 * them when built here.
		 */
		init {
			mArguments.putInt(ARG_DIALOG_TYPE, dialogType)
			mArguments.putInt(ARG_THEME, theme)
		}

		/**
		 * Copies the listeners into fields and the Bundle into arguments; onCreateDialog reads
		 * both.
		 */
		fun build(): AlertDialogFragment {
			val jDlg = AlertDialogFragment()
			jDlg.setListeners(
					getViewListener,
					listAdapterItem,
					listItemClickListener,
					bottomClickListener,
					negativeClickListener,
					positiveClickListener,
					showListener,
					cancelListener,
					dismissListener,
					keyListener,
					configurationChangeListener
			)
			jDlg.arguments = mArguments
			when (mCancelable) {
				VALUE_NULL -> null
				VALUE_TRUE -> jDlg.isCancelable = true
				VALUE_FALSE -> jDlg.isCancelable = false
			}
			return jDlg
		}

		fun show(manager: FragmentManager, tag: String) {
			// Each show call builds a new fragment from the current builder state.
			build().show(manager, tag)
		}

		fun show(transaction: FragmentTransaction, tag: String) {
			build().show(transaction, tag)
		}

		// Click Dismiss 가능
		fun setCancelable(cancelable: Boolean): Builder {
			mCancelable = if (cancelable) VALUE_TRUE else VALUE_FALSE
			return this
		}

		// Popup 영역 외 터치 - { Not Press Event, Select event }
		fun setCanceledOnTouchOutside(cancelable: Boolean): Builder {
			mArguments.putInt(ARG_OUTSIDE_CANCEL, if (cancelable) VALUE_TRUE else VALUE_FALSE)
			return this
		}

		fun setOnTouchOutside(isEnable: Boolean): Builder {
			// setWindow turns VALUE_TRUE into FLAG_NOT_TOUCH_MODAL.
			mArguments.putInt(ARG_OUTSIDE_EVENT, if (isEnable) VALUE_TRUE else VALUE_FALSE)
			return this
		}

		// background dim perpose option - 기본적으로 딤처리되어 있다.
		fun setBackgroundDim(enabled: Boolean): Builder {
			mArguments.putInt(ARG_BACKGOUND_DIM, if (enabled) VALUE_TRUE else VALUE_FALSE)
			return this
		}

		// full screen option
		fun setFullScreen(enabled: Boolean): Builder {
			mArguments.putInt(ARG_FULL_SCREEN, if (enabled) VALUE_TRUE else VALUE_FALSE)
			return this
		}

		// Theme Option (On/Off)
		fun setDarkTheme(enabled: Boolean): Builder {
			mArguments.putInt(ARG_DARK_THEME, if (enabled) VALUE_TRUE else VALUE_FALSE)
			return this
		}

		fun setMaxHeight(maxHeight: Float): Builder {
			// Applies to portrait only; landscape uses a fixed 0.75 in setLayoutMax.
			mArguments.putFloat(ARG_MAX_HEIGHT, maxHeight)
			return this
		}

		// margin 은 dp 값 (dialog 에서 px 로 변환)
		fun setPortraitBottomGravity(enabled: Boolean, margin: Int): Builder {
			mArguments.putInt(ARG_BOTTOM_POSITION, if (enabled) VALUE_TRUE else VALUE_FALSE)
			// The margin goes under ARG_TOP_MARGIN, which onCreateDialog reads into the
			// bottom-gravity margin.
			mArguments.putInt(ARG_TOP_MARGIN, margin)
			return this
		}

		// margin 은 dp 값 (dialog 에서 px 로 변환)
		fun setPortraitTopGravity(enabled: Boolean, margin: Int): Builder {
			mArguments.putInt(ARG_TOP_POSITION, if (enabled) VALUE_TRUE else VALUE_FALSE)
			// The margin goes under ARG_BOTTOM_MARGIN, which onCreateDialog reads into the
			// top-gravity margin.
			mArguments.putInt(ARG_BOTTOM_MARGIN, margin)
			return this
		}

		fun setTitle(title: CharSequence): Builder {
			mArguments.putCharSequence(ARG_TITLE, title)
			return this
		}

		fun setTitle(resId: Int): Builder {
			// The resource text is resolved immediately with the builder's context, and the
			// resulting CharSequence is stored.
			return setTitle(weakRefContext.getText(resId))
		}

		fun setMessage(message: CharSequence): Builder {
			mArguments.putCharSequence(ARG_MESSAGE, message)
			return this
		}

		fun setMessage(resId: Int): Builder {
			return setMessage(weakRefContext.getText(resId))
		}

		fun setView(listener: GetViewListener): Builder {
			mArguments.putInt(ARG_CUSTOM_VIEW, VALUE_TRUE)
			// Only the custom dialog type, from createCustomViewDialog, calls this listener.
			getViewListener = listener
			return this
		}

		fun setList(adapterItem: ListAdapterItem, listener: OnItemClickListener): Builder {
			listAdapterItem = adapterItem
			listItemClickListener = listener
			return this
		}

		fun setListEnable(adapterItem: ListAdapterItem, listener: OnItemClickListener): Builder {
			listAdapterItem = adapterItem
			listItemClickListener = listener
			isEnableList = true
			return this
		}

		fun setBottomButton(text: CharSequence, listener: OnBottomClickListener): Builder {
			// Text alone shows the close button, and the listener replaces the default dismiss on
			// click. Both are ignored once a negative or positive listener is set.
			mArguments.putCharSequence(ARG_BOTTOM_BUTTON, text)
			bottomClickListener = listener
			return this
		}

		fun setBottomButton(resId: Int, listener: OnBottomClickListener): Builder {
			return setBottomButton(weakRefContext.getText(resId), listener)
		}

		fun setBottomButton(text: CharSequence): Builder {
			// With no listener, clicking the close button dismisses the dialog.
			mArguments.putCharSequence(ARG_BOTTOM_BUTTON, text)
			return this
		}

		fun setBottomButton(resId: Int): Builder {
			return setBottomButton(weakRefContext.getText(resId))
		}

		// default
		fun setBottomButton(): Builder {
			return setBottomButton("확인")
		}

		fun setNegativeButton(text: CharSequence, listener: OnNegativeClickListener): Builder {
			// The text is shown only if a negative listener is set, by this overload or another
			// call.
			mArguments.putCharSequence(ARG_NEGATIVE_BUTTON, text)
			negativeClickListener = listener
			return this
		}

		fun setNegativeButton(resId: Int, listener: OnNegativeClickListener): Builder {
			return setNegativeButton(weakRefContext.getText(resId), listener)
		}

		fun setNegativeButton(text: CharSequence): Builder {
			mArguments.putCharSequence(ARG_NEGATIVE_BUTTON, text)
			return this
		}

		fun setNegativeButton(resId: Int): Builder {
			return setNegativeButton(weakRefContext.getText(resId))
		}

		fun setPositiveButton(text: CharSequence, listener: OnPositiveClickListener): Builder {
			// The text is shown only if a positive listener is set.
			mArguments.putCharSequence(ARG_POSITIVE_BUTTON, text)
			positiveClickListener = listener
			return this
		}

		fun setPositiveButton(resId: Int, listener: OnPositiveClickListener): Builder {
			return setPositiveButton(weakRefContext.getText(resId), listener)
		}

		fun setPositiveButton(text: CharSequence): Builder {
			mArguments.putCharSequence(ARG_POSITIVE_BUTTON, text)
			return this
		}

		fun setPositiveButton(resId: Int): Builder {
			return setPositiveButton(weakRefContext.getText(resId))
		}

		fun setOnShowListener(listener: OnShowListener): Builder {
			mArguments.putInt(ARG_SHOW_LISTENER, VALUE_TRUE)
			showListener = listener
			return this
		}

		fun setOnCancelListener(listener: OnCancelListener): Builder {
			// This listener and the ones below are kept only as builder fields and are passed on
			// in build().
			cancelListener = listener
			return this
		}

		fun setOnDismissListener(listener: OnDismissListener): Builder {
			dismissListener = listener
			return this
		}

		fun setOnKeyListener(listener: OnKeyListener): Builder {
			keyListener = listener
			return this
		}

		fun setOnConfigChangeListener(listener: OnConfigurationChangeListener): Builder {
			configurationChangeListener = listener
			return this
		}

		fun setAlpha(alpha: Float): Builder {
			// Applied to clMainView in setLayoutMax; 1.0 is opaque.
			mArguments.putFloat(ARG_ALPHA_BODY, alpha)
			return this
		}

		fun setAlpha(): Builder {
			// Preset that makes the body 75% opaque.
			mArguments.putFloat(ARG_ALPHA_BODY, 0.75f)
			return this
		}

		private fun <T> putArgument(key: String, listener: T) {
			// Writes the tag formats findListenerByTag parses: a Fragment gives "fragment:" plus
			// its tag, an Activity gives "activity", and a View gives "view:" plus its id. Other
			// types write nothing.
			listener?.also {
				if (it is Fragment) {
					mArguments.putString(key, "$TAG_FRAGMENT${it.tag}")
				} else if (it is Activity) {
					mArguments.putString(key, TAG_ACTIVITY)
				} else if (it is View) {
					mArguments.putString(key, "$TAG_VIEW${it.id}")
				}
			}
		}
	}

	class AlertDialogListAdapter(val dialog: AlertDialogFragment, val listener: OnItemClickListener) : SimpleListAdapter<ListItemObject>() {
		/**
		 * mData comes from SimpleListAdapter and is filled by dialogView after the adapter is
		 * attached.
		 */
		override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
			super.onBindViewHolder(holder, position)
			// Only name is displayed; the whole item, including key, goes to the click listener
			// with the dialog as the first argument.
			holder.binding.textView1.text = mData[position].name
			holder.binding.root.setOnClickListener {
				// Reads mData at click time, using the position captured when the row was bound.
				listener.onItemClick(dialog, mData[position])
			}
		}
	}

	companion object {
		/**
		 * Since neither value is 0, a check like == VALUE_TRUE treats a missing key as false. The
		 * exception is a getInt call that passes another default, as ARG_BACKGOUND_DIM does.
		 */
		private const val VALUE_TRUE = 1
		private const val VALUE_FALSE = 2
		private const val VALUE_NULL = 0                    // like default value
		private const val VALUE_DIALOG_TYPE_MESSAGE = 1     // custom dialog type
		private const val VALUE_DIALOG_TYPE_LIST = 2
		private const val VALUE_DIALOG_TYPE_CUSTOM = 3
		/**
		 * Prefixes of the tag strings that findListenerByTag matches.
		 */
		private const val TAG_ACTIVITY = "activity"         // Listener Type
		private const val TAG_FRAGMENT = "fragment:"        // Listener Type
		private const val TAG_VIEW = "view:"                // Listener Type
		private const val ARG_THEME = "theme" // int        // Theme Type - background, layout
		private const val ARG_MAX_HEIGHT = "max_height" // float

		/**
		 *  Argument key names
		 *  Value 1 = true     / Value 2 = false / default - null or zero
		 */
		private const val ARG_CUSTOM_VIEW = "customView"                                // int
		private const val ARG_DARK_THEME = "black_theme"                                // int
		private const val ARG_FULL_SCREEN = "full_screen"                               // int
		private const val ARG_DIALOG_TYPE = "dialog_type"                               // int
		private const val ARG_POSITIVE_BUTTON = "positive"                              // CharSequence
		private const val ARG_POSITIVE_BUTTON_LISTENER = "positiveListener"             // OnPositiveClickListener
		private const val ARG_NEGATIVE_BUTTON = "negative"                              // CharSequence
		private const val ARG_NEGATIVE_BUTTON_LISTENER = "negativeListener"             // OnNegativeClickListener
		private const val ARG_TITLE = "title"                                           // CharSequence
		private const val ARG_MESSAGE = "message"                                       // CharSequence
		private const val ARG_ADAPTER_ITEMS = "adapter"
		private const val ARG_BOTTOM_BUTTON = "bottomButton"                            // CharSequence
		private const val ARG_BOTTOM_BUTTON_LISTENER = "bottomButtonListener"           // OnBottomClickListener
		private const val ARG_OUTSIDE_CANCEL = "outsideCancel"                          // int
		private const val ARG_OUTSIDE_EVENT = "outsideevent"                            // int
		private const val ARG_BACKGOUND_DIM = "background_dim"                          // int
		private const val ARG_BOTTOM_POSITION = "bottom_position"                       // int
		private const val ARG_BOTTOM_MARGIN = "top_margin"                              // int
		private const val ARG_TOP_POSITION = "top_position"                             // int
		private const val ARG_TOP_MARGIN = "bottom_margin"                              // int
		private const val ARG_SHOW_LISTENER = "showListener"                            // OnShowListener
		private const val ARG_CANCEL_LISTENER = "cancelListener"                        // OnCancelListener
		private const val ARG_DISMISS_LISTENER = "dismissListener"                      // OnDismissListener
		private const val ARG_KEY_LISTENER = "keyListener"                              // OnKeyListener
		private const val ARG_CONFIG_CHANGE_LISTENER = "configChangeListener"           // OnConfigurationChangeListener
		private const val ARG_ALPHA_BODY = "alpha_body"                                 // float

		// Factory methods

		@JvmStatic
		fun createMessageDialog(context: Context): Builder {
			// Message type: the list is hidden, and the title and message come from setTitle and
			// setMessage.
			return Builder(context, VALUE_DIALOG_TYPE_MESSAGE)
		}

		@JvmStatic
		fun createListDialog(context: Context): Builder {
			// Needs setList or setListEnable, or dialogView stops before adding the buttons and
			// the view.
			return Builder(context, VALUE_DIALOG_TYPE_LIST)
		}

		@JvmStatic
		fun createCustomViewDialog(context: Context): Builder {
			// Needs setView to supply the content; the title, message and list are all hidden.
			return Builder(context, VALUE_DIALOG_TYPE_CUSTOM)
		}
	}

	// Interfaces
	interface GetViewListener {
		/**
		 * Called once from dialogView during onCreateDialog. The returned view is added to
		 * clMainView with match-parent width and wrap-content height.
		 */
		fun getView(dialog: AlertDialogFragment): View
	}

	interface ListAdapterItem {
		/**
		 * Called once in dialogView, and its result is cast to a list of ListItemObject.
		 */
		fun getListItem(dialog: AlertDialogFragment): List<Any>
	}

	interface OnItemClickListener {
		fun onItemClick(dialog: AlertDialogFragment, items: ListItemObject)
	}

	interface OnBottomClickListener {
		fun onBottomClick(dialog: AlertDialogFragment)
	}

	interface OnNegativeClickListener {
		fun onNegativeClick(dialog: AlertDialogFragment)
	}

	interface OnPositiveClickListener {
		fun onPositiveClick(dialog: AlertDialogFragment)
	}

	interface OnShowListener {
		fun onShow(dialog: AlertDialogFragment)
	}

	interface OnCancelListener {
		fun onCancel(dialog: AlertDialogFragment)
	}

	interface OnDismissListener {
		fun onDismiss(dialog: AlertDialogFragment)
	}

	interface OnKeyListener {
		/**
		 * The result is returned from the dialog's key listener, where true consumes the key
		 * event.
		 */
		fun onKey(dialog: AlertDialogFragment, keyCode: Int, event: KeyEvent): Boolean
	}

	interface OnConfigurationChangeListener {
		/**
		 * Called from onConfigurationChanged before the window is re-measured.
		 */
		fun onConfigChange(dialog: AlertDialogFragment, configuration: Configuration)
	}

	// List Data Class
	data class ListItemObject(var key: String, var name: String)

	data class ListCheckItemObject(var key: Long, var name: String, var checked: Boolean, var enable: Boolean)
}
