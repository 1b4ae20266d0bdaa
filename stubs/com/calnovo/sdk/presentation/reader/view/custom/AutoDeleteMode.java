// Part of the reader SDK stand-in (see com.calnovo.sdk.CalnovoPro): when downloaded issues are
// removed from the device.
package com.calnovo.sdk.presentation.reader.view.custom;

public enum AutoDeleteMode {
  NEVER,
  WEEK,
  MONTH
}
