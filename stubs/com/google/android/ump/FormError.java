// Stand-in for Google's UMP FormError (an ad service, not rebuilt): no error is ever reported, so none is made;
// the app reads a code and a message.
package com.google.android.ump;

public abstract class FormError {
    public abstract int getErrorCode();

    public abstract String getMessage();
}
