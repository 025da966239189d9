/*
 * Binds one bookmark row. From the BindableBookmark it reads the title, added-on and timestamp
 * strings and the note of the nested bookmark entity, and writes them to four text views. The row
 * root gets its click listener once, and that callback calls onClick() on whichever bookmark is
 * set at click time. setBookmark sets 0x1 and the first pass sets 0x2; executeBindings clears the
 * flags and refreshes the texts when either is set. No observable fields are watched, so a change
 * inside a bookmark object only shows after setBookmark or invalidateAll.
 */
package fm.libro.presentation.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fm.libro.presentation.BR;
import fm.libro.presentation.R;

public class ItemBookmarkBindingImpl extends ItemBookmarkBinding implements fm.libro.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider is looked up by id, at slot 5; the root and the four text views fill
        // slots 0 to 4.
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public ItemBookmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBookmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.addedOn.setTag(null);
        this.bookmarkNote.setTag(null);
        this.bookmarkTimestamp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.trackAndTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new fm.libro.presentation.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the one-time flag; it also lies within mask 0x3, so the first pass sets
                // the texts as well as the click listener.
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
        if (BR.bookmark == variableId) {
            setBookmark((fm.libro.presentation.screens.nowplaying.dialog.BookmarksAdapter.BindableBookmark) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookmark(@Nullable fm.libro.presentation.screens.nowplaying.dialog.BookmarksAdapter.BindableBookmark Bookmark) {
        this.mBookmark = Bookmark;
        synchronized(this) {
                // 0x1 reaches only the text block; the listener stays in place because it reads
                // mBookmark when clicked.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookmark);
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
        java.lang.String bookmarkGetTitleString = null;
        java.lang.String bookmarkBookmarkDataBookmarkGetNote = null;
        java.lang.String bookmarkAddedOn = null;
        java.lang.String bookmarkBookmarkDataBookmarkGetNoteBookmarkNoteAndroidStringEmpty = null;
        fm.libro.presentation.screens.nowplaying.dialog.BookmarksAdapter.BindableBookmark bookmark = mBookmark;
        fm.libro.presentation.screens.nowplaying.dialog.BookmarkWithTrackName bookmarkBookmarkData = null;
        boolean bookmarkBookmarkDataBookmarkNoteNull = false;
        fm.libro.core.db.entities.junctions.librarybook.bookmark.Bookmark bookmarkBookmarkDataBookmark = null;
        java.lang.String bookmarkTimestampString = null;

        // 0x3 means bookmark set or full rebind.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null bookmark leaves all the strings null, so the text views are cleared.
            if (bookmark != null) {
                // read bookmark.titleString
                bookmarkGetTitleString = bookmark.getTitleString();
                // read bookmark.bookmarkData
                bookmarkBookmarkData = bookmark.getBookmarkData();
                // read bookmark.addedOn
                bookmarkAddedOn = bookmark.getAddedOn();
                // read bookmark.timestampString
                bookmarkTimestampString = bookmark.getTimestampString();
            }


            // Each step of bookmarkData.bookmark.note is null-checked; a null at any step leaves
            // the note null.
            if (bookmarkBookmarkData != null) {
                // read bookmark.bookmarkData.bookmark
                bookmarkBookmarkDataBookmark = bookmarkBookmarkData.getBookmark();
            }


            if (bookmarkBookmarkDataBookmark != null) {
                // read bookmark.bookmarkData.bookmark.note
                bookmarkBookmarkDataBookmarkGetNote = bookmarkBookmarkDataBookmark.getNote();
            }


            // read (bookmark.bookmarkData.bookmark.note) == (null)
            bookmarkBookmarkDataBookmarkNoteNull = (bookmarkBookmarkDataBookmarkGetNote) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(bookmarkBookmarkDataBookmarkNoteNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }




                // read (bookmark.bookmarkData.bookmark.note) == (null) ? "" : (bookmark.bookmarkData.bookmark.note)
                bookmarkBookmarkDataBookmarkGetNoteBookmarkNoteAndroidStringEmpty = ((bookmarkBookmarkDataBookmarkNoteNull) ? ("") : (bookmarkBookmarkDataBookmarkGetNote));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addedOn, bookmarkAddedOn);
            // The note is never null here: a missing note, entity or bookmark becomes "", while
            // the other three texts can be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookmarkNote, bookmarkBookmarkDataBookmarkGetNoteBookmarkNoteAndroidStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookmarkTimestamp, bookmarkTimestampString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackAndTime, bookmarkGetTitleString);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on the 0x2 pass, so one listener object serves the whole life of this
            // binding.
            this.mboundView0.setOnClickListener(mCallback37);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bookmark != null
        boolean bookmarkJavaLangObjectNull = false;
        // bookmark
        fm.libro.presentation.screens.nowplaying.dialog.BookmarksAdapter.BindableBookmark bookmark = mBookmark;


        // A click on the row before any bookmark is set does nothing.
        bookmarkJavaLangObjectNull = (bookmark) != (null);
        if (bookmarkJavaLangObjectNull) {




            bookmark.onClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): bookmark
        flag 1 (0x2L): null
        flag 2 (0x4L): bookmark.bookmarkData.bookmark.note != null
        flag 3 (0x8L): bookmark.bookmarkData.bookmark.note == null
    flag mapping end*/
}
