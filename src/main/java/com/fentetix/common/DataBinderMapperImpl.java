/*
 * Turns a data-binding layout resource id into a binding object for a given view. The static table
 * maps the layout resource id to a local constant, and getDataBinder checks the view's tag against
 * the expected tag string before building ActivityBaseHeadBindingImpl. getLayoutId and
 * convertBrIdToString look up the LayoutIdMap and BrIdMap tables. collectDependencies adds the
 * base-adapters mapper as the one further mapper to consult.
 */
package com.fentetix.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentetix.common.databinding.ActivityBaseHeadBindingImpl;

import lookup.BrIdMap;
import lookup.LayoutIdMap;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBASEHEAD = 1;

  /**
   * SparseIntArray.get returns 0 for an absent key, so local constants start at 1 and the "> 0"
   * checks below treat any unregistered layout id as not handled.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    int tag_id = R.layout.activity_base_head;
    layoutIdMap.put(tag_id, LAYOUT_ACTIVITYBASEHEAD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_base_head maps to 1. A tag of "layout/activity_base_head_0" then
    // builds ActivityBaseHeadBindingImpl, a null tag throws RuntimeException, and any other tag
    // throws IllegalArgumentException.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEHEAD: {
          if ("layout/activity_base_head_0".equals(tag)) {
            return new ActivityBaseHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_head is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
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
    Integer tmpVal = (Integer) LayoutIdMap.sKeys.get(tag);
    // A null tag and an unknown tag both give 0, the same "not found" value that layoutIdMap uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = (String) BrIdMap.sKeys.get(localId);
    return tmpVal;
  }
}
