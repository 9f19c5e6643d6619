/*
 * Side bar entry: display text plus a settable tab type.
 */
package com.cydatra.cxm.lib.filterbar.ui;

/**
 * 左测的筛选项
 */
public interface SideBarItem {

  String getText();

  BaseSideBar.TabType getType();

  void setType(BaseSideBar.TabType type);
}
