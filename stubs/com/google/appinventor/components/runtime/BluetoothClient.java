// Stand-in for App Inventor's com.google.appinventor.components.runtime.BluetoothClient: a serial
// (RFCOMM) connection to a paired device, through android.bluetooth.
package com.google.appinventor.components.runtime;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothClient {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothSocket socket;

    /** Raises no events, so it keeps no form. */
    public BluetoothClient(Form form) {
    }

    public boolean Enabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Each paired device as "address name"; none when Bluetooth is off. */
    public List<String> AddressesAndNames() {
        List<String> devices = new ArrayList<>();
        if (Enabled())
            for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices())
                devices.add(device.getAddress() + " " + device.getName());
        return devices;
    }

    /** Connects to the device whose address starts the given "address name". */
    public boolean Connect(String device) {
        try {
            socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.split(" ")[0])
                    .createRfcommSocketToServiceRecord(SERIAL_PORT);
            socket.connect();
            return true;
        } catch (IOException e) {
            socket = null;
            return false;
        }
    }

    public void SendText(String text) throws IOException {
        if (socket == null)
            throw new IOException("Not connected to a Bluetooth device.");
        socket.getOutputStream().write(text.getBytes());
    }

    public void Disconnect() throws IOException {
        if (socket != null)
            socket.close();
        socket = null;
    }
}
