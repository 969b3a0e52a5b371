/*
 * Base fragment with swipe-back support that keeps a page-tracking flag. When a fragment attaches,
 * tracking passes from the fragment below it in the stack to the new one, and it passes back on
 * detach. Only fragments whose getPageName returns a non-empty name ever become tracked.
 */
package com.dorvotro.iotms.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.template.apptemplate.component.utils.LogUtils;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseFragment extends SwipeBackFragment {

  private static final String TAG = "BaseFragment";
  protected Activity mActivity;
  private boolean mTracking;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Caches the host activity for subclasses; it stays null if the fragment is created while
    // detached.
    mActivity = getActivity();
  }

  /**
   * True only while the fragment is added, not removing or detached, and its activity exists and
   * is not finishing.
   */
  public final boolean isAlive() {
    Activity activity = getActivity();

    return (activity != null
        && !activity.isFinishing()
        && !isRemoving()
        && !isDetached()
        && isAdded());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    startTrack();
  }

  @Override
  public void onDetach() {
    endTrack();
    super.onDetach();
  }

  /**
   * Stops tracking on the previous fragment in the stack before starting on this one, so at most
   * one of the two is tracked.
   */
  public void startTrack() {
    SupportFragment preFragment = getPreFragment();
    if (preFragment instanceof BaseFragment) {
      ((BaseFragment) preFragment).endTrackPassive();
    }
    startTrackPassive();
  }

  /**
   * Changes only this fragment's flag. An empty page name returns early, so such a page never
   * becomes tracked.
   */
  public void startTrackPassive() {
    if (!mTracking) {
      String pageName = getPageName();
      if (TextUtils.isEmpty(pageName)) {
        LogUtils.w(TAG, "startTrack(), pageName is empty, not track.");
        return;
      }
      LogUtils.i(TAG, "startTrack() " + getPageName());
      mTracking = true;
    }
  }

  /**
   * Ends tracking on this fragment and resumes it on the fragment below, reversing startTrack.
   */
  public void endTrack() {
    endTrackPassive();
    SupportFragment preFragment = getPreFragment();
    if (preFragment instanceof BaseFragment) {
      ((BaseFragment) preFragment).startTrackPassive();
    }
  }

  /**
   * The empty-name check mirrors startTrackPassive; with an empty name the flag could not have
   * been set, so nothing is left tracked.
   */
  public void endTrackPassive() {
    if (mTracking) {
      String pageName = getPageName();
      if (TextUtils.isEmpty(pageName)) {
        LogUtils.w(TAG, "endTrack(), pageName is empty, not track.");
        return;
      }
      LogUtils.i(TAG, "endTrack() " + getPageName());
      mTracking = false;
    }
  }

  @Override
  public void hideSoftInput() {
    super.hideSoftInput();
  }

  protected abstract String getPageName();

}
