/*
 * Pushes a SentenceDto and a quiz-mode flag into the row's views through a dirty-bit scheme. Each
 * setter stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the bits under a lock and updates only the views whose bits are set: the
 * model drives the number, sentence and translation texts, and the flag drives the translation's
 * visibility. invalidateAll sets a third bit that matches both masks, which forces a full refresh.
 */
package telmelix.net.talkenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.BR;
import telmelix.net.talkenglish.R;

@SuppressWarnings("unused")
public class Tab1ListItemBindingImpl extends Tab1ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps these view ids to fixed slots 4 to 8 of the array built by mapBindings; those slots
        // supply the matching constructor arguments below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardview, 4);
        sViewsWithIds.put(R.id.category, 5);
        sViewsWithIds.put(R.id.clFavorite, 6);
        sViewsWithIds.put(R.id.btnFavorite, 7);
        sViewsWithIds.put(R.id.btnEdit, 8);
    }

    public Tab1ListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has nine slots, one for each view field of the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Tab1ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root content layout, slots 1 to 3 are the number, sentence and translation
        // texts, and slots 4 to 8 are the id-mapped views. The argument order must match the
        // parent constructor's parameter list.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the views in slots 0 to 3 once they have been mapped.
        this.content.setTag(null);
        this.sentence.setTag(null);
        this.translation.setTag(null);
        this.tvNum.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so the views reflect the initial null model and false flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, because 0x4 alone already
                // matches both the 0x5 and 0x6 masks in executeBindings.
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
     * Returns false for any id other than model and isQuizMode, so a caller can tell that this
     * layout does not use that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((telmelix.net.talkenglish.db.entity.SentenceDto) variable);
        }
        else if (BR.isQuizMode == variableId) {
            setIsQuizMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable telmelix.net.talkenglish.db.entity.SentenceDto Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks only the model-driven texts for refresh. The lock keeps this update
            // from racing the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setIsQuizMode(boolean IsQuizMode) {
        this.mIsQuizMode = IsQuizMode;
        synchronized(this) {
            // Bit 0x2 marks only the translation's visibility for refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isQuizMode);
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
            // Copies and zeroes the flags in one locked step, so a setter that runs during the
            // bind keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        telmelix.net.talkenglish.db.entity.SentenceDto model = mModel;
        boolean isQuizMode = mIsQuizMode;
        java.lang.String modelSentence = null;
        java.lang.String modelTranslation = null;
        java.lang.String documentNumId = null;
        int isQuizModeViewGONEViewVISIBLE = 0;

        // For example, after only setModel the flags are 0x1; 0x1 & 0x5 is nonzero, so the texts
        // are read, while 0x1 & 0x6 is zero, so visibility is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
                long id = 0;

                if (model != null) {
                    // read model.translation
                    modelTranslation = model.getTranslation();
                    // read id
                    id = model.get_id();
                    // read model.sentence
                    modelSentence = model.getSentence();
                }

                // read (id) + (".")
                documentNumId = (java.lang.String.valueOf(id)) + (".");
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (isQuizMode) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }


                // read isQuizMode ? View.GONE : View.VISIBLE
                isQuizModeViewGONEViewVISIBLE = ((isQuizMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sentence, modelSentence);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translation, modelTranslation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, documentNumId);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.translation.setVisibility(isQuizModeViewGONEViewVISIBLE);
        }
    }
    // dirty flags: 0x1 model, 0x2 isQuizMode, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
