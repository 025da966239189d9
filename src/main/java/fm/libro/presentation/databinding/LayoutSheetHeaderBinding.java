/*
 * Holds a sheet header's title text and close button along with two bound variables: the title
 * string and a no-argument close function. Subclasses implement both setters and decide how they
 * reach the views; each getter returns the last value set, or null before any.
 */
package fm.libro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.libro.presentation.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binding base for the layout_sheet_header layout: a sheet's title and its close button.
 */
public abstract class LayoutSheetHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sheetClose;

  @NonNull
  public final TextView sheetTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Function0<Unit> mOnClose;

  /**
   * The subclass finds the close button and the title view and passes them in, so both fields are
   * set before any bind.
   */
  protected LayoutSheetHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sheetClose, TextView sheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetClose = sheetClose;
    this.sheetTitle = sheetTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Function0<Unit> is how a Kotlin function with no arguments and no result appears to Java; the
   * close action is stored as one.
   */
  public abstract void setOnClose(@Nullable Function0<Unit> onClose);

  @Nullable
  public Function0<Unit> getOnClose() {
    return mOnClose;
  }

  @NonNull
  public static LayoutSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the header is also added to
    // root.
    return ViewDataBinding.<LayoutSheetHeaderBinding>inflateInternal(inflater, R.layout.layout_sheet_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSheetHeaderBinding bind(@NonNull View view) {
    // The view must come from layout_sheet_header for the cast to this binding type to hold.
    return (LayoutSheetHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_sheet_header);
  }
}
