/*
 * Binds a title string and a visibility flag to the header views using one dirty bit per variable.
 * setHeaderTitle sets bit 0x1 and setIsBtnVisible sets bit 0x2, and each then requests a rebind.
 * executeBindings takes and clears the bits under a lock, then writes the title text when 0x1 or
 * 0x4 is set and the button visibility when 0x2 or 0x4 is set. btnBack is the only view found by
 * id, and it receives no bound value.
 */
package telmelix.net.talkenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.BR;
import telmelix.net.talkenglish.R;

@SuppressWarnings("unused")
public class ViewHeaderBindingImpl extends ViewHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btnBack goes to slot 3; the other three views occupy slots 0 to 2.
        sViewsWithIds.put(R.id.btnBack, 3);
    }

    public ViewHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the four view fields of the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root header layout, slot 1 the title, slot 2 btnMethod1 and slot 3
        // btnBack. The argument order follows the parent constructor.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.btnMethod1.setTag(null);
        this.clHeader.setTag(null);
        this.tvHeaderTitle.setTag(null);
        setRootTag(root);
        // Forces an initial bind, so the title starts out cleared and btnMethod1 starts out GONE,
        // matching the null and false defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright, dropping any earlier per-variable bits, since 0x4 already
                // covers both masks.
                mDirtyFlags = 0x4L;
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
     * Returns false for ids other than headerTitle and isBtnVisible, so the caller can tell this
     * layout ignores them.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.headerTitle == variableId) {
            setHeaderTitle((java.lang.String) variable);
        }
        else if (BR.isBtnVisible == variableId) {
            setIsBtnVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderTitle(@Nullable java.lang.String HeaderTitle) {
        this.mHeaderTitle = HeaderTitle;
        synchronized(this) {
            // Only the title is marked, so btnMethod1's visibility is not rewritten on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerTitle);
        super.requestRebind();
    }
    public void setIsBtnVisible(boolean IsBtnVisible) {
        this.mIsBtnVisible = IsBtnVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isBtnVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step, so a concurrent setter keeps its bit
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerTitle = mHeaderTitle;
        boolean isBtnVisible = mIsBtnVisible;
        int isBtnVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                if (isBtnVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }


                // read isBtnVisible ? View.VISIBLE : View.GONE
                isBtnVisibleViewVISIBLEViewGONE = ((isBtnVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnMethod1.setVisibility(isBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderTitle, headerTitle);
        }
    }
    // dirty flags: 0x1 headerTitle, 0x2 isBtnVisible, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
