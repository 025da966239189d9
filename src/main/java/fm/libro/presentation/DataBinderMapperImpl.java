/*
 * Turns an inflated data-binding layout into its binding object. The layout id is first checked
 * against the eleven known layouts, then against the tag on the view's root, and only then matched
 * to a binding class. getLayoutId maps a tag back to its layout id, and convertBrIdToString maps a
 * BR id to the name of the variable it stands for.
 */
package fm.libro.presentation;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.libro.presentation.databinding.DialogLibraryIntroBindingImpl;
import fm.libro.presentation.databinding.DialogTracksBookmarksBindingImpl;
import fm.libro.presentation.databinding.FragmentBookmarkListBindingImpl;
import fm.libro.presentation.databinding.ItemBookmarkBindingImpl;
import fm.libro.presentation.databinding.ItemGenericBookBindingImpl;
import fm.libro.presentation.databinding.ItemLoadStateFooterBindingImpl;
import fm.libro.presentation.databinding.ItemSortFilterHeaderBindingImpl;
import fm.libro.presentation.databinding.LayoutSheetHeaderBindingImpl;
import fm.libro.presentation.databinding.ToolbarCollectionBindingImpl;
import fm.libro.presentation.databinding.ToolbarDetailBindingImpl;
import fm.libro.presentation.databinding.ToolbarExploreBindingImpl;

import java.util.HashMap;

/**
 * The app's mapper from a data-binding layout to its binding class. The root of each processed
 * layout carries the tag "layout/<name>_0", which must agree with the layout id asked for.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for its eleven entries; at the default load factor, 16 buckets hold them without a
   * resize. The map is filled once in the static block and only read afterwards.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(11);

  /**
   * Entry i is the name of BR id i, so this array must list the names in the same order as the BR
   * constants. A variable added to BR needs its name added here at the same position.
   */
  private static final String[] BR_NAMES = {"_all", "adapter", "bookmark", "item", "onClose", "title", "vm"};

  static {
    // Keys are the tags written on each layout's root, and values are the layout ids those tags
    // stand for.
    LAYOUT_IDS.put("layout/dialog_library_intro_0", R.layout.dialog_library_intro);
    LAYOUT_IDS.put("layout/dialog_tracks_bookmarks_0", R.layout.dialog_tracks_bookmarks);
    LAYOUT_IDS.put("layout/fragment_bookmark_list_0", R.layout.fragment_bookmark_list);
    LAYOUT_IDS.put("layout/item_bookmark_0", R.layout.item_bookmark);
    LAYOUT_IDS.put("layout/item_generic_book_0", R.layout.item_generic_book);
    LAYOUT_IDS.put("layout/item_load_state_footer_0", R.layout.item_load_state_footer);
    LAYOUT_IDS.put("layout/item_sort_filter_header_0", R.layout.item_sort_filter_header);
    LAYOUT_IDS.put("layout/layout_sheet_header_0", R.layout.layout_sheet_header);
    LAYOUT_IDS.put("layout/toolbar_collection_0", R.layout.toolbar_collection);
    LAYOUT_IDS.put("layout/toolbar_detail_0", R.layout.toolbar_detail);
    LAYOUT_IDS.put("layout/toolbar_explore_0", R.layout.toolbar_explore);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts of other mappers give null, so the merged mapper can ask the next one.
    if (!LAYOUT_IDS.containsValue(layoutId)) {
      return null;
    }
    // By this point the layout is one of this mapper's own, so a root without a tag fails outright
    // rather than returning null.
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The id mapped from the tag (null for an unknown tag) must equal layoutId. For example, a
    // view tagged layout/item_bookmark_0 but passed with R.layout.item_generic_book throws here.
    if (!Integer.valueOf(layoutId).equals(LAYOUT_IDS.get(tag))) {
      throw new IllegalArgumentException("The tag for "
          + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.dialog_library_intro) return new DialogLibraryIntroBindingImpl(component, view);
    if (layoutId == R.layout.dialog_tracks_bookmarks) return new DialogTracksBookmarksBindingImpl(component, view);
    if (layoutId == R.layout.fragment_bookmark_list) return new FragmentBookmarkListBindingImpl(component, view);
    if (layoutId == R.layout.item_bookmark) return new ItemBookmarkBindingImpl(component, view);
    if (layoutId == R.layout.item_generic_book) return new ItemGenericBookBindingImpl(component, view);
    if (layoutId == R.layout.item_load_state_footer) return new ItemLoadStateFooterBindingImpl(component, view);
    if (layoutId == R.layout.item_sort_filter_header) return new ItemSortFilterHeaderBindingImpl(component, view);
    if (layoutId == R.layout.layout_sheet_header) return new LayoutSheetHeaderBindingImpl(component, view);
    if (layoutId == R.layout.toolbar_collection) return new ToolbarCollectionBindingImpl(component, view);
    if (layoutId == R.layout.toolbar_detail) return new ToolbarDetailBindingImpl(component, view);
    // By this point the tag check has already passed, and toolbar_explore is the only known layout
    // not matched above.
    return new ToolbarExploreBindingImpl(component, view);
  }

  /**
   * No layout has a merge root, so no binding spans several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown or null tag gives 0. Android never uses 0 as a resource id, so callers can test
    // for it.
    Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Out-of-range ids, including negative ones, give null instead of throwing. With seven names,
    // id 6 gives vm and id 7 gives null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
