/*
 * Declares the typed view fields and the bindable view-model slot for the library intro dialog
 * layout, and leaves setVm to a concrete subclass. The static inflate and bind methods all end in
 * ViewDataBinding's inflateInternal or bind with the dialog_library_intro layout. The overloads
 * that take no component argument pass DataBindingUtil's default component. The views are final
 * and set once in the constructor, while mVm changes only through setVm.
 */
package fm.libro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.libro.presentation.R;
import fm.libro.presentation.screens.library.LibraryIntroDialogViewModel;

public abstract class DialogLibraryIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button darkModeCancel;

  @NonNull
  public final ImageView darkModePreview;

  @NonNull
  public final TextView darkModeSubtitle;

  @NonNull
  public final TextView darkModeTitle;

  @NonNull
  public final ImageView downArrow;

  /**
   * Read by getVm and by the subclass's click handling. It may be null until setVm is called, so
   * callers of getVm must handle null.
   */
  @Bindable
  protected LibraryIntroDialogViewModel mVm;

  protected DialogLibraryIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button darkModeCancel, ImageView darkModePreview, TextView darkModeSubtitle,
      TextView darkModeTitle, ImageView downArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.darkModeCancel = darkModeCancel;
    this.darkModePreview = darkModePreview;
    this.darkModeSubtitle = darkModeSubtitle;
    this.darkModeTitle = darkModeTitle;
    this.downArrow = downArrow;
  }

  public abstract void setVm(@Nullable LibraryIntroDialogViewModel vm);

  @Nullable
  public LibraryIntroDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogLibraryIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLibraryIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLibraryIntroBinding>inflateInternal(inflater, R.layout.dialog_library_intro, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLibraryIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLibraryIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the new views are not placed in any container
    // by this call.
    return ViewDataBinding.<DialogLibraryIntroBinding>inflateInternal(inflater, R.layout.dialog_library_intro, null, false, component);
  }

  @NonNull
  public static DialogLibraryIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLibraryIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the dialog_library_intro layout.
    return (DialogLibraryIntroBinding)bind(component, view, R.layout.dialog_library_intro);
  }
}
