/*
 * Gives typed access to the toolbar_explore layout. Static inflate and bind methods create an
 * instance through the ViewDataBinding base class for that layout id. The instance exposes three
 * toolbar icons and two divider views, plus a bindable ExploreViewModelImpl slot. The subclass
 * supplies setVm and all binding logic.
 */
package fm.libro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.libro.presentation.R;
import fm.libro.presentation.screens.explore.ExploreViewModelImpl;

public abstract class ToolbarExploreBinding extends ViewDataBinding {

  @NonNull
  public static ToolbarExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached.
    return ViewDataBinding.<ToolbarExploreBinding>inflateInternal(inflater, R.layout.toolbar_explore, null, false, component);
  }

  @NonNull
  public static ToolbarExploreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarExploreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ToolbarExploreBinding>inflateInternal(inflater, R.layout.toolbar_explore, root, attachToRoot, component);
  }

  public static ToolbarExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from toolbar_explore for the cast to succeed.
    return (ToolbarExploreBinding)bind(component, view, R.layout.toolbar_explore);
  }

  /**
   * The implementation marks the model as changed and queues a rebind.
   */
  public abstract void setVm(@Nullable ExploreViewModelImpl vm);

  @Nullable
  public ExploreViewModelImpl getVm() {
    return mVm;
  }

  /**
   * Nullable; the implementation reads it for the flows and in every click handler.
   */
  @Bindable
  protected ExploreViewModelImpl mVm;

  @NonNull
  public final AppCompatImageView exploreBatCaveIcon;
  @NonNull
  public final AppCompatImageView exploreBookstoreIcon;
  @NonNull
  public final AppCompatImageView exploreLibroIcon;
  @NonNull
  public final View exploreToolbarDivider1;
  @NonNull
  public final View exploreToolbarDivider2;
  /**
   * The order of the arguments differs from the view indices, so the implementation maps each
   * index to its parameter explicitly.
   */
  protected ToolbarExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView exploreBatCaveIcon, @NonNull AppCompatImageView exploreBookstoreIcon,
      @NonNull AppCompatImageView exploreLibroIcon, @NonNull View exploreToolbarDivider1,
      @NonNull View exploreToolbarDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is final and set once here; the implementation later assigns listeners, visibility
    // and images to these views.
    this.exploreBatCaveIcon = exploreBatCaveIcon;
    this.exploreBookstoreIcon = exploreBookstoreIcon;
    this.exploreLibroIcon = exploreLibroIcon;
    this.exploreToolbarDivider1 = exploreToolbarDivider1;
    this.exploreToolbarDivider2 = exploreToolbarDivider2;
  }
}
