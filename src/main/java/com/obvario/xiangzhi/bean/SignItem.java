/*
 * Marks one date string as signed or not, with a getter and a setter for each of its two fields.
 */
package com.obvario.xiangzhi.bean;

public class SignItem {

  public String date;

  public boolean signed;

  public String getDate() {
    return date;
  }

  public boolean getSigned() {
    return signed;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setSigned(boolean signed) {
    this.signed = signed;
  }
}
