/*
 * Declares the binding type for one bookmark row: added-on, note, timestamp and track-and-time
 * text views plus a divider, and a single bindable BindableBookmark whose setter subclasses
 * implement. The static inflate and bind helpers all target the item_bookmark layout. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package fm.libro.presentation.databinding;

public abstract class ItemBookmarkBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.TextView addedOn;
    @androidx.annotation.NonNull
    public final android.widget.TextView bookmarkNote;
    @androidx.annotation.NonNull
    public final android.widget.TextView bookmarkTimestamp;
    /**
     * The divider is a plain View; the row binding writes no value to it.
     */
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final android.widget.TextView trackAndTime;
    // variables
    @androidx.databinding.Bindable
    protected fm.libro.presentation.screens.nowplaying.dialog.BookmarksAdapter.BindableBookmark mBookmark;

    /**
     * The subclass passes views it has already located; this constructor only stores them and
     * passes the field count on.
     */
    protected ItemBookmarkBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView addedOn
        , android.widget.TextView bookmarkNote
        , android.widget.TextView bookmarkTimestamp
        , android.view.View divider
        , android.widget.TextView trackAndTime
    ) {
        // The base class keeps the component, the root view and the observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.addedOn = addedOn;
        this.bookmarkNote = bookmarkNote;
        this.bookmarkTimestamp = bookmarkTimestamp;
        this.divider = divider;
        this.trackAndTime = trackAndTime;
    }
    /**
     * Implementations store the row model and schedule a rebind; getBookmark returns the last
     * value stored, which may be null.
     */
    public abstract void setBookmark(@androidx.annotation.Nullable fm.libro.presentation.screens.nowplaying.dialog.BookmarksAdapter.BindableBookmark Bookmark);
    @androidx.annotation.Nullable
    public fm.libro.presentation.screens.nowplaying.dialog.BookmarksAdapter.BindableBookmark getBookmark() {
        return mBookmark;
    }
    @androidx.annotation.NonNull
    public static ItemBookmarkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemBookmarkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates item_bookmark and returns its binding; with attachToRoot true the row view is
        // added to root.
        return androidx.databinding.ViewDataBinding.<ItemBookmarkBinding>inflateInternal(inflater, fm.libro.presentation.R.layout.item_bookmark, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ItemBookmarkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemBookmarkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates with no parent, so the row is not attached anywhere.
        return androidx.databinding.ViewDataBinding.<ItemBookmarkBinding>inflateInternal(inflater, fm.libro.presentation.R.layout.item_bookmark, null, false, component);
    }
    public static ItemBookmarkBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBookmarkBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // Binds a row view that was already inflated from item_bookmark instead of inflating a new
        // one.
        return (ItemBookmarkBinding)bind(component, view, fm.libro.presentation.R.layout.item_bookmark);
    }
}
