/*
 * Turns Android layout resource ids and root-view tags into concrete data binding objects for 31
 * layouts, and maps small integer property ids to their names. A caller passes a layout id to
 * getDataBinder, which uses a static SparseIntArray to turn it into a local index from 1 to 31. A
 * switch on that index checks the root view's tag against one exact string and constructs the
 * matching binding class. getLayoutId goes the other way, from tag string to layout id, through a
 * static HashMap. All lookup tables are filled once in static initializers and only read
 * afterwards, and collectDependencies adds one further mapper from the AndroidX base adapters
 * package.
 */
package telmelix.net.talkenglish;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.databinding.ActivityBoardBindingImpl;
import telmelix.net.talkenglish.databinding.ActivityDetailBoardBindingImpl;
import telmelix.net.talkenglish.databinding.ActivityInfoBindingImpl;
import telmelix.net.talkenglish.databinding.ActivityIntroBindingImpl;
import telmelix.net.talkenglish.databinding.ActivityMainBindingImpl;
import telmelix.net.talkenglish.databinding.ActivityQuestionBindingImpl;
import telmelix.net.talkenglish.databinding.ActivityTermsOfServiceBindingImpl;
import telmelix.net.talkenglish.databinding.ActivityUpdateSentenceBindingImpl;
import telmelix.net.talkenglish.databinding.ActivityWriteBindingImpl;
import telmelix.net.talkenglish.databinding.FragmentInputsentenceBindingImpl;
import telmelix.net.talkenglish.databinding.FragmentPictureBindingImpl;
import telmelix.net.talkenglish.databinding.FragmentSentenceBindingImpl;
import telmelix.net.talkenglish.databinding.FragmentSettingsBindingImpl;
import telmelix.net.talkenglish.databinding.ItemSimpleListBindingImpl;
import telmelix.net.talkenglish.databinding.ItemsBoardListBindingImpl;
import telmelix.net.talkenglish.databinding.ItemsBoardReplyListBindingImpl;
import telmelix.net.talkenglish.databinding.ItemsRecyclerviewInfoBindingImpl;
import telmelix.net.talkenglish.databinding.PopupBoardUseAgreeBindingImpl;
import telmelix.net.talkenglish.databinding.PopupDeleteConfirmBindingImpl;
import telmelix.net.talkenglish.databinding.PopupDownLoadingBindingImpl;
import telmelix.net.talkenglish.databinding.PopupDownloadBindingImpl;
import telmelix.net.talkenglish.databinding.PopupEditReplyBindingImpl;
import telmelix.net.talkenglish.databinding.PopupEditSelectBindingImpl;
import telmelix.net.talkenglish.databinding.PopupGeneralViewBindingImpl;
import telmelix.net.talkenglish.databinding.PopupLoadBindingImpl;
import telmelix.net.talkenglish.databinding.PopupLoadingBindingImpl;
import telmelix.net.talkenglish.databinding.PopupReportBindingImpl;
import telmelix.net.talkenglish.databinding.PopupUploadBindingImpl;
import telmelix.net.talkenglish.databinding.Tab1ListItemBindingImpl;
import telmelix.net.talkenglish.databinding.Tab2ListItemBindingImpl;
import telmelix.net.talkenglish.databinding.ViewHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in three places that must agree: a LAYOUT_ constant with its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder with its expected tag, and the same
 * tag in InnerLayoutIdLookup. Adding or renaming a layout means editing all three.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "layout not handled here". An index of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ACTIVITYBOARD = 1;

  private static final int LAYOUT_ACTIVITYDETAILBOARD = 2;

  private static final int LAYOUT_ACTIVITYINFO = 3;

  private static final int LAYOUT_ACTIVITYINTRO = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYQUESTION = 6;

  private static final int LAYOUT_ACTIVITYTERMSOFSERVICE = 7;

  private static final int LAYOUT_ACTIVITYUPDATESENTENCE = 8;

  private static final int LAYOUT_ACTIVITYWRITE = 9;

  private static final int LAYOUT_FRAGMENTINPUTSENTENCE = 10;

  private static final int LAYOUT_FRAGMENTPICTURE = 11;

  private static final int LAYOUT_FRAGMENTSENTENCE = 12;

  private static final int LAYOUT_FRAGMENTSETTINGS = 13;

  private static final int LAYOUT_ITEMSIMPLELIST = 14;

  private static final int LAYOUT_ITEMSBOARDLIST = 15;

  private static final int LAYOUT_ITEMSBOARDREPLYLIST = 16;

  private static final int LAYOUT_ITEMSRECYCLERVIEWINFO = 17;

  private static final int LAYOUT_POPUPBOARDUSEAGREE = 18;

  private static final int LAYOUT_POPUPDELETECONFIRM = 19;

  private static final int LAYOUT_POPUPDOWNLOADING = 20;

  private static final int LAYOUT_POPUPDOWNLOAD = 21;

  private static final int LAYOUT_POPUPEDITREPLY = 22;

  private static final int LAYOUT_POPUPEDITSELECT = 23;

  private static final int LAYOUT_POPUPGENERALVIEW = 24;

  private static final int LAYOUT_POPUPLOAD = 25;

  private static final int LAYOUT_POPUPLOADING = 26;

  private static final int LAYOUT_POPUPREPORT = 27;

  private static final int LAYOUT_POPUPUPLOAD = 28;

  private static final int LAYOUT_TAB1LISTITEM = 29;

  private static final int LAYOUT_TAB2LISTITEM = 30;

  private static final int LAYOUT_VIEWHEADER = 31;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ indices above. The capacity of 31
   * matches the number of constants, and the array still grows if more entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Runs once when the class initializes, so the table is complete before any getDataBinder
    // call. Every LAYOUT_ constant gets exactly one entry, so every index from 1 to 31 is
    // reachable through the switch below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_board, LAYOUT_ACTIVITYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_board, LAYOUT_ACTIVITYDETAILBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_of_service, LAYOUT_ACTIVITYTERMSOFSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_sentence, LAYOUT_ACTIVITYUPDATESENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write, LAYOUT_ACTIVITYWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inputsentence, LAYOUT_FRAGMENTINPUTSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture, LAYOUT_FRAGMENTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sentence, LAYOUT_FRAGMENTSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_list, LAYOUT_ITEMSIMPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_board_list, LAYOUT_ITEMSBOARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_board_reply_list, LAYOUT_ITEMSBOARDREPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_recyclerview_info, LAYOUT_ITEMSRECYCLERVIEWINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_board_use_agree, LAYOUT_POPUPBOARDUSEAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_delete_confirm, LAYOUT_POPUPDELETECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_down_loading, LAYOUT_POPUPDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_download, LAYOUT_POPUPDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_edit_reply, LAYOUT_POPUPEDITREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_edit_select, LAYOUT_POPUPEDITSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_general_view, LAYOUT_POPUPGENERALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_load, LAYOUT_POPUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_loading, LAYOUT_POPUPLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_report, LAYOUT_POPUPREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_upload, LAYOUT_POPUPUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab1_list_item, LAYOUT_TAB1LISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab2_list_item, LAYOUT_TAB2LISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_header, LAYOUT_VIEWHEADER);
  }

  /**
   * Returns null only when layoutId is not one of the 31 layouts. For a known layout it either
   * returns a new binding or throws: RuntimeException if the root view has no tag,
   * IllegalArgumentException if the tag is not the exact expected string. Example:
   * R.layout.popup_load maps to 25, so the tag must equal "layout/popup_load_0". Any other value,
   * including another layout's tag, throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the table yields 0, which skips the whole block and falls
    // through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is examined. It is read before the switch so a missing tag fails
      // the same way for every layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged view fails here with a RuntimeException, not the IllegalArgumentException
        // used for a wrong tag, so callers catching only one type will miss the other.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with String.equals on the literal, so a non-String tag object never
      // matches and leads to the throw. Every index from 1 to 31 has a case, and each case ends in
      // either a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOARD: {
          // The literal must stay identical to the key for activity_board in InnerLayoutIdLookup,
          // or getLayoutId and this check will disagree about the same view.
          if ("layout/activity_board_0".equals(tag)) {
            return new ActivityBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILBOARD: {
          if ("layout/activity_detail_board_0".equals(tag)) {
            return new ActivityDetailBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSOFSERVICE: {
          if ("layout/activity_terms_of_service_0".equals(tag)) {
            return new ActivityTermsOfServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_of_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATESENTENCE: {
          if ("layout/activity_update_sentence_0".equals(tag)) {
            return new ActivityUpdateSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITE: {
          if ("layout/activity_write_0".equals(tag)) {
            return new ActivityWriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTSENTENCE: {
          if ("layout/fragment_inputsentence_0".equals(tag)) {
            return new FragmentInputsentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inputsentence is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICTURE: {
          if ("layout/fragment_picture_0".equals(tag)) {
            return new FragmentPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENTENCE: {
          if ("layout/fragment_sentence_0".equals(tag)) {
            return new FragmentSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLELIST: {
          if ("layout/item_simple_list_0".equals(tag)) {
            return new ItemSimpleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBOARDLIST: {
          if ("layout/items_board_list_0".equals(tag)) {
            return new ItemsBoardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_board_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBOARDREPLYLIST: {
          if ("layout/items_board_reply_list_0".equals(tag)) {
            return new ItemsBoardReplyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_board_reply_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSRECYCLERVIEWINFO: {
          if ("layout/items_recyclerview_info_0".equals(tag)) {
            return new ItemsRecyclerviewInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_recyclerview_info is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPBOARDUSEAGREE: {
          if ("layout/popup_board_use_agree_0".equals(tag)) {
            return new PopupBoardUseAgreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_board_use_agree is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDELETECONFIRM: {
          if ("layout/popup_delete_confirm_0".equals(tag)) {
            return new PopupDeleteConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_delete_confirm is invalid. Received: " + tag);
        }
        // popup_down_loading and popup_download are two different layouts with two different tags
        // and binding classes. Mixing up their tags here throws instead of binding.
        case  LAYOUT_POPUPDOWNLOADING: {
          if ("layout/popup_down_loading_0".equals(tag)) {
            return new PopupDownLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_down_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDOWNLOAD: {
          if ("layout/popup_download_0".equals(tag)) {
            return new PopupDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_download is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPEDITREPLY: {
          if ("layout/popup_edit_reply_0".equals(tag)) {
            return new PopupEditReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_edit_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPEDITSELECT: {
          if ("layout/popup_edit_select_0".equals(tag)) {
            return new PopupEditSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_edit_select is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPGENERALVIEW: {
          if ("layout/popup_general_view_0".equals(tag)) {
            return new PopupGeneralViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_general_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLOAD: {
          if ("layout/popup_load_0".equals(tag)) {
            return new PopupLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_load is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLOADING: {
          if ("layout/popup_loading_0".equals(tag)) {
            return new PopupLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPREPORT: {
          if ("layout/popup_report_0".equals(tag)) {
            return new PopupReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_report is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPUPLOAD: {
          if ("layout/popup_upload_0".equals(tag)) {
            return new PopupUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_TAB1LISTITEM: {
          if ("layout/tab1_list_item_0".equals(tag)) {
            return new Tab1ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab1_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TAB2LISTITEM: {
          if ("layout/tab2_list_item_0".equals(tag)) {
            return new Tab2ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab2_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADER: {
          if ("layout/view_header_0".equals(tag)) {
            return new ViewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every case inside the switch returns or
    // throws.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null before any lookup. For a known layout
   * only views[0] is checked for a tag, and a missing tag throws a RuntimeException. The switch
   * has no cases, so every path that does not throw returns null, including tagged views of the 31
   * layouts handled by the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] below cannot be read from an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an unknown layoutId gives 0 and returns
    // null without reading any tag.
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

  /**
   * Returns the R.layout id for an exact tag string such as "layout/view_header_0", giving
   * R.layout.view_header. It returns 0 for a null tag or for any string not among the 31 keys.
   * Matching is case-sensitive and exact, so "layout/view_header_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the HashMap lookup, so a null tag is answered directly with 0
    // instead of being looked up.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The missing-key case is handled before unboxing, since unboxing a null Integer would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a local id, for example 5 gives "model" and 0 gives "_all". Ids
   * outside 0 to 7 give null because SparseArray.get returns null for a missing key, so callers
   * must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new single-element list, holding a new dependency mapper instance, on every call.
   * Nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested holder class, so it is built on the first access to sKeys, not when
   * the outer class loads. Its capacity of 8 matches the eight entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Ids run from 0 to 7 with no gaps, and each is paired with one property name that
      // convertBrIdToString returns unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "headerTitle");
      sKeys.put(3, "isBtnVisible");
      sKeys.put(4, "isQuizMode");
      sKeys.put(5, "model");
      sKeys.put(6, "sentence");
      sKeys.put(7, "translation");
    }
  }

  /**
   * This is the inverse of the tag checks in getDataBinder: each key is a tag that a switch case
   * accepts, and each value is the layout id that maps to that case. Like InnerBrLookup, it is
   * built on first access through getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // A tag must be written here exactly as in its switch case. If the two differ, getLayoutId
      // returns 0 for a view that getDataBinder would accept, or the reverse.
      sKeys.put("layout/activity_board_0", R.layout.activity_board);
      sKeys.put("layout/activity_detail_board_0", R.layout.activity_detail_board);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_question_0", R.layout.activity_question);
      sKeys.put("layout/activity_terms_of_service_0", R.layout.activity_terms_of_service);
      sKeys.put("layout/activity_update_sentence_0", R.layout.activity_update_sentence);
      sKeys.put("layout/activity_write_0", R.layout.activity_write);
      sKeys.put("layout/fragment_inputsentence_0", R.layout.fragment_inputsentence);
      sKeys.put("layout/fragment_picture_0", R.layout.fragment_picture);
      sKeys.put("layout/fragment_sentence_0", R.layout.fragment_sentence);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/item_simple_list_0", R.layout.item_simple_list);
      sKeys.put("layout/items_board_list_0", R.layout.items_board_list);
      sKeys.put("layout/items_board_reply_list_0", R.layout.items_board_reply_list);
      sKeys.put("layout/items_recyclerview_info_0", R.layout.items_recyclerview_info);
      sKeys.put("layout/popup_board_use_agree_0", R.layout.popup_board_use_agree);
      sKeys.put("layout/popup_delete_confirm_0", R.layout.popup_delete_confirm);
      sKeys.put("layout/popup_down_loading_0", R.layout.popup_down_loading);
      sKeys.put("layout/popup_download_0", R.layout.popup_download);
      sKeys.put("layout/popup_edit_reply_0", R.layout.popup_edit_reply);
      sKeys.put("layout/popup_edit_select_0", R.layout.popup_edit_select);
      sKeys.put("layout/popup_general_view_0", R.layout.popup_general_view);
      sKeys.put("layout/popup_load_0", R.layout.popup_load);
      sKeys.put("layout/popup_loading_0", R.layout.popup_loading);
      sKeys.put("layout/popup_report_0", R.layout.popup_report);
      sKeys.put("layout/popup_upload_0", R.layout.popup_upload);
      sKeys.put("layout/tab1_list_item_0", R.layout.tab1_list_item);
      sKeys.put("layout/tab2_list_item_0", R.layout.tab2_list_item);
      sKeys.put("layout/view_header_0", R.layout.view_header);
    }
  }
}
