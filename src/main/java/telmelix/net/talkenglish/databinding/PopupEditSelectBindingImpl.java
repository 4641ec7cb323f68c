/*
 * Concrete binding for the edit-choice popup with update, delete and close rows split by two
 * dividers. mapBindings fills six slots: the ConstraintLayout root at 0, then clUpdate, vDevider1,
 * clDelete, vDevider2 and clClose at 1 to 5. The private constructor reorders these slots into the
 * superclass parameter order. No expressions are bound, so the dirty-flag methods only manage one
 * pending bit.
 */
package telmelix.net.talkenglish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import telmelix.net.talkenglish.R;

public class PopupEditSelectBindingImpl extends PopupEditSelectBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order in which the views are registered: rows at 1, 3 and 5 and
        // dividers at 2 and 4.
        sViewsWithIds.put(R.id.clUpdate, 1);
        sViewsWithIds.put(R.id.vDevider1, 2);
        sViewsWithIds.put(R.id.clDelete, 3);
        sViewsWithIds.put(R.id.vDevider2, 4);
        sViewsWithIds.put(R.id.clClose, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupEditSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6: root plus the five ids; adding an id needs a larger size and a new cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopupEditSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as clClose (slot 5), clDelete (slot 3), clUpdate (slot 1), then dividers
        // vDevider1 (slot 2) and vDevider2 (slot 4); changing slots means updating these indices
        // too.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's tag before setRootTag binds this object to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending so executeBindings runs on the next rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending while any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; the rows and dividers are not touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
