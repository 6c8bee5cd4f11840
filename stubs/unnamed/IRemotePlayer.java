// Stand-in for a remote player (AIDL) interface of Play services' cast framework copy.
package unnamed;

import android.os.RemoteException;

public interface IRemotePlayer {
    void sendBytes(byte[] bytes) throws RemoteException;

    void sendEmptyIntArray() throws RemoteException;

    void sendCommand(RemoteCallback callback, String command) throws RemoteException;

    void notifyEmpty() throws RemoteException;

    void setRepeatMode(int mode) throws RemoteException;

    void setShuffleMode(int mode) throws RemoteException;
}
