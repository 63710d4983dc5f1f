package com.test.rommatch.entity;

/**
 * One permission of the guide list: its type (1 floating window, 3 self start, 32 lock-screen
 * show, 100 background popup), what the list shows of it, and its status (1 granted, 3 not).
 */
public class AutoPermission {
  public int type;
  public String title;
  public int icon;
  public int status;

  public AutoPermission(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }

  public int getPermissionType() {
    return getType();
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getIcon() {
    return icon;
  }

  public void setIcon(int icon) {
    this.icon = icon;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public boolean isGranted() {
    return status == 1;
  }
}
