/*
 * Concrete binding for activity_board, a layout with no bound variables, whose only binding work
 * is keeping the included header binding up to date. The public constructor has mapBindings fill a
 * seven-slot array of views by index and hands them to the base class. It then calls
 * invalidateAll, which sets a dirty flag and requests a rebind. A change in the header sets flag 0
 * through onFieldChange, and executeBindings clears the flags and runs the header's pending
 * bindings.
 */
package telmelix.net.talkenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBoardBindingImpl extends ActivityBoardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. Slot 0, the root, includes the view_header layout, whose binding
        // goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_header"},
            new int[] {1},
            new int[] {telmelix.net.talkenglish.R.layout.view_header});
        // Views found by id go into slots 2 to 6, which the private constructor casts in that
        // order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.slList, 2);
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.rvBoard, 3);
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.btnInput, 4);
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.clAd, 5);
        sViewsWithIds.put(telmelix.net.talkenglish.R.id.adViewGogole, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the header binding, which has local field id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (telmelix.net.talkenglish.databinding.ViewHeaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        // Registers the header as a child binding, so its pending work counts in
        // hasPendingBindings.
        setContainedBinding(this.layHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for a full rebind. The header is invalidated separately
                // because it keeps its own flags.
                mDirtyFlags = 0x2L;
        }
        layHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding or the included header has dirty flags.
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
        // There are no variables, so every id reports true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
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
                    // Flag 0 marks that the header changed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no view here depends on them; only
            // the header's bindings are executed.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
