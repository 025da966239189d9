/*
 * Holds the list footer's progress bar and message text along with the bound load-state item, and
 * creates instances by inflating item_load_state_footer or by binding an inflated view. Subclasses
 * implement setItem and decide how the item's state drives the two views; getItem returns the last
 * item set, or null before any.
 */
package fm.libro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.libro.presentation.R;
import fm.libro.presentation.adapters.BindableGenericLoadStateItem;

/**
 * Binding base for the item_load_state_footer layout: a progress bar while loading and the error
 * text after a failed load.
 */
public abstract class ItemLoadStateFooterBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadStateProgress;

  @NonNull
  public final TextView loadStateText;

  @Bindable
  protected BindableGenericLoadStateItem mItem;

  /**
   * The local field count passes through to the base so the subclass can reserve slots for values
   * it observes; the two views arrive already found.
   */
  protected ItemLoadStateFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadStateProgress, TextView loadStateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadStateProgress = loadStateProgress;
    this.loadStateText = loadStateText;
  }

  public abstract void setItem(@Nullable BindableGenericLoadStateItem item);

  @Nullable
  public BindableGenericLoadStateItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLoadStateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the footer is also added to
    // root.
    return ViewDataBinding.<ItemLoadStateFooterBinding>inflateInternal(inflater, R.layout.item_load_state_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLoadStateFooterBinding bind(@NonNull View view) {
    // The view must have been inflated from item_load_state_footer for the cast to this binding
    // type to hold.
    return (ItemLoadStateFooterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_load_state_footer);
  }
}
