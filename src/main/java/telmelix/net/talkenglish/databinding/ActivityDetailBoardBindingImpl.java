/*
 * Concrete binding for activity_detail_board. It copies a BoardVo's author, date, message, title
 * and counts into text views and sends clicks on the more and send buttons to the bound
 * DetailBoardActivity. The setters store a variable, set its dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under a lock and updates only the views whose
 * bits are set. The two button listeners carry source ids 1 and 2 and call back into
 * _internalCallbackOnClick. The included header binding is invalidated, observed and executed
 * together with this binding.
 */
package telmelix.net.talkenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import telmelix.net.talkenglish.BR;

public class ActivityDetailBoardBindingImpl extends ActivityDetailBoardBinding implements telmelix.net.talkenglish.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots in all. The root in slot 0 includes view_header, whose binding goes into
        // slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"view_header"},
            new int[] {9},
            new int[] {telmelix.net.talkenglish.R.layout.view_header});
        // Views found by id fill slots 10 to 18. Slots 1 to 8 hold the bound views, which are
        // found by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.clMain, 10);
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.vDevider, 11);
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.clReplyBtn, 12);
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.ivViewIcon, 13);
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.ivReplyIcon, 14);
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.slList, 15);
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.rvBoardReply, 16);
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.clInput, 17);
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.etReply, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners are built in the constructor with source ids 1 and 2, and attached only when
     * dirty flag 0x8 is set.
     */
    private final android.view.View.OnClickListener mCallback1;

    public ActivityDetailBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the header binding, local field id 0. The other arguments
        // are views cast from their slots in the order the base constructor expects.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (telmelix.net.talkenglish.databinding.ViewHeaderBinding) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.btnMore.setTag(null);
        this.btnReplySend.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvDate.setTag(null);
        this.tvMessage.setTag(null);
        this.tvReplyCount.setTag(null);
        this.tvTitle.setTag(null);
        this.tvViewCount.setTag(null);
        setContainedBinding(this.layHeader);
        setRootTag(root);
        // listeners
        mCallback2 = new telmelix.net.talkenglish.generated.callback.OnClickListener(this, 2);
        // The listeners are built before invalidateAll, so the first executeBindings attaches
        // non-null listeners.
        mCallback1 = new telmelix.net.talkenglish.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3 (0x8). The text-update mask 0xa also contains 0x8, so a full
                // invalidate refreshes the texts as well as the listeners.
                mDirtyFlags = 0x8L;
        }
        layHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by generated variable id. Unknown ids return false and change nothing.
        if (BR.model == variableId) {
            setModel((telmelix.net.talkenglish.net.model.BoardVo) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((telmelix.net.talkenglish.activity.board.DetailBoardActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable telmelix.net.talkenglish.net.model.BoardVo Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read the model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setActivity(@Nullable telmelix.net.talkenglish.activity.board.DetailBoardActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No branch in executeBindings tests 0x4. The click handler reads mActivity when the
            // click happens, so a new activity takes effect without a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included header binding.
            case 0 :
                return onChangeLayHeader((telmelix.net.talkenglish.databinding.ViewHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayHeader(telmelix.net.talkenglish.databinding.ViewHeaderBinding LayHeader, int fieldId) {
        // field id 0 means every property of the included header
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 (0x1) records a header change.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set by a setter during this pass
            // stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so the whole pass uses one consistent value.
        telmelix.net.talkenglish.net.model.BoardVo model = mModel;
        telmelix.net.talkenglish.activity.board.DetailBoardActivity activity = mActivity;
        java.lang.String modelAuthorSubstring8 = null;
        java.lang.String modelGetAuthor = null;
        java.lang.String modelGetMessage = null;
        int androidXDatabindingViewDataBindingSafeUnboxModelGetReplyCount = 0;
        java.lang.String javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxModelGetReplyCount = null;
        java.lang.String modelGetDate = null;
        java.lang.String javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxModelGetViewCount = null;
        int androidXDatabindingViewDataBindingSafeUnboxModelGetViewCount = 0;
        java.lang.String modelGetTitle = null;

        // 0xa is the model bit 0x2 or the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null model the strings stay null and the counts stay 0, so the text views
                // are cleared and both counts show "0".
                if (model != null) {
                    // read model.author
                    modelGetAuthor = model.getAuthor();
                    // read model.message
                    modelGetMessage = model.getMessage();
                    // read model.date
                    modelGetDate = model.getDate();
                    // read model.title
                    modelGetTitle = model.getTitle();
                    // read model.viewCount
                    androidXDatabindingViewDataBindingSafeUnboxModelGetViewCount = model.getViewCount();
                    // read model.replyCount
                    androidXDatabindingViewDataBindingSafeUnboxModelGetReplyCount = model.getReplyCount();
                }
            if((dirtyFlags & 0xaL) != 0) {
                // At most the first 8 characters of the author are shown. For example,
                // "abcdefghij" is shown as "abcdefgh" and "kim" as "kim".
                if(modelGetAuthor != null) {
                    // read model.author.substring(0, Math.min(model.author.length(), 8))
                    modelAuthorSubstring8 = modelGetAuthor.substring(0, java.lang.Math.min(modelGetAuthor.length(), 8));
                }
                // read String.valueOf(model.viewCount)
                javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxModelGetViewCount = java.lang.String.valueOf(androidXDatabindingViewDataBindingSafeUnboxModelGetViewCount);
                // read String.valueOf(model.replyCount)
                javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxModelGetReplyCount = java.lang.String.valueOf(androidXDatabindingViewDataBindingSafeUnboxModelGetReplyCount);
            }
        }
        // 0x8 is set only by invalidateAll, so the listeners are attached on a full rebind and not
        // on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnMore.setOnClickListener(mCallback1);
            this.btnReplySend.setOnClickListener(mCallback2);
        }
        // Null strings clear their text views. The counts always show a number, because
        // String.valueOf(int) never returns null.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, modelAuthorSubstring8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, modelGetDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, modelGetMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyCount, javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxModelGetReplyCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewCount, javaLangStringValueOfAndroidXDatabindingViewDataBindingSafeUnboxModelGetViewCount);
        }
        // The header's pending bindings run after this binding's own views are updated.
        executeBindingsOn(layHeader);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 for the more button and
        // 2 for the send button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                telmelix.net.talkenglish.activity.board.DetailBoardActivity activity = mActivity;


                // A click that comes before setActivity has been called does nothing.
                activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {




                    // Handled by the activity that was bound when the click happened.
                    activity.onClickMore();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                telmelix.net.talkenglish.activity.board.DetailBoardActivity activity = mActivity;


                activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {




                    // Handled by the activity that was bound when the click happened.
                    activity.onClickSend();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layHeader
        flag 1 (0x2L): model
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
