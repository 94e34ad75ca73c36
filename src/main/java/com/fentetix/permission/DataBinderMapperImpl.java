/*
 * Data binding mapper for the permission module that binds no layouts itself and relies on its
 * dependency mappers. collectDependencies adds the base adapters mapper and the common module's
 * mapper, getLayoutId and convertBrIdToString answer from the shared LayoutIdLookup and BrIdLookup
 * tables, and both getDataBinder overloads return null after a tag check.
 */
package com.fentetix.permission;

import app.callback.BrIdLookup;
import app.callback.LayoutIdLookup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new  androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fentetix.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int internalLayoutId) {
    // SparseIntArray.get yields 0 for an unknown key, so the tag check runs only for layouts
    // listed in INTERNAL_LAYOUT_ID_LOOKUP, which starts empty.
    int id = INTERNAL_LAYOUT_ID_LOOKUP.get(internalLayoutId);
    if(id > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag missing from LayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int internalLayoutId) {
    // With no views there is no root to check, so null is returned at once; otherwise the first
    // view is treated as the root.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = INTERNAL_LAYOUT_ID_LOOKUP.get(internalLayoutId);
    if(id > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int internalId) {
    String s = (String) BrIdLookup.keys.get(internalId);
    return s;
  }
}
