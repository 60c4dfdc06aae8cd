/*
 * Turns an inflated layout's root view into its data binding object. A static table maps each
 * known layout resource to a small code from 1 to 13. getDataBinder looks the code up, checks the
 * root view's tag against the expected layout tag and builds the matching binding class. Layouts
 * not in the table yield null. collectDependencies lists the base-adapters mapper from the data
 * binding library as a dependency.
 */
package com.dalvetix.wifispeedtest;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityDetailBinding;
import app.databinding.ActivityLockScreenBinding;
import app.databinding.ActivityProBinding;
import app.databinding.ActivityScanAnimationBinding;
import app.databinding.ActivityScanResultBinding;
import app.databinding.AppAdBinding;
import app.databinding.HistoryBinding;
import app.databinding.HomeBinding;
import app.databinding.MainBinding;
import app.databinding.SettingsBinding;
import app.databinding.SplashBinding;
import app.databinding.ToolbarBinding;
import app.databinding.TrafficBinding;

import com.dalvetix.internetspeedtest.wifispeedtest.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local codes the switches use. Zero is never
   * stored, because SparseIntArray.get returns 0 for a missing key and that marks an unknown
   * layout.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(13);

  static {
    layoutCodes.put(R.layout.activity_detail, 1);
    layoutCodes.put(R.layout.activity_lock_screen, 2);
    layoutCodes.put(R.layout.activity_pro, 3);
    layoutCodes.put(R.layout.activity_scan_animation, 4);
    layoutCodes.put(R.layout.activity_scan_result, 5);
    layoutCodes.put(R.layout.activity_setting, 6);
    layoutCodes.put(R.layout.activity_show_ad, 7);
    layoutCodes.put(R.layout.activity_speed_result, 8);
    layoutCodes.put(R.layout.activity_splash, 9);
    layoutCodes.put(R.layout.fragment_history, 10);
    layoutCodes.put(R.layout.fragment_speed_test, 11);
    layoutCodes.put(R.layout.include_lock_screen_layout, 12);
    layoutCodes.put(R.layout.view_title, 13);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The single-view overload, for a layout with one root, returns null, throws, or returns a new
   * binding wrapping the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.activity_setting gives 6, while a layout absent from the table gives 0 and
    // skips to the final null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag is treated as a hard error rather than a null result, since the expected tag
      // is the only check that the view came from this layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout with suffix _0 and throws
      // IllegalArgumentException naming the layout for any other tag. Binding class names need not
      // echo the layout name: activity_setting builds SettingsBinding and fragment_speed_test
      // builds MainBinding.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_lock_screen_0".equals(tag)) {
            return new ActivityLockScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_pro_0".equals(tag)) {
            return new ActivityProBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_scan_animation_0".equals(tag)) {
            return new ActivityScanAnimationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_animation is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_scan_result_0".equals(tag)) {
            return new ActivityScanResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_result is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_show_ad_0".equals(tag)) {
            return new AppAdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_ad is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_speed_result_0".equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_speed_result is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new HistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_speed_test_0".equals(tag)) {
            return new MainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_test is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/include_lock_screen_layout_0".equals(tag)) {
            return new TrafficBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_lock_screen_layout is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/view_title_0".equals(tag)) {
            return new ToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every case above returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, but only the first view's tag is checked.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, every known layout falls through to the null below after the tag check;
      // only a missing tag makes this overload throw.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
