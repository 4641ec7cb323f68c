/*
 * Copies a BoardVo's title and message into the two EditTexts and drives the included header
 * binding. setModel, and changes reported by the header, OR bits into mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the lock. It refreshes the texts
 * only when the model bit or the full-invalidate bit is set, and it always lets the header run its
 * own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to
 * the header so parent and child stay in step.
 */
package telmelix.net.talkenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import telmelix.net.talkenglish.BR;

public class ActivityWriteBindingImpl extends ActivityWriteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The header layout is included at slot 3 under the root (index 0),
        // and the two views found only by id take slots 4 and 5. That leaves slots 1 and 2 for the
        // title and message EditTexts, which mapBindings finds by their tags.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_header"},
            new int[] {3},
            new int[] {telmelix.net.talkenglish.R.layout.view_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.editText2Border, 4);
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.btnSend, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field: index 0, the header binding, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (telmelix.net.talkenglish.databinding.ViewHeaderBinding) bindings[3]
            );
        // These EditTexts were found by tag rather than id, so their tags are cleared once they
        // are captured in fields.
        this.etMessage.setTag(null);
        this.etTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header as a contained binding, so changes inside it reach this binding.
        setContainedBinding(this.layHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) means full invalidate. It falls inside the 0x6 mask in
                // executeBindings, so a full invalidate also rewrites both texts.
                mDirtyFlags = 0x4L;
        }
        // Without this the header's views would keep stale values after a full invalidate.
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
        // Pending work in the header counts as pending here even when this binding's own flags are
        // clear.
        if (layHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is accepted. Any other id returns false and leaves every field
        // unchanged.
        if (BR.model == variableId) {
            setModel((telmelix.net.talkenglish.net.model.BoardVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable telmelix.net.talkenglish.net.model.BoardVo Model) {
        // The field is written before the flag is set, so the pass triggered below reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 1 marks the model dirty. OR keeps any bits that are already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed. Any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayHeader((telmelix.net.talkenglish.databinding.ViewHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayHeader(telmelix.net.talkenglish.databinding.ViewHeaderBinding LayHeader, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true to request a rebind. Any other property id
        // from the header is ignored.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Read and clear under one lock. A setModel that arrives during the pass then sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both getters use the same instance even if setModel runs
        // meanwhile.
        telmelix.net.talkenglish.net.model.BoardVo model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelMessage = null;

        // 0x6 joins the model bit (0x2) and the full-invalidate bit (0x4). After setModel,
        // dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so the texts are reread. A header-only
        // change (0x1) gives 0 and skips them.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves both strings null, and both fields are then given null text.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.message
                    modelMessage = model.getMessage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMessage, modelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, modelTitle);
        }
        // Runs on every pass, whichever bits were set, so the header's pending bindings are always
        // flushed.
        executeBindingsOn(layHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layHeader
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
