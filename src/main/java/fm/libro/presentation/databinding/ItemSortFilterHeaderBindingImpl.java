/*
 * Maps the header item onto its views. setItem stores the item and sets bit 0x1, invalidateAll
 * sets 0x2, and executeBindings copies count, filters, selected sort and the sort adapter whenever
 * either bit is set. The two click listeners are attached only on a full refresh; taps come back
 * through _internalCallbackOnClick, which uses the source id to pick the filter or sort callback
 * of the item current at tap time. No field of the item is watched, so changes to it show only
 * after another setItem or invalidateAll.
 */
package fm.libro.presentation.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fm.libro.presentation.BR;
import fm.libro.presentation.generated.callback.OnClickListener;

/**
 * Binds the sort and filter header: the count shows only when countVisible, a tap on the filters
 * calls onFilterClicked and a tap on the selected sort calls onSortClicked.
 */
public class ItemSortFilterHeaderBindingImpl extends ItemSortFilterHeaderBinding implements OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemSortFilterHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Five slots: the root at 0, then result count 1, filters 2, selected sort 3 and the sort
        // list 4, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSortFilterHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.filters.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resultCount.setTag(null);
        this.sortSelected.setTag(null);
        this.sorts.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside both masks the bind tests, so it alone forces every step.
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
        if (BR.item == variableId) {
            // Only the item variable is accepted; any other id returns false.
            setItem((fm.libro.presentation.items.BindableGenericListItem.BindableSortFilterHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable fm.libro.presentation.items.BindableGenericListItem.BindableSortFilterHeaderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only the item bit, so a new item updates the views without reattaching the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a setItem made during this bind
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemCountString = null;
        boolean itemCountVisible = false;
        java.lang.String itemFilters = null;
        java.lang.String itemSortSelected = null;
        androidx.recyclerview.widget.RecyclerView.Adapter<?> itemSorts = null;
        fm.libro.presentation.items.BindableGenericListItem.BindableSortFilterHeaderItem item = mItem;

        // With a null item, the strings stay null, countVisible stays false and the adapter stays
        // null, so the bind clears the texts, passes false for the count and sets the sort list's
        // adapter to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.countString
                    itemCountString = item.getCountString();
                    // read item.countVisible
                    itemCountVisible = item.getCountVisible();
                    // read item.filters
                    itemFilters = item.getFilters();
                    // read item.sortSelected
                    itemSortSelected = item.getSortSelected();
                    // read item.sorts
                    itemSorts = item.getSorts();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners do not capture the item; they read it at tap time, so attaching them
            // once is enough.
            this.filters.setOnClickListener(mCallback1);
            this.sortSelected.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filters, itemFilters);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultCount, itemCountString);
            // Visibility follows countVisible alone; the count text is set even when it is passed
            // false.
            fm.libro.presentation.utils.BindingUtilsKt.setVisibility(this.resultCount, itemCountVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortSelected, itemSortSelected);
            this.sorts.setAdapter(itemSorts);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        fm.libro.presentation.items.BindableGenericListItem.BindableSortFilterHeaderItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            // Any source id other than 1 or 2 does nothing; with no item, neither callback runs.
            switch(sourceId) {
                case 1:
                    item.getOnFilterClicked().invoke();
                    break;
                case 2:
                    item.getOnSortClicked().invoke();
                    break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
