/*
 * Binds the explore toolbar to an ExploreViewModelImpl. Two MutableStateFlows are observed:
 * batCaveVisible controls the bat cave icon and its divider, and toolbarState controls the
 * bookstore icon, its image and the other divider. Dirty bits record which flow emitted, model
 * replacement or a full invalidation, and executeBindings re-reads and updates only the matching
 * group. Three numbered click callbacks each submit a different navigation Effect to the model.
 */
package fm.libro.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import fm.libro.presentation.BR;
import fm.libro.presentation.R;
import fm.libro.presentation.generated.callback.OnClickListener;
import fm.libro.presentation.screens.explore.Effect;

public class ToolbarExploreBindingImpl extends ToolbarExploreBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id-only views to map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The callbacks' ids are 3 for bat cave, 1 for the libro icon and 2 for bookstore; those ids
     * select the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ToolbarExploreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views: index 0 is the root, 1 the libro icon, 2 divider 1, 3 the
        // bookstore icon, 4 divider 2 and 5 the bat cave icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarExploreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 is batCaveVisible and slot 1 is toolbarState.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.exploreBatCaveIcon.setTag(null);
        this.exploreBookstoreIcon.setTag(null);
        this.exploreLibroIcon.setTag(null);
        this.exploreToolbarDivider1.setTag(null);
        this.exploreToolbarDivider2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root find this binding.
        setRootTag(root);
        // listeners
        mCallback72 = new OnClickListener(this, 3);
        mCallback70 = new OnClickListener(this, 1);
        mCallback71 = new OnClickListener(this, 2);
        // The first pass uses bit 0x8, which attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0xd and 0xe masks, so a full invalidation re-reads both flows
                // as well as attaching the listeners.
                mDirtyFlags = 0x8L;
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
        // Any id other than vm returns false.
        if (BR.vm == variableId) {
            setVm((fm.libro.presentation.screens.explore.ExploreViewModelImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable fm.libro.presentation.screens.explore.ExploreViewModelImpl Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both masks, so replacing the model refreshes both view groups.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot id outside 0 and 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBatCaveVisible((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmToolbarState((kotlinx.coroutines.flow.MutableStateFlow<fm.libro.presentation.screens.explore.ExploreViewModelImpl.ToolbarState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBatCaveVisible(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmBatCaveVisible, int fieldId) {
        // Only a whole-value change marks the flow dirty; true lets the base class queue a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmToolbarState(kotlinx.coroutines.flow.MutableStateFlow<fm.libro.presentation.screens.explore.ExploreViewModelImpl.ToolbarState> VmToolbarState, int fieldId) {
        // Same pattern for toolbarState, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes that arrive during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmToolbarStateBookstoreIconPath = null;
        fm.libro.presentation.screens.explore.ExploreViewModelImpl.ToolbarState vmToolbarStateGetValue = null;
        boolean vmBatCaveVisibleGetValue = false;
        boolean vmToolbarStateBookstoreVisible = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmBatCaveVisible = null;
        kotlinx.coroutines.flow.MutableStateFlow<fm.libro.presentation.screens.explore.ExploreViewModelImpl.ToolbarState> vmToolbarState = null;
        fm.libro.presentation.screens.explore.ExploreViewModelImpl vm = mVm;

        // 0xd (0x1, 0x4, 0x8) selects the bat cave group and 0xe (0x2, 0x4, 0x8) the bookstore
        // group. Example: a toolbarState emission sets only 0x2, so the bookstore icon, its image
        // and divider 1 are updated while the bat cave views are left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (vm != null) {
                        // read vm.batCaveVisible
                        vmBatCaveVisible = vm.getBatCaveVisible();
                    }
                    // A null flow, which happens when there is no model, drops the slot 0
                    // observation; otherwise the new flow is watched.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmBatCaveVisible);


                    // With no model, or a null Boolean, safeUnbox yields false and the bat cave
                    // views are hidden.
                    if (vmBatCaveVisible != null) {
                        // read vm.batCaveVisible.getValue()
                        vmBatCaveVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmBatCaveVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (vm != null) {
                        // read vm.toolbarState
                        vmToolbarState = vm.getToolbarState();
                    }
                    // Slot 1 tracks toolbarState in the same way.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmToolbarState);


                    if (vmToolbarState != null) {
                        // read vm.toolbarState.getValue()
                        vmToolbarStateGetValue = vmToolbarState.getValue();
                    }


                    // With no state, visibility stays false and the icon path stays null.
                    if (vmToolbarStateGetValue != null) {
                        // read vm.toolbarState.getValue().bookstoreVisible
                        vmToolbarStateBookstoreVisible = vmToolbarStateGetValue.getBookstoreVisible();

                        // read vm.toolbarState.getValue().bookstoreIconPath
                        vmToolbarStateBookstoreIconPath = vmToolbarStateGetValue.getBookstoreIconPath();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Done only on 0x8 because the three listener objects never change.
            this.exploreBatCaveIcon.setOnClickListener(mCallback72);
            this.exploreBookstoreIcon.setOnClickListener(mCallback71);
            this.exploreLibroIcon.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The bat cave icon and divider 2 share one visibility value.
            fm.libro.presentation.utils.BindingUtilsKt.setVisibility(this.exploreBatCaveIcon, vmBatCaveVisibleGetValue);
            fm.libro.presentation.utils.BindingUtilsKt.setVisibility(this.exploreToolbarDivider2, vmBatCaveVisibleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            fm.libro.presentation.utils.BindingUtilsKt.setVisibility(this.exploreBookstoreIcon, vmToolbarStateBookstoreVisible);
            // The path may be null when there is no model or state; the ic_bookstore drawable is
            // resolved from the icon's context and passed along with it.
            fm.libro.lib.ui.utils.BindingAdaptersKt.loadImage(this.exploreBookstoreIcon, vmToolbarStateBookstoreIconPath, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.exploreBookstoreIcon.getContext(), R.drawable.ic_bookstore), true);
            // Divider 1 follows the bookstore icon's visibility.
            fm.libro.presentation.utils.BindingUtilsKt.setVisibility(this.exploreToolbarDivider1, vmToolbarStateBookstoreVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with; an unknown id does nothing.
        switch(sourceId) {
            case 3: {
                // vm
                fm.libro.presentation.screens.explore.ExploreViewModelImpl vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // mVm is read at click time; with no model the click is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.submitEffect(Effect.NavigateToBatCave.INSTANCE);
                }
                break;
            }
            case 1: {
                // vm
                fm.libro.presentation.screens.explore.ExploreViewModelImpl vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // Id 1 is the libro icon's listener.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.submitEffect(Effect.NavigateToOurStory.INSTANCE);
                }
                break;
            }
            case 2: {
                // vm
                fm.libro.presentation.screens.explore.ExploreViewModelImpl vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // Id 2 is the bookstore icon's listener.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.submitEffect(Effect.NavigateToBookstore.INSTANCE);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.batCaveVisible
        flag 1 (0x2L): vm.toolbarState
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
