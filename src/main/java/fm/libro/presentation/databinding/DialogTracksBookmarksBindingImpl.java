/*
 * Binds a bottom-sheet dialog layout made of a root frame, a touch-outside view and a constraint
 * container holding an included sheet header, a tab layout and a view pager. The constructor maps
 * the inflated views into an array and hands them to the superclass. It then registers the header
 * as a contained binding, creates two callback objects and calls invalidateAll to schedule the
 * first bind. executeBindings runs the one-time setup only when flag 0x4 is set: the header's
 * close action and title, and the outside-click listener. It then lets the header bind itself.
 * Both callbacks end in vm.dismiss() when a view model is present.
 */
package fm.libro.presentation.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fm.libro.presentation.BR;
import fm.libro.presentation.R;

import kotlin.Unit;

public class DialogTracksBookmarksBindingImpl extends DialogTracksBookmarksBinding implements fm.libro.presentation.generated.callback.OnClickListener.Listener, fm.libro.presentation.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six views are tracked, and slot 2, the constraint container, includes
        // layout_sheet_header, whose binding is placed at array index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"layout_sheet_header"},
            new int[] {3},
            new int[] {R.layout.layout_sheet_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no binding expressions get fixed array slots here: the tab layout at
        // 4 and the pager at 5, matching the casts passed to the superclass.
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.masterViewPager, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Click listener with id 1; its clicks are routed back to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    /**
     * Function0 with id 2, used as the header's close action; invoking it lands in
     * _internalCallbackInvoke.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback79;

    public DialogTracksBookmarksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogTracksBookmarksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the header binding, handled by
        // onFieldChange.
        super(bindingComponent, root, 1
            , (fm.libro.presentation.databinding.LayoutSheetHeaderBinding) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Registering the header lets its changes reach onFieldChange and ties it into this
        // binding's rebind cycle.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.touchOutside.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new fm.libro.presentation.generated.callback.OnClickListener(this, 1);
        mCallback79 = new fm.libro.presentation.generated.callback.Function0(this, 2);
        // Called after both callbacks exist, so the first executeBindings has non-null objects to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only 0x4, the setup flag, is set, and that is the only
                // bit executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the header too makes the included layout rebind fully on the same pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here even when this binding's own
        // flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false so the caller can tell it
        // was not applied.
        if (BR.vm == variableId) {
            setVm((fm.libro.presentation.screens.nowplaying.dialog.TracksBookmarksDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable fm.libro.presentation.screens.nowplaying.dialog.TracksBookmarksDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
                // Sets 0x2 (vm), which executeBindings never tests, so a new view model does not
                // re-run the setup block; the callbacks read mVm at click time, so it still takes
                // effect.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header gets the same lifecycle owner so its own observers follow it.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((fm.libro.presentation.databinding.LayoutSheetHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(fm.libro.presentation.databinding.LayoutSheetHeaderBinding Header, int fieldId) {
        // Only a whole-object change (_all) of the header sets 0x1; other property ids return
        // false.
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
        // Copy and clear under the lock, so changes flagged while binding schedule another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fm.libro.presentation.screens.nowplaying.dialog.TracksBookmarksDialogViewModel vm = mVm;

        // Example: after construction the flags are 0x4, and 0x4 & 0x4 != 0, so this block runs;
        // after only setVm they are 0x2, and it is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.header.setOnClose(mCallback79);
            this.header.setTitle(getRoot().getResources().getString(R.string.track_bookmark_title));
            this.touchOutside.setOnClickListener(mCallback78);
        }
        // Runs the header's pending bindings now, so its title and close action apply in this same
        // pass.
        executeBindingsOn(header);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        fm.libro.presentation.screens.nowplaying.dialog.TracksBookmarksDialogViewModel vm = mVm;


        // A tap outside with no view model set does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.dismiss();
        }
    }
    /**
     * Dismisses in the same way as a tap outside, so the header's close action and the outside
     * area behave alike.
     */
    public final Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        fm.libro.presentation.screens.nowplaying.dialog.TracksBookmarksDialogViewModel vm = mVm;


        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.dismiss();
        }
        return null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
