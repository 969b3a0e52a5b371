/*
 * Wraps a data-bound toolbar to set titles, icons, colours and visibility for its left, middle and
 * right parts. Construction binds the views and wires the left icon and left title to the back
 * action. It also adds status-bar padding for SlideActivity hosts and leaves the right icon
 * hidden. Callers then customise the toolbar through the setters and the show/hide methods.
 */
package com.dorvotro.iotms.common;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.TextView;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.utils.StatusBarUtil;

import me.yokeyword.fragmentation.SupportActivity;

public class ToolBarPanel {

  private TextView mMidTitle;
  private TextView mLeftTitle;
  private TextView mRightTitle;

  private final Activity mActivity;
  private View mViewRight;
  private View mViewLeft;
  private ToolbarBinding mBinding;

  public ToolBarPanel(Activity activity) {
    mActivity = activity;
    // Requires the activity's layout to contain a view with id toolbar_layout that was inflated
    // through data binding; otherwise the binding is null and initView fails.
    mBinding = DataBindingUtil.findBinding(mActivity.findViewById(R.id.toolbar_layout));
    initView();
  }

  public ToolBarPanel(Activity activity, ToolbarBinding binding) {
    mActivity = activity;
    mBinding = binding;
    initView();
  }

  /**
   * Views must be taken from the binding before any listener or visibility call below uses them.
   * initIcon shows the right icon and hideRightButton then hides it, so a new panel starts with
   * the right icon hidden.
   */
  public void initView() {
    mMidTitle = mBinding.toolbarMidTitle;
    mLeftTitle = mBinding.toolbarLeftTitle;
    mRightTitle = mBinding.toolbarRightTitle;
    mViewRight = mBinding.ivToolbarRight;
    mViewLeft = mBinding.ivToolbarLeft;
    // The left icon and the left title share one back action. setLeftOnclickListener replaces it
    // only on the icon.
    mViewLeft.setOnClickListener(backClickListener);
    mLeftTitle.setOnClickListener(backClickListener);
    fixStatusPadding();
    initIcon();
    hideRightButton();
  }

  public void hideLeftTitle() {
    mLeftTitle.setVisibility(View.GONE);
  }

  /**
   * init toolbar right icon
   */
  private void initIcon() {
    showRightButton();
  }

  /**
   * fix status padding
   */
  private void fixStatusPadding() {
    // Padding is added only for SlideActivity hosts on KitKat or later.
    if (mActivity instanceof SlideActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      StatusBarUtil.fixStatusPadding(mBinding.getRoot());
    }
  }

  public void setMidTitle(String title) {
    mMidTitle.setText(title);
    // Clears any compound drawables so only the text remains beside the title.
    mMidTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
  }

  public void setLeftTitle(String title) {
    mLeftTitle.setText(title);
    mLeftTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
  }

  public void setRightTitle(String title) {
    mRightTitle.setText(title);
  }

  public void setRightTitleOnClickListener(View.OnClickListener listener) {
    mRightTitle.setOnClickListener(listener);
  }

  public void showRightTitle() {
    mRightTitle.setVisibility(View.VISIBLE);
  }

  public void setRightOnclickListener(View.OnClickListener listener) {
    mViewRight.setOnClickListener(listener);
  }

  public void setLeftOnclickListener(View.OnClickListener listener) {
    mViewLeft.setOnClickListener(listener);
  }

  public void setLeftDrawable(@DrawableRes int drawableId) {
    mViewLeft.setBackgroundResource(drawableId);
  }

  public void setLeftDrawable(Drawable drawable) {
    mViewLeft.setBackground(drawable);
  }

  public void hideRightButton() {
    mViewRight.setVisibility(View.GONE);
  }

  public void showRightButton() {
    mViewRight.setVisibility(View.VISIBLE);
  }

  /**
   * Sets the icon before making the right button visible.
   */
  public void showRightButton(@DrawableRes int drawableId) {
    setRightDrawable(drawableId);
    showRightButton();
  }

  public void setRightDrawable(@DrawableRes int drawableId) {
    mViewRight.setBackgroundResource(drawableId);
  }

  public void setRightDrawable(Drawable drawable) {
    mViewRight.setBackground(drawable);
  }

  public void setBackgroundColor(int backgroundColor) {
    // Colours the whole toolbar root, not just the title area.
    mBinding.getRoot().setBackgroundColor(backgroundColor);
  }

  public void hideLeftButton() {
    mViewLeft.setVisibility(View.GONE);
  }

  public void showLeftButton() {
    mViewLeft.setVisibility(View.VISIBLE);
  }

  public void setTitleColor(int titleColor) {
    mMidTitle.setTextColor(titleColor);
  }

  public void hide() {
    mBinding.getRoot().setVisibility(View.GONE);
  }

  public void setRightTitleColor(int rightTitleColor) {
    mRightTitle.setTextColor(rightTitleColor);
  }

  /**
   * Routes back presses through the fragmentation library's onBackPressedSupport when the host is
   * a SupportActivity, so its fragment stack handles the back step; other activities get the plain
   * onBackPressed.
   */
  View.OnClickListener backClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      if (mActivity instanceof SupportActivity) {
        ((SupportActivity) mActivity).onBackPressedSupport();
      } else {
        mActivity.onBackPressed();
      }
    }
  };
}
