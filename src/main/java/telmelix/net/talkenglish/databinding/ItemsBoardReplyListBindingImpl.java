/*
 * Binds a BoardReplyVo to the reply item by writing the message text and showing either the edit
 * button or the report button, depending on isMine. setModel records dirty bit 0x1 and requests a
 * rebind, and invalidateAll records bit 0x2. executeBindings takes the bits under the lock and
 * updates all three views in one pass. After a bind, exactly one of the two buttons is visible.
 */
package telmelix.net.talkenglish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import telmelix.net.talkenglish.BR;
import telmelix.net.talkenglish.R;

@SuppressWarnings("unused")
public class ItemsBoardReplyListBindingImpl extends ItemsBoardReplyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The containers carry no expression and are resolved by id into slots 4 and 5; slots 1 to
        // 3 hold the message text and the two buttons, and slot 0 holds the root.
        sViewsWithIds.put(R.id.clContent, 4);
        sViewsWithIds.put(R.id.clMore, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemsBoardReplyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, one for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemsBoardReplyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the tags that served to locate the bound views during mapping.
        this.btnEdit.setTag(null);
        this.btnReplyReport.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // Ensures a first bind runs, so both buttons get a definite visibility even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports false for unknown variable ids; for the model id the value must be a BoardReplyVo,
     * or the cast throws.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "model" variable
        if (BR.model == variableId) {
            setModel((telmelix.net.talkenglish.net.model.BoardReplyVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 lies inside mask 0x3, so the next executeBindings recomputes the text and both
     * visibilities.
     */
    public void setModel(@Nullable telmelix.net.talkenglish.net.model.BoardReplyVo Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags for zero under the lock lets a concurrent setModel set new bits that
        // cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMessage = null;
        telmelix.net.talkenglish.net.model.BoardReplyVo model = mModel;

        int modelIsMineViewVISIBLEViewGONE = 0;
        boolean modelIsMine1 = false;
        int modelIsMineViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the message null and isMine false.
                if (model != null) {
                    // read model.message
                    modelMessage = model.getMessage();
                    // read model.isMine()
                    modelIsMine1 = model.isMine();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsMine1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (model.isMine()) ? View.VISIBLE : View.GONE
                modelIsMineViewVISIBLEViewGONE = ((modelIsMine1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(!modelIsMine1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (model.isMine()) ? View.GONE : View.VISIBLE
                modelIsMineViewGONEViewVISIBLE = ((modelIsMine1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With isMine true, btnEdit becomes VISIBLE and btnReplyReport GONE; with a null
            // model, btnEdit is GONE and btnReplyReport VISIBLE.
            this.btnEdit.setVisibility(modelIsMineViewVISIBLEViewGONE);
            this.btnReplyReport.setVisibility(modelIsMineViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvMessage, modelMessage);
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll narrows them to 0x2 before the first
     * bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): variable _all
    flag mapping end*/
}
