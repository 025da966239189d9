/*
 * Binds the sheet header: setTitle and setOnClose store their values and set bits 0x2 and 0x1, and
 * invalidateAll sets 0x4. executeBindings sets the title text for 0x2 or 0x4 and attaches the
 * close listener only for 0x4. A tap on close reads the onClose current at that moment and invokes
 * it, so replacing onClose needs no rebind, and with no function set the tap does nothing.
 */
package fm.libro.presentation.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fm.libro.presentation.BR;
import fm.libro.presentation.generated.callback.OnClickListener;

/**
 * Binds the header's title text, and its close button to the onClose function.
 */
public class LayoutSheetHeaderBindingImpl extends LayoutSheetHeaderBinding implements OnClickListener.Listener {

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

    public LayoutSheetHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: the root at 0, the title at 1 and the close button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSheetHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sheetClose.setTag(null);
        this.sheetTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts with a full refresh so the first bind attaches the close listener and sets the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Both variables are accepted, matched by id; any other id returns false.
        if (BR.onClose == variableId) {
            setOnClose((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClose(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnClose) {
        this.mOnClose = OnClose;
        synchronized(this) {
            // Bit 0x1 falls outside both masks the bind tests, so setting onClose alone leads to a
            // bind that changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClose);
        super.requestRebind();
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x6, so a new title is written on the next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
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
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // The close listener is set on a full refresh only; it reads onClose at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.sheetClose.setOnClickListener(mCallback1);
        }
        // Mask 0x6: a new title or a full refresh sets the text; with flags 0x1 alone this step is
        // skipped. A null title is passed on to setText as null.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sheetTitle, title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClose
        kotlin.jvm.functions.Function0<kotlin.Unit> onClose = mOnClose;
        // onClose != null
        boolean onCloseJavaLangObjectNull = false;

        // Reading mOnClose at tap time lets the latest function run; when it is null the tap is
        // ignored.
        onCloseJavaLangObjectNull = (onClose) != (null);
        if (onCloseJavaLangObjectNull) {

            onClose.invoke();
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClose
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
