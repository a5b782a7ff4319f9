/*
 * Client-side binder proxy that sends an array of strings to the remote object as transaction code
 * 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class StringArrayServiceProxy implements StringArrayService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void sendStrings(String[] strings) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // The interface token is written first so the receiving side can check the descriptor
            // before reading the array.
            obtain.writeInterfaceToken(StringArrayService.DESCRIPTOR);
            obtain.writeStringArray(strings);
            // Flag 1 is IBinder.FLAG_ONEWAY: the call returns without waiting, which is why no
            // reply parcel is passed.
            remote.transact(1, obtain, null, 1);

        } finally {
            // The parcel is recycled even when transact throws.
            obtain.recycle();
        }
    }
}
