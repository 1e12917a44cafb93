/*
 * Stand-in for the User Messaging Platform's FormError (UMP is not served here): the error type of the
 * consent callbacks. Updates in the stand-in always succeed and no form is ever required, so none is
 * ever made and the callbacks receive null where they allow it.
 */
package com.google.android.ump;

/**
 * Carries no error code or message, unlike UMP's FormError.
 */
public final class FormError {
    private FormError() {
    }
}
