/*
 * Gives typed access to the toolbar_collection layout. Static inflate and bind methods build an
 * instance through the ViewDataBinding base class, which returns the concrete implementation for
 * that layout id. The instance exposes the share icon view and a bindable ShareToolbarViewModel
 * slot, while the subclass supplies setVm and all binding logic.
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
import fm.libro.presentation.screens.ShareToolbarViewModel;

public abstract class ToolbarCollectionBinding extends ViewDataBinding {

  @NonNull
  public static ToolbarCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<ToolbarCollectionBinding>inflateInternal(inflater, R.layout.toolbar_collection, null, false, component);
  }

  @NonNull
  public static ToolbarCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given, attachToRoot decides whether the inflated view is also added to it.
    return ViewDataBinding.<ToolbarCollectionBinding>inflateInternal(inflater, R.layout.toolbar_collection, root, attachToRoot, component);
  }

  public static ToolbarCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from toolbar_collection, or the cast fails.
    return (ToolbarCollectionBinding)bind(component, view, R.layout.toolbar_collection);
  }

  /**
   * Abstract so the implementation can mark its dirty flags and queue a rebind when the model is
   * replaced.
   */
  public abstract void setVm(@Nullable ShareToolbarViewModel vm);

  @Nullable
  public ShareToolbarViewModel getVm() {
    return mVm;
  }

  /**
   * May be null; the implementation reads it in each binding pass and on every click.
   */
  @Bindable
  protected ShareToolbarViewModel mVm;

  @NonNull
  public final AppCompatImageView playlistShareIcon;
  /**
   * _localFieldCount is the number of observed values the base class tracks; the implementation
   * passes 2.
   */
  protected ToolbarCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView playlistShareIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playlistShareIcon = playlistShareIcon;
  }
}
