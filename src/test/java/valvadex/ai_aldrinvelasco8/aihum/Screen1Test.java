/*
 * Robolectric tests that start Screen1 with one paired device and drive it through its views.
 * start sets the adapter state and bonded device, builds the activity and keeps the form's column,
 * whose children are the visible components in creation order; BluetoothClient1 has no view.
 * connect taps the picker and picks the only listed device. sent drains what the app wrote to the
 * shared socket, so each call returns only the bytes written since the previous one.
 */
package valvadex.ai_aldrinvelasco8.aihum;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    private Screen1 screen;
    private ViewGroup column;
    private BluetoothSocket socket;

    // Robolectric's one socket is also the app's.
    private void start(boolean bluetoothOn) throws IOException {
        // Address and name together give the picker entry "00:11:22:33:44:55 Remote".
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("Remote");
        // Set before the activity is built, since the label is expected to reflect it right after
        // setup.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(device));
        socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        // setup() runs onCreate and with it $define, so every component exists once this returns.
        screen = Robolectric.buildActivity(Screen1.class).setup().get();
        // The content view's first child is the form's vertical layout.
        column = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Index 0 is Label1, 1 ListPicker1, 2 Switch1, 3 to 6 Button1 to Button4, and 7 BtnDisconnect.
     */
    private TextView view(int index) {
        return (TextView) column.getChildAt(index);
    }

    private void connect() {
        view(1).performClick();
        // Item 0 is the single bonded device, so choosing it raises AfterPicking.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    private String sent() throws IOException {
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        // Reading consumes the bytes, so the next call starts from empty.
        return new String(sink.readNBytes(sink.available()));
    }

    @Test
    public void startShowsTheScreen() throws IOException {
        start(true);
        assertEquals("AIHum", screen.getTitle());
        assertEquals("valvadex.ai_aldrinvelasco8.aihum", screen.getPackageName());
        String[] texts = {"Not connected", "Connect", "Power", "1", "2", "3", "4", "Disconnect"};
        // -1 is 0xFFFFFFFF as an int, Switch1's white background.
        int[] backgrounds = {0xFFEEEEEE, 0xFF2E7D32, -1, 0xFF1565C0, 0xFF1565C0, 0xFF1565C0, 0xFF1565C0, 0xFFC62828};
        assertEquals(texts.length, column.getChildCount());
        for (int i = 0; i < texts.length; i++) {
            // Label1 and Switch1 use size 18 with black text; the rest use size 20 with white
            // text.
            boolean dark = i == 0 || i == 2;
            assertEquals(texts[i], view(i).getText().toString());
            assertEquals(dark ? 18 : 20, view(i).getTextSize(), 0.1);
            assertEquals(dark ? 0xFF000000 : -1, view(i).getCurrentTextColor());
            assertEquals(backgrounds[i], ((ColorDrawable) view(i).getBackground()).getColor());
        }
        // A second start builds a new screen with Bluetooth off, so Initialize replaces the label.
        start(false);
        assertEquals("Bluetooth is off", view(0).getText());
    }

    @Test
    public void proceduresRunThroughTheFrame() throws Throwable {
        start(true);
        // Selectors 5 and 7 are lookup-in-form-environment and is-bound-in-form-environment in
        // NAMES.
        ModuleMethod lookup = screen.methods[5], isBound = screen.methods[7];
        Symbol nothing = Symbol.valueOf("Nothing");
        assertSame(screen.Switch1, lookup.apply(Symbol.valueOf("Switch1")));
        // One argument uses the FALSE default; two supply their own.
        assertSame(Boolean.FALSE, lookup.apply(nothing));
        assertEquals("none", lookup.apply(nothing, "none"));
        assertSame(Boolean.TRUE, isBound.apply(Symbol.valueOf("Button1")));
        assertSame(Boolean.FALSE, isBound.apply(nothing));
        // A String where a Symbol is needed is rejected as argument #1 of the named procedure.
        String message = assertThrows(WrongType.class, () -> lookup.apply("Switch1")).getMessage();
        assertTrue(message, message.contains("#1") && message.contains("'lookup-in-form-environment'"));
        // The name matches the component, so BtnDisconnect$Click runs; with no connection
        // Disconnect has nothing to close, and TRUE comes back.
        assertSame(Boolean.TRUE, screen.methods[15].apply(screen.BtnDisconnect, "BtnDisconnect", "Click", new Object[0]));
        // No any$Button$Click handler is bound, so this call only has to complete.
        screen.methods[16].apply(screen.Button1, "Click", true, new Object[0]);
        screen.methods[14].apply(new IOException("Lost"));
        assertEquals("Lost", ShadowToast.getTextOfLatestToast());
        // Only checks that onCreate can be applied through its procedure without throwing.
        screen.methods[2].apply(new Bundle());
    }

    @Test
    public void pickingADeviceConnects() throws IOException {
        start(true);
        connect();
        assertEquals("Connected to 00:11:22:33:44:55 Remote", view(0).getText());
    }

    @Test
    public void aFailedConnectionLeavesNotConnected() throws IOException {
        start(true);
        // Closing the shared socket first makes the app's connect fail.
        socket.close();
        connect();
        assertEquals("Not connected", view(0).getText());
    }

    @Test
    public void switchSendsTheGlobals() throws IOException {
        start(true);
        connect();
        // The first click turns the switch on and sends On's value; the second turns it off.
        view(2).performClick();
        assertEquals("ON", sent());
        view(2).performClick();
        assertEquals("OFF", sent());
    }

    @Test
    public void buttonsSendTheirText() throws IOException {
        start(true);
        connect();
        for (int i = 3; i <= 6; i++)
            view(i).performClick();
        // The four texts arrive with no separator.
        assertEquals("1234", sent());
    }

    @Test
    public void disconnectClosesTheConnection() throws IOException {
        start(true);
        connect();
        view(7).performClick();
        assertEquals("Not connected", view(0).getText());
        // After disconnecting, Button1 writes nothing, because SendText fails without a socket.
        view(3).performClick();
        assertEquals("", sent());
    }

    @Test
    public void sendingWhileNotConnectedShowsTheError() throws IOException {
        start(true);
        // Before connecting, Button2's send fails and processException shows the IOException's
        // message as a toast.
        view(4).performClick();
        assertEquals("Not connected to a Bluetooth device.", ShadowToast.getTextOfLatestToast());
        connect();
        view(4).performClick();
        assertEquals("2", sent());
    }
}
