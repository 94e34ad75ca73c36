/*
 * Abstract data binding for the base header layout, holding the content frame, the back and right
 * icons and the title. Each static inflate and bind routes through ViewDataBinding with
 * R.layout.activity_base_head, which DataBinderMapperImpl maps to ActivityBaseHeadBindingImpl.
 * Overloads without a component fall back to DataBindingUtil's default component.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentetix.common.R;

public abstract class ActivityBaseHeadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ActivityBaseHeadBindingImpl passes 0.
   */
  public ActivityBaseHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, AppCompatImageView ivBack, AppCompatImageView ivRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBaseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding class from the layout id, so the returned object is
    // whatever the registered mapper builds for activity_base_head.
    return ViewDataBinding.<ActivityBaseHeadBinding>inflateInternal(inflater, R.layout.activity_base_head, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseHeadBinding>inflateInternal(inflater, R.layout.activity_base_head, null, false, component);
  }

  /**
   * Through DataBinderMapperImpl, a view with no tag throws RuntimeException, and one whose tag is
   * not "layout/activity_base_head_0" throws IllegalArgumentException.
   */
  public static ActivityBaseHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseHeadBinding)bind(component, view, R.layout.activity_base_head);
  }
}
