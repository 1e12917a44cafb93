/*
 * Subclass of android.os.RemoteException that adds nothing but a fixed serialVersionUID.
 */
package remote;

import android.os.RemoteException;

public class RemoteCallException extends RemoteException {
   private static final long serialVersionUID = 1L;
}
