// Part of the reader SDK stand-in (see com.calnovo.sdk.CalnovoPro): how the reader shows an issue.
package com.calnovo.sdk.presentation.reader.view.custom;

public enum ReadMode {
  PDF(0),
  TEXT(1);

  public final int value;

  ReadMode(int value) {
    this.value = value;
  }
}
