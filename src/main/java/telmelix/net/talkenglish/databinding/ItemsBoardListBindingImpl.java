/*
 * Copies the fields of a BoardVo into six text views of the board list item. setModel stores the
 * model, sets dirty bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings
 * later takes and clears the flags under the object lock and, when either bit was set, reads the
 * model once and writes all six texts. The flags are shared between the thread that sets the model
 * and the thread that runs the bindings, so every read and write of them is synchronized.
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
public class ItemsBoardListBindingImpl extends ItemsBoardListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id; each value is the view's slot in the
        // bindings array, after slots 1 to 6 for the text views and slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 7);
        sViewsWithIds.put(R.id.vDevider, 8);
        sViewsWithIds.put(R.id.ivViewIcon, 9);
        sViewsWithIds.put(R.id.ivReplyIcon, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemsBoardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, indexes 0 to 10, so the highest slot in
        // sViewsWithIds, 10, still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemsBoardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast to view types in the order the parent constructor expects; the local
        // field count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the bound views.
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvDate.setTag(null);
        this.tvMessage.setTag(null);
        this.tvReplyCount.setTag(null);
        this.tvTitle.setTag(null);
        this.tvViewCount.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the texts are set even before any model is assigned; with no
        // model the strings are null and both counters show "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier bits with the "all" bit alone; it lies inside mask 0x3, so
                // the next executeBindings rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setModel or invalidateAll until the next executeBindings has taken the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id but BR.model, so the caller can tell the variable is not part of
     * this layout; a value of the wrong type for the model id throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "model" variable
        if (BR.model == variableId) {
            setModel((telmelix.net.talkenglish.net.model.BoardVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Announces the change before requesting the rebind, so listeners on the model property hear
     * of it while the views update only when the scheduled bind runs.
     */
    public void setModel(@Nullable telmelix.net.talkenglish.net.model.BoardVo Model) {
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
        // Taking and zeroing the flags in one locked step means a setModel arriving during the
        // bind sets fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAuthorSubstring8 = null;
        java.lang.String modelAuthor = null;
        java.lang.String modelMessage = null;
        java.lang.String modelDate = null;
        // Reads mModel once so that every value in this pass comes from the same object.
        telmelix.net.talkenglish.net.model.BoardVo model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelViewCountInt = null;
        java.lang.String modelReplyCountInt = null;
        int modelViewCount = 0;
        int modelReplyCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and both counts stay 0.
                if (model != null) {
                    // read model.author
                    modelAuthor = model.getAuthor();
                    // read model.message
                    modelMessage = model.getMessage();
                    // read model.date
                    modelDate = model.getDate();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.viewCount
                    modelViewCount = model.getViewCount();
                    // read model.replyCount
                    modelReplyCount = model.getReplyCount();
                }


                // Keeps at most the first 8 characters: "abcdefghijk" becomes "abcdefgh", while
                // "abc" stays whole because Math.min picks its length 3.
                if (modelAuthor != null) {
                    // read model.author.substring(0, Math.min(model.author.length(), 8))
                    modelAuthorSubstring8 = modelAuthor.substring(0, java.lang.Math.min(modelAuthor.length(), 8));
                }

                // read String.valueOf(model.viewCount)
                modelViewCountInt = java.lang.String.valueOf(modelViewCount);
                // read String.valueOf(model.replyCount)
                modelReplyCountInt = java.lang.String.valueOf(modelReplyCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvAuthor, modelAuthorSubstring8);
            TextViewBindingAdapter.setText(this.tvDate, modelDate);
            TextViewBindingAdapter.setText(this.tvMessage, modelMessage);
            TextViewBindingAdapter.setText(this.tvReplyCount, modelReplyCountInt);
            TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
            TextViewBindingAdapter.setText(this.tvViewCount, modelViewCountInt);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2 before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): variable _all
    flag mapping end*/
}
