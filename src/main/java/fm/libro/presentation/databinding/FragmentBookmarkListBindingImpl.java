/*
 * Binds the bookmark list screen by observing two StateFlows on the view model, data and
 * emptyVisibility. Their current values go into the RecyclerView, through a helper together with
 * the adapter, and into the visibility of the inner constraint container. Setting vm or adapter,
 * or an emission from either flow, sets a bit in mDirtyFlags; executeBindings reads and clears
 * those bits and recomputes only the views they affect. Each pass re-registers the flows read from
 * the current vm in observed-field slots 0 and 1, so swapping the view model moves observation to
 * the new flows.
 */
package fm.libro.presentation.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fm.libro.presentation.BR;
import fm.libro.presentation.R;

public class FragmentBookmarkListBindingImpl extends FragmentBookmarkListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without expressions are listed: the empty-state icon, title and subtitle at
        // slots 3, 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_bookmarks_icon, 3);
        sViewsWithIds.put(R.id.no_bookmarks_title, 4);
        sViewsWithIds.put(R.id.no_bookmarks_subtitle, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentBookmarkListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBookmarkListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two observed local fields: slot 0 for vm.data and slot 1 for vm.emptyVisibility,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The list keeps the tag "nested" set here, while the two container views below have their
        // tags cleared to null.
        this.list.setTag("nested");
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind flag and lies inside both masks used later, 0x1d and
                // 0x16, so every view is refreshed.
                mDirtyFlags = 0x10L;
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
        // Two variable ids are accepted, vm and adapter; any other returns false.
        if (BR.vm == variableId) {
            setVm((fm.libro.presentation.screens.nowplaying.dialog.BookmarkListViewModelImpl) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((fm.libro.presentation.screens.nowplaying.dialog.BookmarksAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable fm.libro.presentation.screens.nowplaying.dialog.BookmarkListViewModelImpl Vm) {
        this.mVm = Vm;
        synchronized(this) {
                // 0x4 (vm) lies in both 0x1d and 0x16, so a new view model refreshes the list and
                // the visibility and re-registers both flows.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAdapter(@Nullable fm.libro.presentation.screens.nowplaying.dialog.BookmarksAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
                // 0x8 (adapter) lies only in 0x1d, so a new adapter refreshes the list but leaves
                // the visibility alone.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the slots passed to updateStateFlowRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmData((kotlinx.coroutines.flow.MutableStateFlow<java.util.List<fm.libro.presentation.screens.nowplaying.dialog.BookmarkWithTrackName>>) object, fieldId);
            case 1 :
                return onChangeVmEmptyVisibility((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmData(kotlinx.coroutines.flow.MutableStateFlow<java.util.List<fm.libro.presentation.screens.nowplaying.dialog.BookmarkWithTrackName>> Vm, int fieldId) {
        // A flow emission arrives as _all and sets 0x1, so the next pass reads vm.data.getValue()
        // again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmptyVisibility(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> Vm, int fieldId) {
        // Sets 0x2, which only mask 0x16 includes, so an emission recomputes just the visibility.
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
            // Snapshot and clear under the lock; flags raised while binding trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<fm.libro.presentation.screens.nowplaying.dialog.BookmarkWithTrackName> vmDataJavaUtilListGetValue = null;
        kotlinx.coroutines.flow.StateFlow vmEmptyVisibility = null;
        java.lang.Boolean vmEmptyVisibilityJavaLangBooleanGetValue = null;
        fm.libro.presentation.screens.nowplaying.dialog.BookmarkListViewModelImpl vm = mVm;
        boolean vmEmptyVisibilityGetValue = false;
        fm.libro.presentation.screens.nowplaying.dialog.BookmarksAdapter adapter = mAdapter;
        kotlinx.coroutines.flow.MutableStateFlow vmData = null;

        // 0x1f covers all five flags, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d is 0x1, 0x4, 0x8 and 0x10 (data, vm, adapter, full rebind), so an adapter
            // change also re-reads the data flow.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (vm != null) {
                        // read vm.data
                        vmData = vm.getData();
                    }
                    // Runs even when vm is null, so slot 0 always follows the flow of the current
                    // vm, or none.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmData);


                if (vmData != null) {
                    // read vm.data.getValue()
                    vmDataJavaUtilListGetValue = (java.util.List<fm.libro.presentation.screens.nowplaying.dialog.BookmarkWithTrackName>) vmData.getValue();
                }
            }
            // 0x16 is 0x2, 0x4 and 0x10 (emptyVisibility, vm, full rebind).
            if ((dirtyFlags & 0x16L) != 0) {


                    if (vm != null) {
                        // read vm.emptyVisibility
                        vmEmptyVisibility = vm.getEmptyVisibility();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmEmptyVisibility);


                // If vm or the flow is null the Boolean stays null, and safeUnbox below turns it
                // into false instead of throwing.
                if (vmEmptyVisibility != null) {
                    // read vm.emptyVisibility.getValue()
                    vmEmptyVisibilityJavaLangBooleanGetValue = (java.lang.Boolean) vmEmptyVisibility.getValue();
                }


                // read safeUnbox(vm.emptyVisibility.getValue())
                vmEmptyVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEmptyVisibilityJavaLangBooleanGetValue);
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Example: after only setAdapter the flags are 0x8; 0x8 & 0x1d != 0, so the list gets
            // the new adapter with the current data, which may be null.
            fm.libro.presentation.utils.BindingUtilsKt.setRecyclerViewData(this.list, adapter, vmDataJavaUtilListGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Visibility is applied to the inner constraint container, not to the list; a missing
            // flow or value passes false.
            fm.libro.presentation.utils.BindingUtilsKt.setVisibility(this.mboundView1, vmEmptyVisibilityGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): vm.data
        flag 1 (0x2L): vm.emptyVisibility
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
