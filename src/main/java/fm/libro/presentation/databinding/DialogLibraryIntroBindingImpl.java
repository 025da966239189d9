/*
 * Wires two click listeners on the library intro dialog to the view model held in mVm. The
 * constructor maps the layout's views into a six-slot array and passes the typed ones to the
 * parent. It then calls invalidateAll, so the first executeBindings attaches the listeners. Both
 * the down arrow and the cancel button go through _internalCallbackOnClick, which calls
 * onCancelClick on the current view model if one is set. mDirtyFlags links the setters to
 * executeBindings, and every method that reads or writes it holds the object's lock.
 */
package fm.libro.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fm.libro.presentation.BR;
import fm.libro.presentation.R;
import fm.libro.presentation.generated.callback.OnClickListener;

public class DialogLibraryIntroBindingImpl extends DialogLibraryIntroBinding implements fm.libro.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Only the preview, title and subtitle are
        // found this way, at slots 3, 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dark_mode_preview, 3);
        sViewsWithIds.put(R.id.dark_mode_title, 4);
        sViewsWithIds.put(R.id.dark_mode_subtitle, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback104;
    private final View.OnClickListener mCallback105;

    public DialogLibraryIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5; the root ScrollView is slot 0, the
        // down arrow slot 1 and the cancel button slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogLibraryIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.darkModeCancel.setTag(null);
        this.downArrow.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new OnClickListener(this, 1);
        mCallback105 = new OnClickListener(this, 2);
        // Sets the dirty flags to 0x2, so the next executeBindings attaches both click listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((fm.libro.presentation.screens.library.LibraryIntroDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable fm.libro.presentation.screens.library.LibraryIntroDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks only the vm flag. executeBindings does nothing for 0x1, and this is enough
            // because the click handlers read mVm when a click arrives, not at bind time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fm.libro.presentation.screens.library.LibraryIntroDialogViewModel vm = mVm;
        // Only the 0x2 flag from invalidateAll triggers this. Callback id 1 goes to the down arrow
        // and id 2 to the cancel button.
        if ((dirtyFlags & 0x2L) != 0) {
            this.darkModeCancel.setOnClickListener(mCallback105);
            this.downArrow.setOnClickListener(mCallback104);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                fm.libro.presentation.screens.library.LibraryIntroDialogViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // mVm is copied to a local first, so a concurrent setVm to null between the check
                // and the call cannot cause a NullPointerException. A click while no view model is
                // set is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onCancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                fm.libro.presentation.screens.library.LibraryIntroDialogViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // The cancel button calls the same onCancelClick as the down arrow.
                    vm.onCancelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
