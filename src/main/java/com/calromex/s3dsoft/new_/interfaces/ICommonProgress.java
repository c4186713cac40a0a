/*
 * Declares calls to show or hide a progress display and show a toast message.
 */
package com.calromex.s3dsoft.new_.interfaces;

public interface ICommonProgress {
  void showProcess();
  void hideProcess();
  void showToast(String message);
}
