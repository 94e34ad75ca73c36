/*
 * Resolves data-binding layouts for this module. A layout resource id is first mapped to a small
 * internal constant. The root view's tag is then checked against the exact tag string expected for
 * that layout, and the matching binding class is constructed. Layouts not listed here give null,
 * which leaves them to other mappers, and collectDependencies supplies mappers from three other
 * modules. Tag-to-layout lookups go through the static map in LayoutIdLookup, and BR-id-to-name
 * lookups go through the one in BrIdStrings.
 */
package com.lanlavel.mfjys;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlavel.mfjys.databinding.ActivityQrCodeScanBindingImpl;
import com.lanlavel.mfjys.databinding.FeatureFragmentDiscoveryBindingImpl;

import lookup.BrIdStrings;
import lookup.LayoutIdLookup;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYQRCODESCAN = 1;

  private static final int LAYOUT_FEATUREFRAGMENTDISCOVERY = 2;

  /**
   * Keys are layout resource ids and values are the constants above. SparseIntArray.get returns 0
   * for an absent key, so the constants start at 1 and 0 means the layout is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code_scan, LAYOUT_ACTIVITYQRCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_fragment_discovery, LAYOUT_FEATUREFRAGMENTDISCOVERY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not from this module, and the method falls through to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYQRCODESCAN: {
          // Example: R.layout.activity_qr_code_scan maps to 1, so the root must be tagged exactly
          // "layout/activity_qr_code_scan_0". Any other non-null tag throws instead of returning
          // null.
          if ("layout/activity_qr_code_scan_0".equals(tag)) {
            return new ActivityQrCodeScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_code_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREFRAGMENTDISCOVERY: {
          if ("layout/feature_fragment_discovery_0".equals(tag)) {
            return new FeatureFragmentDiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_fragment_discovery is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map gives 0, the same not-found value as a null tag.
    Integer tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return (String) BrIdStrings.keys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only checks that the first view has a tag. Neither layout has a case on this path, so every
    // call that does not throw returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 fits the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fentetix.common.DataBinderMapperImpl());
    result.add(new com.fentetix.permission.DataBinderMapperImpl());
    return result;
  }
}
