/*
 * Defines a Binder interface with two calls, one that lists channels and one that starts an
 * Intent, plus the receiving-side Stub that unpacks incoming transactions. A remote caller sends a
 * transaction code. onTransact checks the interface token for call codes, reads any arguments from
 * the data parcel, invokes the abstract method that a subclass implements, and writes the reply.
 * Both sides must agree on the descriptor string and on the numbering of the transaction codes.
 */
package lansatec.aidl;

import android.content.Intent;
import android.os.Parcelable;

public interface IRemoteApi extends android.os.IInterface {
  /**Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements lansatec.aidl.IRemoteApi {
    private static final java.lang.String DESCRIPTOR = "com.lansatec.aidl.IHdpApi";
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    @Override public android.os.IBinder asBinder() {
      return this;
    }

    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
        int flags) throws android.os.RemoteException {
      // Only real call codes carry the interface token; system codes such as INTERFACE_TRANSACTION
      // are exempt, and a token mismatch makes enforceInterface throw SecurityException.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION
          && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(DESCRIPTOR);
      }
      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_getChannels:
          java.util.List<ParcelableItem> result = this.getChannels();
          reply.writeNoException();
          // The list is written after the no-exception marker, which matches the order in which a
          // caller reads the reply.
          reply.writeTypedList(result);
          return true;
        case TRANSACTION_startIntent:
          Intent intent = ParcelUtils.readTypedObject(data, Intent.CREATOR);
          this.startIntent(intent);
          reply.writeNoException();
          return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    /**
     * The codes are offsets from FIRST_CALL_TRANSACTION, so getChannels is offset 0 and
     * startIntent is offset 1; renumbering them breaks callers built against this numbering.
     */
    static final int TRANSACTION_getChannels =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_startIntent =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }

  abstract class ParcelUtils {
    public static <T> T readTypedObject(android.os.Parcel src,
        Parcelable.Creator<T> creator) {
      return readNullableObject(src, creator);
    }

    /** Reads the null marker first; returns null when the object was not written. */
    public static <T> T readNullableObject(android.os.Parcel src,
        Parcelable.Creator<T> creator) {
      return src.readInt() != 0 ? creator.createFromParcel(src) : null;
    }
  }

  public java.util.List getChannels();

  public void startIntent(android.content.Intent intent);
}
