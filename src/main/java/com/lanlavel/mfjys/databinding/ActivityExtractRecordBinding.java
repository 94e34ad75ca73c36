/*
 * Binds the extract record list layout to typed fields. The layout has a title bar with back
 * button and title, a select button and select-all image, a record RecyclerView, an empty-state
 * container, and a bottom bar with a delete button. inflate creates the tree from
 * activity_extract_record, may attach it to a parent, and passes the root to bind. bind resolves
 * nine children in a fixed order and throws a NullPointerException naming the first missing id.
 * Otherwise it returns an instance holding the LinearLayout root and each child as final fields.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class ActivityExtractRecordBinding implements ViewBinding {
  /**
   * LinearLayout root, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView extractRecordList;

  @NonNull
  public final RelativeLayout relatTitle;

  @NonNull
  public final ImageView selectAllCheckbox;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind after all nine lookups succeed, so every public field is
   * non-null.
   */
  private ActivityExtractRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout bottomBar, @NonNull Button deleteButton,
      @NonNull LinearLayout emptyState, @NonNull RecyclerView extractRecordList,
      @NonNull RelativeLayout relatTitle, @NonNull ImageView selectAllCheckbox,
      @NonNull TextView selectButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.deleteButton = deleteButton;
    this.emptyState = emptyState;
    this.extractRecordList = extractRecordList;
    this.relatTitle = relatTitle;
    this.selectAllCheckbox = selectAllCheckbox;
    this.selectButton = selectButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root proper layout params but still
    // returns the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_extract_record, parent, false);
    // When this is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out here, and the code after the block reports whichever id was
    // assigned last.
    missingId: {
      id = 2131230845;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = 2131231045;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = 2131231062;
      RecyclerView extractRecordList = ViewBindings.findChildViewById(rootView, id);
      if (extractRecordList == null) {
        break missingId;
      }

      id = R.id.relat_title;
      RelativeLayout relatTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatTitle == null) {
        break missingId;
      }

      // selectAllCheckbox is an ImageView, so a view of another type with this id causes a
      // ClassCastException at assignment instead of the missing-view error.
      id = R.id.selectAllCheckbox;
      ImageView selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.selectButton;
      TextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout to start with a LinearLayout.
      return new ActivityExtractRecordBinding((LinearLayout) rootView, backButton, bottomBar,
          deleteButton, emptyState, extractRecordList, relatTitle, selectAllCheckbox, selectButton,
          title);
    }
    // Only a null lookup leads here; the resource name of id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
