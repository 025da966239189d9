/*
 * Binds the collection toolbar's share icon to a ShareToolbarViewModel. A long of dirty bits
 * records what changed: either of the model's two StateFlows emitting, the model being replaced,
 * or a full invalidation. executeBindings snapshots and clears those bits and re-reads only the
 * affected flows, re-registering observation of each one. It then applies tint, visibility and the
 * click listener. Clicks arrive through a numbered OnClickListener and are forwarded to the
 * model's onShare when a model is set.
 */
package fm.libro.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import fm.libro.presentation.BR;
import fm.libro.presentation.generated.callback.OnClickListener;

public class ToolbarCollectionBindingImpl extends ToolbarCollectionBinding implements OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener instance, created in the constructor and attached only on full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ToolbarCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root ConstraintLayout and index 1 is the
        // share icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the local field count, one per observed flow: slot 0 for shareVisible and
        // slot 1 for shareColor.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playlistShareIcon.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        // Queues the first pass; its 0x8 bit is what attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet the 0xd and 0xe masks both contain it, so a full
                // invalidation re-reads both flows and also reattaches the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable belongs to this layout; any other id returns false.
        if (BR.vm == variableId) {
            setVm((fm.libro.presentation.screens.ShareToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable fm.libro.presentation.screens.ShareToolbarViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so both flows are read again from the new
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration; an unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShareVisible((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShareColor((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShareVisible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmShareVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks the flow dirty; returning true lets the base
        // class queue a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShareColor(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> VmShareColor, int fieldId) {
        // Same pattern as shareVisible, using bit 0x2.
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
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits and is handled in a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmShareVisibleGetValue = false;
        java.lang.Integer vmShareColorGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> vmShareColor = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> vmShareVisible = null;
        fm.libro.presentation.screens.ShareToolbarViewModel vm = mVm;

        // Mask 0xd (0x1, 0x4, 0x8) drives visibility and 0xe (0x2, 0x4, 0x8) drives tint. Example:
        // a shareColor emission sets only 0x2, so 0x2 & 0xe is nonzero while 0x2 & 0xd is zero,
        // and only the tint is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (vm != null) {
                        // read vm.shareVisible
                        vmShareVisible = vm.getShareVisible();
                    }
                    // A null flow, which happens when there is no model, drops the observation on
                    // slot 0; otherwise the new flow is observed for later emissions.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmShareVisible);


                    // With no model, or a null Boolean value, visibility stays false because
                    // safeUnbox maps null to false.
                    if (vmShareVisible != null) {
                        // read vm.shareVisible.getValue()
                        vmShareVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShareVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (vm != null) {
                        // read vm.shareColor
                        vmShareColor = vm.getShareColor();
                    }
                    // Slot 1 tracks shareColor in the same way.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmShareColor);


                    // Tint stays null when there is no model or no flow.
                    if (vmShareColor != null) {
                        // read vm.shareColor.getValue()
                        vmShareColorGetValue = vmShareColor.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on 0x8 because the listener object never changes after construction.
            this.playlistShareIcon.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            fm.libro.presentation.utils.BindingUtilsKt.setImageTintValue(this.playlistShareIcon, vmShareColorGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            fm.libro.presentation.utils.BindingUtilsKt.setVisibility(this.playlistShareIcon, vmShareVisibleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        fm.libro.presentation.screens.ShareToolbarViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read at click time, so a click with no model set does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onShare();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.shareVisible
        flag 1 (0x2L): vm.shareColor
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
