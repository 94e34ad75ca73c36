/*
 * Declares the binding type for the discovery fragment layout, holding four LinearLayout sections
 * as public fields without implementing the binding bookkeeping itself. Every static factory
 * funnels into ViewDataBinding: inflate goes through inflateInternal with the layout id, bind
 * through the base class lookup, and the overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The object actually returned is the Impl subclass, which
 * maps the views and supplies the rebind methods.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlavel.mfjys.R;

public abstract class FeatureFragmentDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appFiles;

  @NonNull
  public final LinearLayout featureCards;

  @NonNull
  public final LinearLayout recycleBin;

  @NonNull
  public final LinearLayout topTitle;

  public FeatureFragmentDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appFiles, LinearLayout featureCards, LinearLayout recycleBin,
      LinearLayout topTitle) {
    // The local field count passed up sizes the base class's tracking of observed fields; the Impl
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appFiles = appFiles;
    this.featureCards = featureCards;
    this.recycleBin = recycleBin;
    this.topTitle = topTitle;
  }

  @NonNull
  public static FeatureFragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeatureFragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component-taking overloads are deprecated yet are the path the non-deprecated ones
    // delegate to, so removing them would break both.
    return ViewDataBinding.<FeatureFragmentDiscoveryBinding>inflateInternal(inflater, R.layout.feature_fragment_discovery, null, false, component);
  }

  @NonNull
  public static FeatureFragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeatureFragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation as the parentless overload but against a container; attachToRoot decides
    // whether the returned root is added to it.
    return ViewDataBinding.<FeatureFragmentDiscoveryBinding>inflateInternal(inflater, R.layout.feature_fragment_discovery, root, attachToRoot, component);
  }

  public static FeatureFragmentDiscoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view, taking the binding component as a plain Object.
   */
  @Deprecated
  public static FeatureFragmentDiscoveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for whatever the layout id maps to, so the cast
    // assumes the view was inflated from feature_fragment_discovery.
    return (FeatureFragmentDiscoveryBinding)bind(component, view, R.layout.feature_fragment_discovery);
  }
}
