/*
 * Keeps the footer in step with a load-state flow. setItem stores the item, and each bind
 * registers item.state in local slot 0, so every new state value sets bit 0x1 and requests another
 * bind. The bits are 0x1 for a state change, 0x2 for a new item and 0x4 for a full refresh, and
 * any of them reruns the whole bind. The bind passes true to the progress bar only for Loading and
 * to the text only for Error, with that Error's text; Success passes false to both.
 */
package fm.libro.presentation.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import fm.libro.presentation.BR;
import fm.libro.presentation.adapters.GenericLoadState;

/**
 * Observes item.state: the progress bar shows while Loading, the text shows an Error's text.
 */
public class ItemLoadStateFooterBindingImpl extends ItemLoadStateFooterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemLoadStateFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: the root frame at 0, the progress bar at 1 and the message text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLoadStateFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field slot: slot 0 watches item.state.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.loadStateProgress.setTag(null);
        this.loadStateText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first bind registers the flow and sets both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough because the bind tests the combined mask 0x7.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Only the item variable is accepted; any other id returns false.
            setItem((fm.libro.presentation.adapters.BindableGenericLoadStateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable fm.libro.presentation.adapters.BindableGenericLoadStateItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 tells the next bind to reread item.state, so a new item moves the watch to
            // its own flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only watched field, and the object is the state flow registered
                // during the bind.
                return onChangeItemState((kotlinx.coroutines.flow.MutableStateFlow<fm.libro.presentation.adapters.GenericLoadState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemState(kotlinx.coroutines.flow.MutableStateFlow<fm.libro.presentation.adapters.GenericLoadState> ItemState, int fieldId) {
        // Only a BR._all change marks the state dirty and returns true to ask for a rebind; any
        // other id is ignored.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<fm.libro.presentation.adapters.GenericLoadState> itemState = null;
        fm.libro.presentation.adapters.GenericLoadState itemStateGetValue = null;
        boolean itemStateInstanceOfLoading = false;
        boolean itemStateInstanceOfError = false;
        java.lang.CharSequence itemStateErrorText = null;
        fm.libro.presentation.adapters.BindableGenericLoadStateItem item = mItem;

        // All three bits share one path: a new item, a new state value or a full refresh each
        // reread item.state and its current value.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.state
                    itemState = item.getState();
                }
                // Runs even when itemState is null, so the slot follows whichever flow the current
                // item has, or none, rather than staying on the previous flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, itemState);


                if (itemState != null) {
                    // read item.state.getValue()
                    itemStateGetValue = itemState.getValue();
                }
                // read item.state.getValue() instanceof GenericLoadState.Loading
                itemStateInstanceOfLoading = itemStateGetValue instanceof GenericLoadState.Loading;
                // read item.state.getValue() instanceof GenericLoadState.Error
                itemStateInstanceOfError = itemStateGetValue instanceof GenericLoadState.Error;
                // The cast runs only after the Error check, so Success and Loading values never
                // reach it.
                if (itemStateInstanceOfError) {
                    // read ((GenericLoadState.Error) item.state.getValue()).text
                    itemStateErrorText = ((GenericLoadState.Error) itemStateGetValue).getText();
                }
        }
        // Example: the state moves from Loading to Error with the text "Timeout"; the flow emits
        // and bit 0x1 is set; this pass then gives false to the progress bar, true to the text,
        // and sets the text to Timeout.
        if ((dirtyFlags & 0x7L) != 0) {

            fm.libro.presentation.utils.BindingUtilsKt.setVisibility(this.loadStateProgress, itemStateInstanceOfLoading);
            fm.libro.presentation.utils.BindingUtilsKt.setVisibility(this.loadStateText, itemStateInstanceOfError);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadStateText, itemStateErrorText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.state
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
