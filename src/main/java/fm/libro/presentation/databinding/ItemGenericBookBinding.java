/*
 * Holds the book row's title and author views and the bound book item, and creates instances
 * either by inflating item_generic_book or by binding a view already inflated from it. Subclasses
 * implement setItem; getItem returns the last item set, or null before any.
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

import fm.libro.presentation.R;
import fm.libro.presentation.items.BindableGenericListItem;

/**
 * Binding base for the item_generic_book layout: a book row with its title and author.
 */
public abstract class ItemGenericBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final TextView bookTitle;

  @Bindable
  protected BindableGenericListItem.BindableGenericBookItem mItem;

  /**
   * The subclass finds both TextViews and passes them in, so these final fields are set before its
   * constructor starts the first refresh.
   */
  protected ItemGenericBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookAuthor, TextView bookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookAuthor = bookAuthor;
    this.bookTitle = bookTitle;
  }

  public abstract void setItem(@Nullable BindableGenericListItem.BindableGenericBookItem item);

  @Nullable
  public BindableGenericListItem.BindableGenericBookItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGenericBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the new row is added to root as
    // well as returned.
    return ViewDataBinding.<ItemGenericBookBinding>inflateInternal(inflater, R.layout.item_generic_book, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGenericBookBinding bind(@NonNull View view) {
    // The view must come from item_generic_book, since the layout id passed here picks the binding
    // type that is cast.
    return (ItemGenericBookBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_generic_book);
  }
}
