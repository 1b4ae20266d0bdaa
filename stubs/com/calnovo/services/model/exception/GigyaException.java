// Stand-in for the maker's model of a refusal of the Gigya sign-in service: the service's error
// code, the item it refers to (0 for none), the code the app maps to its texts, and the message.
package com.calnovo.services.model.exception;

public class GigyaException extends Exception {
  public final int errorCode;
  public final int errorItem;
  public final String internalCode;

  public GigyaException(int errorCode, int errorItem, String internalCode, String message) {
    super(message);
    this.errorCode = errorCode;
    this.errorItem = errorItem;
    this.internalCode = internalCode;
  }
}
