/*
 * Maps layout resource ids and tag strings to binding classes for eight layouts, and bindable
 * property ids to names. getDataBinder first turns the resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected string before
 * building the matching BindingImpl. getLayoutId goes the other way, from tag string to resource
 * id, and convertBrIdToString turns a BR id into its name. collectDependencies returns the base
 * adapters mapper as the single dependency.
 */
package watch.trigger.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import watch.trigger.android.databinding.ActivityGenreBindingImpl;
import watch.trigger.android.databinding.ActivityKmain2BindingImpl;
import watch.trigger.android.databinding.ActivityNewMovieBindingImpl;
import watch.trigger.android.databinding.GenreCardModelBindingImpl;
import watch.trigger.android.databinding.MainSearchCardModelBindingImpl;
import watch.trigger.android.databinding.ParentRecyclerBindingImpl;
import watch.trigger.android.databinding.SearchTriggerListItemBindingImpl;
import watch.trigger.android.databinding.TriggerListItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 so that 0, which SparseIntArray.get returns for an absent key, can mean
   * an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYGENRE = 1;

  private static final int LAYOUT_ACTIVITYKMAIN2 = 2;

  private static final int LAYOUT_ACTIVITYNEWMOVIE = 3;

  private static final int LAYOUT_GENRECARDMODEL = 4;

  private static final int LAYOUT_MAINSEARCHCARDMODEL = 5;

  private static final int LAYOUT_PARENTRECYCLER = 6;

  private static final int LAYOUT_SEARCHTRIGGERLISTITEM = 7;

  private static final int LAYOUT_TRIGGERLISTITEM = 8;

  /**
   * Keys are R.layout ids and values are the local constants above; the static block below fills
   * it once.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_genre, LAYOUT_ACTIVITYGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kmain2, LAYOUT_ACTIVITYKMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_movie, LAYOUT_ACTIVITYNEWMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.genre_card_model, LAYOUT_GENRECARDMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_search_card_model, LAYOUT_MAINSEARCHCARDMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_recycler, LAYOUT_PARENTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_trigger_list_item, LAYOUT_SEARCHTRIGGERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trigger_list_item, LAYOUT_TRIGGERLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.parent_recycler gives 6 and reaches the LAYOUT_PARENTRECYCLER case,
    // while any other layout id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each case accepts only its own tag string ending in _0 and throws IllegalArgumentException
      // for any other tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGENRE: {
          if ("layout/activity_genre_0".equals(tag)) {
            return new ActivityGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKMAIN2: {
          if ("layout/activity_kmain2_0".equals(tag)) {
            return new ActivityKmain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kmain2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMOVIE: {
          if ("layout/activity_new_movie_0".equals(tag)) {
            return new ActivityNewMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_GENRECARDMODEL: {
          if ("layout/genre_card_model_0".equals(tag)) {
            return new GenreCardModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for genre_card_model is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSEARCHCARDMODEL: {
          if ("layout/main_search_card_model_0".equals(tag)) {
            return new MainSearchCardModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_search_card_model is invalid. Received: " + tag);
        }
        case  LAYOUT_PARENTRECYCLER: {
          if ("layout/parent_recycler_0".equals(tag)) {
            return new ParentRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parent_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTRIGGERLISTITEM: {
          if ("layout/search_trigger_list_item_0".equals(tag)) {
            return new SearchTriggerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_trigger_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRIGGERLISTITEM: {
          if ("layout/trigger_list_item_0".equals(tag)) {
            return new TriggerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trigger_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null, and the first view must still carry a
   * tag. No layout here has a case in the switch, so a known layout id also returns null after the
   * tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, this table is built only when it is first accessed.
   */
  private static class InnerBrLookup {
    /**
     * Entries must match the constants in BR, id for id and name for name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bindSearchTrigger");
      sKeys.put(2, "bindTrigger");
      sKeys.put(3, "genreMovie");
      sKeys.put(4, "genreVM");
      sKeys.put(5, "genreViewModel");
      sKeys.put(6, "main2vm");
      sKeys.put(7, "movie");
      sKeys.put(8, "newMovieVM");
      sKeys.put(9, "parentMainVM");
      sKeys.put(10, "parentModel");
      sKeys.put(11, "triggerVotesValue");
      sKeys.put(12, "userVoteBoolDown");
      sKeys.put(13, "userVoteBoolUp");
      sKeys.put(14, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks and must match them exactly.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_genre_0", R.layout.activity_genre);
      sKeys.put("layout/activity_kmain2_0", R.layout.activity_kmain2);
      sKeys.put("layout/activity_new_movie_0", R.layout.activity_new_movie);
      sKeys.put("layout/genre_card_model_0", R.layout.genre_card_model);
      sKeys.put("layout/main_search_card_model_0", R.layout.main_search_card_model);
      sKeys.put("layout/parent_recycler_0", R.layout.parent_recycler);
      sKeys.put("layout/search_trigger_list_item_0", R.layout.search_trigger_list_item);
      sKeys.put("layout/trigger_list_item_0", R.layout.trigger_list_item);
    }
  }
}
