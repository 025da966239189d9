/*
 * Holds the sort and filter header's four views (result count, filters, selected sort and the sort
 * options list) with the bound header item, and creates instances by inflating
 * item_sort_filter_header or by binding an inflated view. Subclasses implement setItem; getItem
 * returns the last item set, or null before any.
 */
package fm.libro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.libro.presentation.R;
import fm.libro.presentation.items.BindableGenericListItem;

/**
 * Binding base for the item_sort_filter_header layout: the result count, the filters and the
 * selected sort above the sort options.
 */
public abstract class ItemSortFilterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView filters;

  @NonNull
  public final TextView resultCount;

  @NonNull
  public final TextView sortSelected;

  @NonNull
  public final RecyclerView sorts;

  @Bindable
  protected BindableGenericListItem.BindableSortFilterHeaderItem mItem;

  /**
   * The subclass finds the four views and passes them in, so the final fields are set before any
   * bind.
   */
  protected ItemSortFilterHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView filters, TextView resultCount, TextView sortSelected,
      RecyclerView sorts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filters = filters;
    this.resultCount = resultCount;
    this.sortSelected = sortSelected;
    this.sorts = sorts;
  }

  public abstract void setItem(@Nullable BindableGenericListItem.BindableSortFilterHeaderItem item);

  @Nullable
  public BindableGenericListItem.BindableSortFilterHeaderItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSortFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the header is also added to
    // root.
    return ViewDataBinding.<ItemSortFilterHeaderBinding>inflateInternal(inflater, R.layout.item_sort_filter_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSortFilterHeaderBinding bind(@NonNull View view) {
    // The view must come from item_sort_filter_header, since the layout id decides which binding
    // type is cast here.
    return (ItemSortFilterHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_sort_filter_header);
  }
}
