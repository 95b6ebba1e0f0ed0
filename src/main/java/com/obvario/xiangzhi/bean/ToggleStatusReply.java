/*
 * Carries one int status and its getter.
 */
package com.obvario.xiangzhi.bean;

public class ToggleStatusReply {
  public int status;

  public int getStatus() {
    return status;
  }
}
