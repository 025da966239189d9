/*
 * Gives typed access to the toolbar_detail layout. Static inflate and bind methods create an
 * instance through the ViewDataBinding base class for that layout id. The instance exposes the
 * detail share icon and a bindable DetailViewModelImpl slot, while the subclass supplies setVm and
 * the binding behaviour.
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
import fm.libro.presentation.screens.detail.DetailViewModelImpl;

public abstract class ToolbarDetailBinding extends ViewDataBinding {

  @NonNull
  public static ToolbarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached.
    return ViewDataBinding.<ToolbarDetailBinding>inflateInternal(inflater, R.layout.toolbar_detail, null, false, component);
  }

  @NonNull
  public static ToolbarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the default component for the parent-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ToolbarDetailBinding>inflateInternal(inflater, R.layout.toolbar_detail, root, attachToRoot, component);
  }

  public static ToolbarDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from toolbar_detail for the cast to succeed.
    return (ToolbarDetailBinding)bind(component, view, R.layout.toolbar_detail);
  }

  /**
   * The implementation records the change and queues a rebind.
   */
  public abstract void setVm(@Nullable DetailViewModelImpl vm);

  @Nullable
  public DetailViewModelImpl getVm() {
    return mVm;
  }

  /**
   * Nullable; the implementation's click handler reads it each time the icon is clicked.
   */
  @Bindable
  protected DetailViewModelImpl mVm;

  @NonNull
  public final AppCompatImageView detailShareIcon;
  /**
   * The implementation passes 0 local fields because this layout observes no flows.
   */
  protected ToolbarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView detailShareIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailShareIcon = detailShareIcon;
  }
}
