/*
 * Declares the binding type for the bookmark list layout. It exposes the list view and the
 * empty-state icon, title and subtitle views, and holds two bindable variables, a view model and
 * an adapter, whose setters subclasses implement. The static inflate and bind helpers all resolve
 * to the fragment_bookmark_list layout and return the binding the data binding library creates for
 * it. The overloads without a component pass DataBindingUtil's default component.
 */
package fm.libro.presentation.databinding;

public abstract class FragmentBookmarkListBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The view fields are final, set once in the constructor from views already found in the
     * inflated hierarchy.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView noBookmarksIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView noBookmarksSubtitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView noBookmarksTitle;
    // variables
    @androidx.databinding.Bindable
    protected fm.libro.presentation.screens.nowplaying.dialog.BookmarkListViewModelImpl mVm;
    /**
     * Changed only through setAdapter; getAdapter returns whatever was last stored, which may be
     * null.
     */
    @androidx.databinding.Bindable
    protected fm.libro.presentation.screens.nowplaying.dialog.BookmarksAdapter mAdapter;

    /**
     * Subclasses pass the located views; _localFieldCount sizes the base class's table of observed
     * fields.
     */
    protected FragmentBookmarkListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
        , androidx.appcompat.widget.AppCompatImageView noBookmarksIcon
        , android.widget.TextView noBookmarksSubtitle
        , android.widget.TextView noBookmarksTitle
    ) {
        // The base constructor receives the component, root and field count before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.noBookmarksIcon = noBookmarksIcon;
        this.noBookmarksSubtitle = noBookmarksSubtitle;
        this.noBookmarksTitle = noBookmarksTitle;
    }
    /**
     * Implementations store the view model, mark it dirty and request a rebind; the getter below
     * only returns the stored value.
     */
    public abstract void setVm(@androidx.annotation.Nullable fm.libro.presentation.screens.nowplaying.dialog.BookmarkListViewModelImpl Vm);
    @androidx.annotation.Nullable
    public fm.libro.presentation.screens.nowplaying.dialog.BookmarkListViewModelImpl getVm() {
        return mVm;
    }
    public abstract void setAdapter(@androidx.annotation.Nullable fm.libro.presentation.screens.nowplaying.dialog.BookmarksAdapter Adapter);
    @androidx.annotation.Nullable
    public fm.libro.presentation.screens.nowplaying.dialog.BookmarksAdapter getAdapter() {
        return mAdapter;
    }
    @androidx.annotation.NonNull
    public static FragmentBookmarkListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the component-taking overload with DataBindingUtil's default component,
        // which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentBookmarkListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // inflateInternal inflates fragment_bookmark_list and returns its binding; with
        // attachToRoot true the new view is added to root.
        return androidx.databinding.ViewDataBinding.<FragmentBookmarkListBinding>inflateInternal(inflater, fm.libro.presentation.R.layout.fragment_bookmark_list, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static FragmentBookmarkListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentBookmarkListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // No parent is given, so the view is created unattached.
        return androidx.databinding.ViewDataBinding.<FragmentBookmarkListBinding>inflateInternal(inflater, fm.libro.presentation.R.layout.fragment_bookmark_list, null, false, component);
    }
    /**
     * Binds a view that is already inflated instead of inflating one; the view is expected to come
     * from fragment_bookmark_list.
     */
    public static FragmentBookmarkListBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBookmarkListBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast relies on the library returning this layout's binding for the given layout id.
        return (FragmentBookmarkListBinding)bind(component, view, fm.libro.presentation.R.layout.fragment_bookmark_list);
    }
}
