package com.cydatra.cxm.lib.actionbar.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MarginLayoutParamsCompat;

import com.cydatra.cxm.lib.actionbar.R;

import pagecache.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Title bar with two modes: a single title (optionally with a subtitle and flag icon) or a row of
 * tabs. LeftAction holds the title, tab, back and notice state; RightAction holds the right-hand
 * message, button and unread badge. Each setter stores a value and then refreshes only its own
 * views.
 */
public class CxmActionBar extends ConstraintLayout {

    public LeftAction leftAction;
    public RightAction rightAction;
    public View rootView;
    public long lastClickTime;

    public CxmActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CxmActionBar);
        CharSequence[] tabTitlesArray = a.getTextArray(R.styleable.CxmActionBar_cxmBarTabTitleList);

        leftAction = new LeftAction();
        rightAction = new RightAction();


        if (tabTitlesArray != null && tabTitlesArray.length > 0) {
            leftAction.tabTitles = new ArrayList<TabTitleProvider>();
            for (CharSequence tabTitle : tabTitlesArray) {
                final String title = tabTitle.toString();
                leftAction.tabTitles.add(new TabTitleProvider() {
                    @Override
                    public String getTabTitle() {
                        return title;
                    }
                });
            }
        }


        leftAction.showBack = a.getBoolean(R.styleable.CxmActionBar_cxmShowBack, false);
        leftAction.singleTitle = a.getString(R.styleable.CxmActionBar_cxmBarSingleTitle);
        // A resource id of -1 means "not set" throughout; the update methods hide the matching
        // view for it.
        leftAction.singleFlagRes = a.getResourceId(R.styleable.CxmActionBar_cxmBarMainTitleIcon, -1);
        leftAction.subTitle = a.getString(R.styleable.CxmActionBar_cxmBarSubTitle);
        leftAction.mainTitleIconRes = a.getResourceId(R.styleable.CxmActionBar_cxmBarSubTitleIcon, -1);
        // The field defaults to false, but an XML-inflated bar starts with the right side shown
        // unless the attribute says otherwise.
        rightAction.rightVisible = a.getBoolean(R.styleable.CxmActionBar_cxmBarRightVisible, true);

        leftAction.noticeVisible = a.getBoolean(R.styleable.CxmActionBar_cxmEnableNotice, true);
        rightAction.rightMsgVisible = a.getBoolean(R.styleable.CxmActionBar_cxmEnableRightMsg, true);
        rightAction.rightBtnVisible = a.getBoolean(R.styleable.CxmActionBar_cxmEnableRightBtn, true);


        boolean hiddenBottomLineView = a.getBoolean(R.styleable.CxmActionBar_cxmHideBottomLine, false);
        // 释放资源
        a.recycle();


        // Runs before inflation, so a bad title setup in XML throws before any child views exist.
        validateTitleConfig();
        // With a non-null root, inflate attaches the layout to this bar and returns the bar
        // itself, so rootView is this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.actionbar_main, this);
        // Tagging the root layout with the bar lets code holding only that view get back to the
        // CxmActionBar.
        rootView.findViewById(R.id.layout_action_bar_root).setTag(CxmActionBar.this);

        if (hiddenBottomLineView) {
            rootView.findViewById(R.id.view_action_bar_bottom_line).setVisibility(GONE);
        }
        bindAllViews();
    }

    /**
     * Returns true when called again within 300 ms of the previous call.
     */
    private boolean isRapidClick() {
        long timeD = System.currentTimeMillis();
        boolean b = timeD - lastClickTime < 300;
        lastClickTime = timeD;
        return b;
    }

    /**
     * Title Config Validate
     */
    public final void validateTitleConfig() {
        if (leftAction.tabTitles == null || leftAction.tabTitles.isEmpty()) {

            if (leftAction.singleTitle == null) {
                throw new RuntimeException("cxmBarSingleTitle is null.");
            }

            if (leftAction.mainTitleIconRes != -1) {
                if (TextUtils.isEmpty(leftAction.subTitle)) {
                    throw new RuntimeException("cxmBarSubTitle is null.");
                }
            }

        } else {

            if (!TextUtils.isEmpty(leftAction.singleTitle)
                    || !TextUtils.isEmpty(leftAction.subTitle)
                    || (-1 != leftAction.mainTitleIconRes)

            ) {
                throw new RuntimeException("These value must be null: " +
                        "cxmBarSingleTitle " +
                        "cxmBarSubTitle " +
                        "cxmBarSubTitleIcon " +
                        "cxmBarSubTitleIconText " +
                        "cxmBarSubTitleIconTextColor");
            }
        }
    }

    /**
     * Order matters: tabs must be built before listeners are attached, because listeners live on
     * the current child views. The right button text must be updated before the unread badge,
     * because the badge reads the button's visibility.
     */
    public void bindAllViews() {
        leftAction.updateBackVisibility();
        leftAction.bindBackClick();

        leftAction.updateSingleTitle();
        leftAction.bindSingleTitleClick();
        leftAction.updateSingleFlag();
        leftAction.updateVersionIcon();

        leftAction.updateSubTitle();

        leftAction.updateNotice();
        leftAction.bindNoticeClick();

        leftAction.resetTabTags();
        leftAction.attachTabClickListeners();

        rightAction.updateRightVisibility();
        rightAction.updateRightMsgText();
        rightAction.bindRightMsgClick();

        rightAction.updateRightButtonText();
        rightAction.bindRightButtonClick();
        rightAction.updateUnreadMsg();

    }

    public LeftAction getmLeftAction() {
        return leftAction;
    }

    public RightAction getmRightAction() {
        return rightAction;
    }

    public View getmRootView() {
        return rootView;
    }


    /**
     * LeftAction
     */
    public class LeftAction {
        public ClickCallback singleTitleListener;

        public ClickCallback backPressListener;
        public OnTabClickListener tabClickListener;

        public final String logTag = LeftAction.class.getSimpleName();

        public boolean showBack;
        public boolean noticeVisible = true;
        public String noticeText;
        public ClickCallback noticeClickListener;
        public String singleTitle;
        public String subTitle;
        public int defaultTabIndex = 0;
        public List<TabTitleProvider> tabTitles;
        public int versionIconRes = -1;
        @DrawableRes
        public int mainTitleIconRes;
        @DrawableRes
        public int singleFlagRes = -1;

        public ImageView getVersionView() {
            return rootView.findViewById(R.id.iv_version);
        }

        public void setSingleFlagRes(@DrawableRes int singleFlagRes) {
            this.singleFlagRes = singleFlagRes;
            updateSingleFlag();
        }

        /**
         * Null or empty input returns and keeps the current tabs. Tab tags come from
         * PageInfo.getKey(), not from positions. tabTitles is filled so that
         * setOnTabTitleClickListener accepts a listener afterwards.
         */
        public void setTabsFromItems(List<PageInfo> items) {
            if (items == null || items.isEmpty()) {
                return;
            }
            tabTitles = new ArrayList<>(items.size());
            for (final PageInfo pageInfo : items) {
                final String pageInfoTitle = pageInfo.getPageTitle();
                tabTitles.add(new TabTitleProvider() {
                    @Override
                    public String getTabTitle() {
                        return pageInfoTitle;
                    }
                });
            }
            buildTabs(items);
            attachTabClickListeners();
        }

        /**
         * Restyles the tabs only; no click or tab callback fires.
         */
        public final void selectTab(String tabTagKey) {
            setTabSelected(tabTagKey, false);
        }

        /**
         * Every tab whose tag equals tabTagKey is styled as selected, and all others as
         * unselected. If no tag matches, no tab looks selected. With doClick, performClick goes
         * through the tab listener, so it is dropped if it comes within 300 ms of another click.
         */
        public final void setTabSelected(String tabTagKey, boolean doClick) {
            if (TextUtils.isEmpty(tabTagKey)) {
                Log.e(logTag, "setTabSelected fail, The tag is null.");
                return;
            }
            ViewGroup tabContainerGroup = rootView.findViewById(R.id.layout_tab_list);
            int childCount = tabContainerGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = tabContainerGroup.getChildAt(i);
                boolean selectedBool = tabTagKey.equals(childView.getTag());


                //update the view's selected style
                TextView tv_tab_title = childView.findViewById(R.id.tv_tab_title);
                tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getContext().getResources().getDimension(selectedBool ?
                                R.dimen.action_bar_tab_text_size_selected :
                                R.dimen.action_bar_tab_text_size_unselected));

                tv_tab_title.setTypeface(selectedBool ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                tv_tab_title.setTextColor(getContext().getResources()
                        .getColor(selectedBool ? R.color.primary_color : R.color.gray_text_color_1));
                childView.findViewById(R.id.view_tab_title)
                        .setVisibility(selectedBool ? VISIBLE : INVISIBLE);


                if (!selectedBool || !doClick) {
                    //the child view that is selected and the doClick property is true can do click.
                    continue;
                }
                childView.performClick();
            }
        }

        public void setVersionIconRes(@DrawableRes int resourceId) {
            this.versionIconRes = resourceId;
            updateVersionIcon();
        }

        public void setNoticeText(String text) {
            this.noticeText = text;
            updateNotice();
        }

        public void setShowBackButton(boolean showBack) {
            this.showBack = showBack;
            updateBackVisibility();
            bindBackClick();
        }

        public void setSingleTitleText(String title) {
            this.singleTitle = title;
            updateSingleTitle();
        }

        public void setSubTitleText(String title) {
            this.subTitle = title;
            updateSubTitle();
        }

        /**
         * Tags become the positions as strings: three titles get "0", "1" and "2". These strings
         * are what OnTabClickListener and setTabSelected work with.
         */
        public void setTabTitlesByArray(final String... tabTitles) {
            if (tabTitles == null || tabTitles.length == 0) {
                throw new RuntimeException("The tabTitleList is null.");
            }
            this.tabTitles = new ArrayList<>(tabTitles.length);
            for (final String title : tabTitles) {
                this.tabTitles.add(new TabTitleProvider() {
                    @Override
                    public String getTabTitle() {
                        return title;
                    }
                });
            }
            resetTabTags();
            attachTabClickListeners();
        }

        /**
         * Titles and keys must have the same length; key i becomes the tag of tab i.
         */
        public void setTabTitlesWithKeys(String[] tabTitles, String[] tabTitleKeys) {
            if (tabTitles == null || tabTitles.length == 0 || (tabTitleKeys == null || tabTitleKeys.length == 0)) {
                throw new RuntimeException("The tabTitleList is null.");
            }
            if (tabTitles.length != tabTitleKeys.length) {
                throw new RuntimeException("The tabTitleList'length !=  tabTitleKey'length.");
            }
            this.tabTitles = new ArrayList<>(tabTitles.length);
            for (final String title : tabTitles) {
                this.tabTitles.add(new TabTitleProvider() {
                    @Override
                    public String getTabTitle() {
                        return title;
                    }
                });
            }
            buildTabsWithKeys(tabTitleKeys);
            attachTabClickListeners();
        }

        //Logic
        public final void updateBackVisibility() {
            rootView.findViewById(R.id.action_bar_back_layout).setVisibility(showBack ? VISIBLE : GONE);
        }

        /**
         * Hiding the back button also removes its listener. The callback is read at click time, so
         * setOnBackPressListener needs no rebind.
         */
        public final void bindBackClick() {
            View view = rootView.findViewById(R.id.action_bar_back_layout);
            if (showBack) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (backPressListener != null) {
                            backPressListener.onClick();
                        }
                    }
                });
            } else {
                view.setOnClickListener(null);
            }
        }

        public final void updateSingleFlag() {
            ImageView iv = rootView.findViewById(R.id.ivSingleFlag);
            if (-1 == singleFlagRes) {
                iv.setVisibility(GONE);
                iv.setImageDrawable(null);
            } else {
                iv.setImageResource(singleFlagRes);
                iv.setVisibility(VISIBLE);
            }
        }

        /**
         * When noticeVisible is true, the notice is still hidden while noticeText is null or
         * empty.
         */
        public final void updateNotice() {
            View noticeLayout = rootView.findViewById(R.id.layout_action_bar_msg);
            if (noticeVisible) {
                noticeLayout.setVisibility(TextUtils.isEmpty(noticeText) ? GONE : VISIBLE);
                ((TextView) noticeLayout.findViewById(R.id.tv_notice_msg)).setText(TextUtils.isEmpty(noticeText) ? "" : noticeText);
            } else {
                noticeLayout.setVisibility(GONE);
            }
        }

        public final void bindNoticeClick() {
            View noticeLayout = rootView.findViewById(R.id.layout_action_bar_msg);
            // A tap hides the notice but keeps noticeText, so the next updateNotice shows it
            // again.
            noticeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rootView.findViewById(R.id.layout_action_bar_msg).setVisibility(GONE);
                    if (noticeClickListener != null) {
                        noticeClickListener.onClick();
                    }
                }
            });
        }

        public final void updateSingleTitle() {
            TextView tv_single_title = rootView.findViewById(R.id.tv_single_title);
            tv_single_title.setText(TextUtils.isEmpty(singleTitle) ? "" : singleTitle);
            tv_single_title.setVisibility(TextUtils.isEmpty(singleTitle) ? GONE : VISIBLE);
        }

        /**
         * The listener is bound only if the title is non-empty at this moment. setSingleTitleText
         * does not rebind, so a title set later stays unclickable until this method runs again.
         */
        public final void bindSingleTitleClick() {

            TextView tv_single_title = rootView.findViewById(R.id.tv_single_title);
            if (!TextUtils.isEmpty(singleTitle)) {
                tv_single_title.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isRapidClick()) {
                            return;
                        }
                        if (singleTitleListener != null) {
                            singleTitleListener.onClick();
                        }
                    }
                });

            } else {
                tv_single_title.setOnClickListener(null);
            }
        }

        public final void updateSubTitle() {
            TextView tv_sub_title = rootView.findViewById(R.id.tv_sub_title);
            // The subtitle is parsed as HTML, so markup in it is rendered and not shown as text.
            Spanned sub_title = TextUtils.isEmpty(this.subTitle) ? null :
                    Html.fromHtml(this.subTitle);
            tv_sub_title.setText(TextUtils.isEmpty(this.subTitle) ? "" : sub_title);
            tv_sub_title.setVisibility(TextUtils.isEmpty(this.subTitle) ? GONE : VISIBLE);
        }

        /**
         * With no titles, the zero-length key array makes buildTabsWithKeys clear the tab row and
         * stop.
         */
        public final void resetTabTags() {
            String[] tabTagKeys;
            if (this.tabTitles != null && !this.tabTitles.isEmpty()) {
                int size = tabTitles.size();
                tabTagKeys = new String[size];
                for (int i = 0; i < size; i++) {
                    tabTagKeys[i] = String.valueOf(i).intern();
                }
            } else {
                tabTagKeys = new String[0];
            }
            buildTabsWithKeys(tabTagKeys);
        }

        /**
         * 通过PageInfo容器内数据，构建ActionBar TAB区域
         *
         * @param pageInfoList PageInfo数据
         */
        public final void buildTabs(List<PageInfo> pageInfoList) {
            {//remove old tab views.
                ViewGroup tab_list_container = rootView.findViewById(R.id.layout_tab_list);
                if (tab_list_container.getChildCount() > 0) {
                    tab_list_container.removeAllViews();
                }
            }
            ViewGroup tab_list_container = rootView.findViewById(R.id.layout_tab_list);
            if (pageInfoList == null) {
                return;
            }
            if (pageInfoList.isEmpty()) {
                return;
            }
            int itemSize = pageInfoList.size();
            int last_split = itemSize - 1;
            int index = 0;
            for (PageInfo title : pageInfoList) {
                View tabItem = createTabViewWithIcon(index == 0, index == last_split, title);
                tabItem.setTag(title.getPageKey());
                tab_list_container.addView(tabItem);
                index++;
            }
        }

        public final void buildTabsWithKeys(String[] tabTagKeys) {
            {//remove old tab views.
                ViewGroup tab_list_container = rootView.findViewById(R.id.layout_tab_list);
                if (tab_list_container.getChildCount() > 0) {
                    tab_list_container.removeAllViews();
                }
            }

            ViewGroup tab_list_container = rootView.findViewById(R.id.layout_tab_list);
            if (this.tabTitles == null) {
                return;
            }
            if (this.tabTitles.isEmpty()) {
                return;
            }
            // This check runs after the old tabs are removed, so a size mismatch throws with the
            // tab row already empty.
            if (tabTagKeys.length != this.tabTitles.size()) {
                throw new RuntimeException("Tab size != tabTitleKey");
            }

            int last_split = this.tabTitles.size() - 1;
            int index = 0;
            for (TabTitleProvider title : this.tabTitles) {
                View tabItem = createTabView(index == 0, index == last_split, title);
                tabItem.setTag(tabTagKeys[index]);
                tab_list_container.addView(tabItem);
                index++;
            }
        }

        /**
         * Listeners are attached only to the current children; tabs rebuilt later need this called
         * again. Tags are cast to String, so they must be set as strings.
         */
        public final void attachTabClickListeners() {
            ViewGroup tab_list_container = rootView.findViewById(R.id.layout_tab_list);
            if (tab_list_container.getChildCount() <= 0) {
                return;
            }

            for (int i = 0; i < tab_list_container.getChildCount(); i++) {
                View childView = tab_list_container.getChildAt(i);
                childView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isRapidClick()) {
                            return;
                        }

                        selectTab((String) v.getTag());
                        if (tabClickListener != null) {
                            tabClickListener.onTabClick((String) v.getTag());
                        }
                    }
                });
            }
        }

        public final void updateVersionIcon() {
            ImageView iv_version = rootView.findViewById(R.id.iv_version);
            if (this.versionIconRes == -1) {
                iv_version.setVisibility(GONE);
            } else {
                iv_version.setImageResource(this.versionIconRes);
                iv_version.setVisibility(VISIBLE);
            }
        }

        /**
         * The item is inflated without a parent, so attributes on the item's root layout are not
         * applied. Only the first tab starts in selected style. Only tabs other than the last get
         * an end margin, so three tabs get the gap after tabs 0 and 1 and none at the row's end.
         */
        public final View createTabView(boolean first, boolean end, TabTitleProvider title) {

            View tabItem = LayoutInflater.from(getContext()).inflate(R.layout.actionbar_tab_item, null);

            TextView tv_tab_title = tabItem.findViewById(R.id.tv_tab_title);
            tv_tab_title.setText(title.getTabTitle());
            tv_tab_title.setTextColor(getContext().getResources().getColor(first ? R.color.primary_color : R.color.gray_text_color_1));
            tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getContext().getResources()
                            .getDimension(first ? R.dimen.action_bar_tab_text_size_selected : R.dimen.action_bar_tab_text_size_unselected));

            tv_tab_title.setTypeface(first ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tabItem.findViewById(R.id.view_tab_title).setVisibility(first ? VISIBLE : INVISIBLE);


            MarginLayoutParams params = (MarginLayoutParams) tv_tab_title.getLayoutParams();
            if (!end) {
                int margin_end = Math.round(getContext().getResources().getDimension(R.dimen.action_bar_tab_split_space));
                MarginLayoutParamsCompat.setMarginEnd(params, margin_end);
            }
            tv_tab_title.setLayoutParams(params);
            return tabItem;
        }


        public final View createTabViewWithIcon(boolean first, boolean end, PageInfo title) {
            View tabItem = LayoutInflater.from(getContext()).inflate(R.layout.actionbar_tab_item, null);
            TextView tv_tab_title = tabItem.findViewById(R.id.tv_tab_title);

            // A non-null getPageNumber() is passed to setImageResource as a drawable id; otherwise
            // the icon view keeps the layout's default.
            if (title.getPageNumber() != null) {
                ImageView iv = tabItem.findViewById(R.id.ivTitleIcon);
                iv.setImageResource(title.getPageNumber());
            }
            tv_tab_title.setText(title.getPageTitle());
            tv_tab_title.setTextColor(getContext().getResources().getColor(first ? R.color.primary_color : R.color.gray_text_color_1));
            tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getContext().getResources()
                            .getDimension(first ? R.dimen.action_bar_tab_text_size_selected : R.dimen.action_bar_tab_text_size_unselected));

            tv_tab_title.setTypeface(first ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tabItem.findViewById(R.id.view_tab_title).setVisibility(first ? VISIBLE : INVISIBLE);

            MarginLayoutParams params = (MarginLayoutParams) tv_tab_title.getLayoutParams();
            if (!end) {
                int margin_end = Math.round(getContext().getResources().getDimension(R.dimen.action_bar_tab_split_space));
                MarginLayoutParamsCompat.setMarginEnd(params, margin_end);
            }
            tv_tab_title.setLayoutParams(params);
            return tabItem;
        }

        //Callback
        public void setMainTitleIconViewClickListener(OnClickListener listener) {
            rootView.findViewById(R.id.viewSingFlagHolder).setOnClickListener(listener);
        }

        public void setOnBackPressListener(ClickCallback backPressListener) {
            this.backPressListener = backPressListener;
        }


        /**
         * Tabs must be set before this is called, or it throws.
         */
        public void setOnTabTitleClickListener(OnTabClickListener listener) {
            if (this.tabTitles == null || tabTitles.isEmpty()) {
                throw new RuntimeException("cxmBarTabTitleList is null or empty.");
            }
            this.tabClickListener = listener;
        }

        public void setClickNoticeMsgListener(ClickCallback clickNoticeMsgListener) {
            this.noticeClickListener = clickNoticeMsgListener;
            bindNoticeClick();
        }

        public void setSingleTitleClickListener(ClickCallback
                                                        singleTitleListener) {
            this.singleTitleListener = singleTitleListener;
            bindSingleTitleClick();

        }

    }

    /**
     * RightAction
     */
    public class RightAction {
        public boolean unreadMsgVisible;
        public String unreadMsgText;


        public boolean rightMsgVisible = true;

        public boolean rightBtnVisible = true;
        public boolean rightVisible;

        public String rightBtnText;
        public ClickCallback rightBtnClickListener;

        public CharSequence rightMsgText;
        public ClickCallback rightMsgClickListener;

        public void setUnreadMsgVisible(boolean visible) {
            this.unreadMsgVisible = visible;
            updateUnreadMsg();
        }

        public void setUnreadMsgText(String text) {
            this.unreadMsgText = text;
            updateUnreadMsg();
        }


        public void setRightBtnText(String btnText) {
            this.rightBtnText = btnText;
            updateRightButtonText();
        }


        public void setRightMsgText(CharSequence rightMsg) {
            this.rightMsgText = rightMsg;
            updateRightMsgText();
        }

        public void setRightVisible(boolean rightVisible) {
            this.rightVisible = rightVisible;
            updateRightVisibility();
            bindRightMsgClick();
            bindRightButtonClick();
        }


        public final void bindRightButtonClick() {
            if (!rightVisible) {
                return;
            }
            TextView right_button_textView = rootView.findViewById(R.id.tv_right_button);
            right_button_textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rightBtnClickListener != null) {
                        rightBtnClickListener.onClick();
                    }
                }
            });
        }

        public final void updateUnreadMsg() {
            if (!rightVisible) {
                return;
            }
            // A null text keeps the text already shown.
            if (this.unreadMsgText != null) {
                rootView.<TextView>findViewById(R.id.view_right_button_unread_msg).setText(this.unreadMsgText);
            }
            //only visible while the right button is visible
            boolean base_visible = rootView.findViewById(R.id.tv_right_button).getVisibility() == VISIBLE;


            rootView.findViewById(R.id.view_right_button_unread_msg)
                    .setVisibility(unreadMsgVisible && base_visible ? VISIBLE : GONE);
        }

        public final void updateRightButtonText() {
            if (!rightVisible) {
                return;
            }
            TextView right_button_textView = rootView.findViewById(R.id.tv_right_button);

            if (rightBtnVisible) {
                right_button_textView.setText(TextUtils.isEmpty(rightBtnText) ? "" : rightBtnText);
                right_button_textView.setVisibility(TextUtils.isEmpty(rightBtnText) ? GONE : VISIBLE);
            } else {
                // INVISIBLE keeps the button's space in the layout, unlike the GONE used for empty
                // text above.
                rootView.findViewById(R.id.layout_right_button).setVisibility(INVISIBLE);
            }
        }

        public void setOnRightButtonPressListener(ClickCallback onRightButtonClickListener) {
            this.rightBtnClickListener = onRightButtonClickListener;
        }

        public void setRightMsgClickListener(ClickCallback listener) {
            this.rightMsgClickListener = listener;
        }

        public final void updateRightMsgText() {
            if (!rightVisible) {
                return;
            }
            TextView tv_right_msg = rootView.findViewById(R.id.tv_right_msg);
            if (rightMsgVisible) {
                tv_right_msg.setText(TextUtils.isEmpty(rightMsgText) ? "" : rightMsgText);
                rootView.findViewById(R.id.tv_right_msg).setVisibility(TextUtils.isEmpty(rightMsgText) ? GONE : VISIBLE);
            } else {
                rootView.findViewById(R.id.tv_right_msg).setVisibility(GONE);
            }
        }

        public final void bindRightMsgClick() {
            if (!rightVisible) {
                return;
            }
            rootView.findViewById(R.id.tv_right_msg).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rightMsgClickListener != null) {
                        rightMsgClickListener.onClick();
                    }
                }
            });
        }

        public final void updateRightVisibility() {
            rootView.findViewById(R.id.right_layout).setVisibility(rightVisible ? VISIBLE : GONE);
        }
    }

    /**
     * tabKey is the tab's tag: a PageInfo key, a caller-supplied key, or a position string,
     * depending on how the tabs were built.
     */
    public interface OnTabClickListener {
        void onTabClick(String tabKey);
    }

    public interface ClickCallback {
        void onClick();
    }

    public interface TabTitleProvider {
        String getTabTitle();
    }

}
