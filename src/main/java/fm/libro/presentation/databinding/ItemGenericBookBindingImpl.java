/*
 * Maps a book item onto its row: setItem stores the item and marks it dirty, and executeBindings
 * later copies title and author into the two TextViews. mDirtyFlags uses bit 0x1 for a new item
 * and 0x2 for a full refresh; only the full refresh attaches the row's click listener. A tap comes
 * back through _internalCallbackOnClick, which reads the item current at tap time and invokes its
 * onResultClick, or does nothing when there is no item.
 */
package fm.libro.presentation.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fm.libro.presentation.BR;
import fm.libro.presentation.generated.callback.OnClickListener;

/**
 * Binds a book row's title and author; a tap on the row calls the item's onResultClick.
 */
public class ItemGenericBookBindingImpl extends ItemGenericBookBinding implements OnClickListener.Listener {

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
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemGenericBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a three-slot array (the root and the two text views) that the private
        // constructor reads by index: 0 root, 1 title, 2 author.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGenericBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local field slots: nothing inside the item is watched, so a changed title shows
        // only after setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.bookAuthor.setTag(null);
        this.bookTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts with a full refresh so the first bind both attaches the click listener and sets
        // the two texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x2 lies inside every mask executeBindings
                // checks, so it already forces every step.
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
        // Only the item variable belongs to this layout; any other id returns false to tell the
        // caller the value was not taken.
        if (BR.item == variableId) {
            setItem((fm.libro.presentation.items.BindableGenericListItem.BindableGenericBookItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable fm.libro.presentation.items.BindableGenericListItem.BindableGenericBookItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only the item bit, so the next bind updates the texts without reattaching the
            // listener; requestRebind schedules that bind rather than running it here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, no change notification is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setItem arriving during this bind
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemAuthor = null;
        fm.libro.presentation.items.BindableGenericListItem.BindableGenericBookItem item = mItem;

        // Mask 0x3 covers a new item or a full refresh. With a null item both strings stay null,
        // and the texts are set from null. For example, after setItem alone the flags are 0x1: the
        // texts update, and the 0x2 listener step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.author
                    itemAuthor = item.getAuthor();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookAuthor, itemAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitle, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        fm.libro.presentation.items.BindableGenericListItem.BindableGenericBookItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // The item is read at tap time, so a row rebound to another item invokes the newer item's
        // callback; with no item the tap is ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.getOnResultClick().invoke();
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
