/*
 * An unchecked exception type whose three constructors hand the message, the cause or both to
 * RuntimeException unchanged. Callers need not declare it.
 */
package com.google.gson;

/**
 * An unchecked exception with an optional message and cause.
 */
public class JsonParseException extends RuntimeException {
  /**
   * Fixed so that instances serialized earlier still deserialize. Changing it breaks reading those
   * instances back.
   */
  static final long serialVersionUID = -4086729973971783390L;

  /**
   * Creates the exception and initializes the cause to
   * previous and the message to null.
   * @param previous  the root cause of the exception
   */
  public JsonParseException(Throwable previous) {
    // The message is taken from the cause, because the superclass builds it that way.
    super(previous);
  }

  /**
   * Creates the exception with the specified detailed message and cause.
   * @param message  the detailed message for the exception.
   * @param previous  the root cause of the exception
   */
  public JsonParseException(String message, Throwable previous) {
    // Both values are stored as given; Throwable accepts null for either.
    super(message, previous);
  }

  /**
   * Creates the exception with the specified detailed message
   * and initializes the cause to null.
   * @param message  the detailed message for the exception.
   */
  public JsonParseException(String message) {
    // With no cause set, initCause can still attach one later, once; the constructors that take a
    // cause rule that out.
    super(message);
  }
}
