/*
 * Declares the views and bindable view-model slot of the tracks-and-bookmarks sheet: a nested
 * header binding, a ViewPager2, a TabLayout and a plain touchOutside view. Concrete subclasses
 * implement setVm. The static inflate and bind overloads all resolve through ViewDataBinding with
 * the dialog_tracks_bookmarks layout, and they supply DataBindingUtil's default component when
 * none is passed.
 */
package fm.libro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import fm.libro.presentation.R;
import fm.libro.presentation.screens.nowplaying.dialog.TracksBookmarksDialogViewModel;

public abstract class DialogTracksBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSheetHeaderBinding header;

  @NonNull
  public final ViewPager2 masterViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View touchOutside;

  /**
   * Null until setVm runs; getVm returns it as is.
   */
  @Bindable
  protected TracksBookmarksDialogViewModel mVm;

  protected DialogTracksBookmarksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSheetHeaderBinding header, ViewPager2 masterViewPager,
      TabLayout tabLayout, View touchOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.masterViewPager = masterViewPager;
    this.tabLayout = tabLayout;
    this.touchOutside = touchOutside;
  }

  public abstract void setVm(@Nullable TracksBookmarksDialogViewModel vm);

  @Nullable
  public TracksBookmarksDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogTracksBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTracksBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so when it is true and root is not null, the
    // inflated layout is added to root.
    return ViewDataBinding.<DialogTracksBookmarksBinding>inflateInternal(inflater, R.layout.dialog_tracks_bookmarks, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTracksBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTracksBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTracksBookmarksBinding>inflateInternal(inflater, R.layout.dialog_tracks_bookmarks, null, false, component);
  }

  @NonNull
  public static DialogTracksBookmarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTracksBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding to this type, so the view must belong to the
    // dialog_tracks_bookmarks layout.
    return (DialogTracksBookmarksBinding)bind(component, view, R.layout.dialog_tracks_bookmarks);
  }
}
