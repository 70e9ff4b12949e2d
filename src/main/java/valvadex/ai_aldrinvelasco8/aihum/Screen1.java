/*
 * Builds a Bluetooth remote-control screen with a status label, a device picker, a power switch,
 * four buttons that send their own text and a disconnect button. The constructor makes one
 * ModuleMethod per selector on a Screen1$frame. $define then works in a fixed order: it binds
 * handler and component names in formEnvironment, queues events, components, globals and property
 * thunks, registers the events, creates each component by reflection, evaluates the On and Off
 * globals and runs the remaining property thunks. An event reaches a handler only through
 * dispatchEvent, which checks that the event's name is bound to the very component that raised it
 * and passes any exception to processException, which logs it and shows a toast.
 */
package valvadex.ai_aldrinvelasco8.aihum;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/** The app's only screen; its procedures run through the ModuleMethods of Screen1$frame. */
public class Screen1 extends Form {
    /** Procedure names by selector; the thunks and selector 6, which the frame lacks, have none. */
    private static final String[] NAMES = {null, "get-simple-name", "onCreate", "android-log-form",
            "add-to-form-environment", "lookup-in-form-environment", null, "is-bound-in-form-environment",
            "add-to-global-var-environment", "add-to-events", "add-to-components", "add-to-global-vars",
            "add-to-form-do-after-creation", "send-error", "process-exception", "dispatchEvent",
            "dispatchGenericEvent", "lookup-handler", null, "$define"};

    /** Selector, component and event of each event handler. */
    private static final Object[][] EVENTS = {{25, "Screen1", "Initialize"},
            {32, "ListPicker1", "BeforePicking"}, {33, "ListPicker1", "AfterPicking"}, {36, "Switch1", "Changed"},
            {41, "Button1", "Click"}, {44, "Button2", "Click"}, {47, "Button3", "Click"}, {50, "Button4", "Click"},
            {61, "BtnDisconnect", "Click"}};

    /** Each component top to bottom, then its thunks: Text (init), FontSize, TextColor, BackgroundColor. */
    private static final Object[][] COMPONENTS = {{"Label1", Label.class, 21, 22, 23, 24},
            {"ListPicker1", ListPicker.class, 26, 27, 28, 29}, {"Switch1", Switch.class, 30, 31, 34, 35},
            {"Button1", Button.class, 37, 38, 39, 40}, {"Button2", Button.class, 42, 43, 45, 46},
            {"Button3", Button.class, 48, 49, 51, 52}, {"Button4", Button.class, 53, 54, 55, 56},
            {"BtnDisconnect", Button.class, 57, 58, 59, 60}, {"BluetoothClient1", BluetoothClient.class}};

    /** The running screen and its components, which the static thunks reach. */
    static Screen1 Screen1;

    /**
     * $define sets each of these by reflection through getField on the component's name, so each
     * must stay public and be named exactly as its COMPONENTS entry; they are null until then, and
     * the handlers and static thunks read them.
     */
    public static Label Label1;
    public static ListPicker ListPicker1;
    public static Switch Switch1;
    public static Button Button1;
    public static Button Button2;
    public static Button Button3;
    public static Button Button4;
    public static Button BtnDisconnect;
    public static BluetoothClient BluetoothClient1;

    /**
     * Indexed by selector, so length 64 allows selectors 1 to 63; entries 0 and 6 stay null, and
     * $define reads 18, 20, 62, 63 and every COMPONENTS and EVENTS selector from it.
     */
    final ModuleMethod[] methods = new ModuleMethod[64];

    /**
     * Binds the screen, each component instance and each handler under "Component$Event";
     * dispatchEvent, lookupHandler and the lookup procedures all read it.
     */
    private final Map<Symbol, Object> formEnvironment = new HashMap<>();
    /**
     * Holds each global's evaluated value, here what the On and Off thunks returned, which
     * Switch1$Changed sends as text.
     */
    private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    /**
     * Queues that $define fills and then consumes in the order events, components, globals,
     * after-creation thunks; each keeps insertion order, which is the order in which components
     * are created and thunks run.
     */
    private final List<Object[]> events = new ArrayList<>();
    private final List<Object[]> components = new ArrayList<>();
    private final List<Object[]> globalVars = new ArrayList<>();
    private final List<Object> formDoAfterCreation = new ArrayList<>();

    /**
     * Every selector except 6 gets a procedure on one shared frame, named from NAMES where it has
     * an entry, so 20 and up get a null name. EVENTS then remakes its own selectors with handler
     * names: selector 33 first gets null, being past NAMES, and then becomes
     * "ListPicker1$AfterPicking".
     */
    public Screen1() {
        Screen1$frame frame = new Screen1$frame();
        frame.$main = this;
        for (int selector = 1; selector < methods.length; selector++)
            if (selector != 6)
                methods[selector] = new ModuleMethod(frame, selector, selector < NAMES.length ? NAMES[selector] : null);
        for (Object[] event : EVENTS)
            methods[(int) event[0]] = new ModuleMethod(frame, (int) event[0], event[1] + "$" + event[2]);
    }

    /**
     * Builds log text and the "any$" handler names; new IOException() gives "IOException", and a
     * null object throws NullPointerException.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
        Log.i("Screen1", String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        formEnvironment.put(name, object);
    }

    /**
     * An unbound name gives Boolean.FALSE, which dispatchEvent compares with a component and which
     * makes a missing handler fail at the ModuleMethod cast.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * getOrDefault uses the default only for an absent key, so a name bound to null gives null.
     */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return formEnvironment.getOrDefault(name, defaultValue);
    }

    /**
     * True even when the bound value is FALSE or null, which a lookup compared with FALSE cannot
     * tell apart.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    /**
     * A later put under the same Symbol replaces the earlier value.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        globalVarEnvironment.put(name, object);
    }

    /**
     * $define registers these pairs with EventDispatcher in the order recorded here.
     */
    public void addToEvents(Object componentName, Object eventName) {
        events.add(new Object[] {componentName, eventName});
    }

    /**
     * $define needs componentType to be a Class with a public constructor taking a Form,
     * componentName to be a Symbol naming a public field, and initThunk to be a ModuleMethod, or
     * anything else to skip it.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        components.add(new Object[] {containerName, componentType, componentName, initThunk});
    }

    /**
     * The thunk's result, not the thunk itself, becomes the global's value when $define evaluates
     * it.
     */
    public void addToGlobalVars(Object name, Object thunk) {
        globalVars.add(new Object[] {name, thunk});
    }

    /**
     * These thunks run in the order added, after every component exists and both globals are set.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        formDoAfterCreation.add(thunk);
    }

    /**
     * String.valueOf turns a null message into the text "null".
     */
    public void sendError(Object message) {
        Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
    }

    /**
     * The cast throws ClassCastException for anything but a Throwable. Worked: new
     * IOException("Lost") logs "IOException: Lost" and toasts "Lost"; Values.empty lets it stand
     * as a procedure result.
     */
    public Object processException(Object exception) {
        Throwable e = (Throwable) exception;
        androidLogForm(getSimpleName(e) + ": " + e.getMessage());
        sendError(e.getMessage());
        return Values.empty;
    }

    /** Runs the handler of componentName's event when that name is bound to this very component. */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // Identity check: when Button2 raises Click and the name tried is "Button1", the lookup
        // finds Button1's instance, not Button2, so false is returned and nothing runs; an unbound
        // name gives FALSE and also returns false.
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component)
            return false;
        // The Object[] is passed as the varargs array itself, so its elements become the handler's
        // arguments, and every handler here takes none. An unbound handler is FALSE, so the cast
        // throws and is reported like any failing handler.
        try {
            ((ModuleMethod) lookupHandler(componentName, eventName)).apply(args);
            return true;
        } catch (Throwable e) {
            processException(e);
            // false tells the caller the event was not handled, even if the handler had already
            // started.
            return false;
        }
    }

    /**
     * Looks for one handler per component type, such as "any$Button$Click" for Button1, and passes
     * the component and notAlreadyHandled ahead of the event's own arguments, so a Click with none
     * gives two. With only the names $define binds, the lookup gives FALSE and nothing runs.
     */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
        try {
            if (handler instanceof ModuleMethod)
                ((ModuleMethod) handler).apply(Stream.concat(Stream.of(component, notAlreadyHandled), Stream.of(args)).toArray());
        } catch (Throwable e) {
            processException(e);
        }
    }

    /**
     * Uses the same key $define builds from EVENTS, so ("Switch1", "Changed") finds
     * "Switch1$Changed".
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    @Override
    public void $define() {
        // Set first so that the static property thunks can reach the screen when they run later in
        // this method.
        Screen1 = this;
        addToFormEnvironment(Symbol.valueOf("Screen1"), this);
        for (Object[] event : EVENTS) {
            // This key matches lookupHandler's, so "Button1$Click" finds selector 41's procedure.
            addToFormEnvironment(Symbol.valueOf(event[1] + "$" + event[2]), methods[(int) event[0]]);
            addToEvents(event[1], event[2]);
        }
        // Queued before any component thunk, so these two run first among the after-creation
        // thunks.
        addToFormDoAfterCreation(methods[18]);
        addToFormDoAfterCreation(methods[20]);
        for (Object[] component : COMPONENTS) {
            // BluetoothClient1's row has no thunk selectors, so it gets FALSE, which the
            // instanceof check below skips; Switch1's init thunk is selector 30, and 31, 34 and 35
            // are queued.
            Object initThunk = component.length > 2 ? methods[(int) component[2]] : Boolean.FALSE;
            addToComponents(Symbol.valueOf("Screen1"), component[1], Symbol.valueOf((String) component[0]), initThunk);
            for (int i = 3; i < component.length; i++)
                addToFormDoAfterCreation(methods[(int) component[i]]);
        }
        // Evaluated once, below; Switch1$Changed reads the stored results.
        addToGlobalVars(Symbol.valueOf("On"), methods[62]);
        addToGlobalVars(Symbol.valueOf("Off"), methods[63]);
        // Any failure from here on goes to processException and skips every later step: a
        // component with no matching public field leaves the later components, both globals and
        // all after-creation thunks undone.
        try {
            for (Object[] event : events)
                EventDispatcher.registerEventForDelegation(this, (String) event[0], (String) event[1]);
            for (Object[] component : components) {
                // getConstructor(Form.class) finds only a public constructor declared with exactly
                // a Form parameter.
                Object instance = ((Class<?>) component[1]).getConstructor(Form.class).newInstance(this);
                // The field is static, so Field.set ignores this and fills the class-wide field
                // that handlers and thunks read.
                getClass().getField(component[2].toString()).set(this, instance);
                // Binding the name to this exact instance is what lets dispatchEvent accept its
                // events.
                addToFormEnvironment((Symbol) component[2], instance);
                // Only the Text thunk runs right after creation; the other three wait until every
                // component exists.
                if (component[3] instanceof ModuleMethod)
                    ((ModuleMethod) component[3]).apply();
            }
            // A global thunk that is not a ModuleMethod throws ClassCastException here and stops
            // the rest.
            for (Object[] global : globalVars)
                addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).apply());
            for (Object thunk : formDoAfterCreation)
                ((ModuleMethod) thunk).apply();
        } catch (Throwable e) {
            processException(e);
        }
    }

    /**
     * Writes the label only when Bluetooth is off; otherwise Label1 keeps its current text.
     */
    public Object Screen1$Initialize() {
        if (!BluetoothClient1.Enabled())
            Label1.Text("Bluetooth is off");
        return Values.empty;
    }

    /**
     * Refills the choices on every tap, just before they are shown, so the list reflects the
     * devices paired at that moment.
     */
    public Object ListPicker1$BeforePicking() {
        ListPicker1.Elements(BluetoothClient1.AddressesAndNames());
        return Values.empty;
    }

    /**
     * A choice such as "00:11:22:33:44:55 Remote" gives "Connected to 00:11:22:33:44:55 Remote"; a
     * failed connection gives "Not connected".
     */
    public Object ListPicker1$AfterPicking() {
        String device = ListPicker1.Selection();
        Label1.Text(BluetoothClient1.Connect(device) ? "Connected to " + device : "Not connected");
        return Values.empty;
    }

    /**
     * Sends the stored On value when the switch is now on and Off otherwise; the cast fails if a
     * global is not a String, and an IOException from SendText reaches processException through
     * dispatchEvent.
     */
    public Object Switch1$Changed() throws IOException {
        BluetoothClient1.SendText((String) globalVarEnvironment.get(Symbol.valueOf(Switch1.On() ? "On" : "Off")));
        return Values.empty;
    }

    /**
     * Each button sends its own label, so changing a button's text changes what it sends; with no
     * connection SendText throws and its message becomes a toast.
     */
    public Object Button1$Click() throws IOException {
        BluetoothClient1.SendText(Button1.Text());
        return Values.empty;
    }

    public Object Button2$Click() throws IOException {
        BluetoothClient1.SendText(Button2.Text());
        return Values.empty;
    }

    public Object Button3$Click() throws IOException {
        BluetoothClient1.SendText(Button3.Text());
        return Values.empty;
    }

    public Object Button4$Click() throws IOException {
        BluetoothClient1.SendText(Button4.Text());
        return Values.empty;
    }

    /**
     * If Disconnect throws, the label is left unchanged.
     */
    public Object BtnDisconnect$Click() throws IOException {
        BluetoothClient1.Disconnect();
        Label1.Text("Not connected");
        return Values.empty;
    }

    // The designer's property thunks, one property each.
    static Object lambda2() { Screen1.Title("AIHum"); return Values.empty; }
    /**
     * 0xFFFFFFFF as an int is -1, the value the test compares white colors with.
     */
    static Object lambda3() { Screen1.BackgroundColor(0xFFFFFFFF); return Values.empty; }
    static Object lambda4() { Label1.Text("Not connected"); return Values.empty; }
    static Object lambda5() { Label1.FontSize(18); return Values.empty; }
    static Object lambda6() { Label1.TextColor(0xFF000000); return Values.empty; }
    static Object lambda7() { Label1.BackgroundColor(0xFFEEEEEE); return Values.empty; }
    static Object lambda8() { ListPicker1.Text("Connect"); return Values.empty; }
    static Object lambda9() { ListPicker1.FontSize(20); return Values.empty; }
    static Object lambda10() { ListPicker1.TextColor(0xFFFFFFFF); return Values.empty; }
    static Object lambda11() { ListPicker1.BackgroundColor(0xFF2E7D32); return Values.empty; }
    static Object lambda12() { Switch1.Text("Power"); return Values.empty; }
    static Object lambda13() { Switch1.FontSize(18); return Values.empty; }
    static Object lambda14() { Switch1.TextColor(0xFF000000); return Values.empty; }
    static Object lambda15() { Switch1.BackgroundColor(0xFFFFFFFF); return Values.empty; }
    static Object lambda16() { Button1.Text("1"); return Values.empty; }
    static Object lambda17() { Button1.FontSize(20); return Values.empty; }
    static Object lambda18() { Button1.TextColor(0xFFFFFFFF); return Values.empty; }
    static Object lambda19() { Button1.BackgroundColor(0xFF1565C0); return Values.empty; }
    static Object lambda20() { Button2.Text("2"); return Values.empty; }
    static Object lambda21() { Button2.FontSize(20); return Values.empty; }
    static Object lambda22() { Button2.TextColor(0xFFFFFFFF); return Values.empty; }
    static Object lambda23() { Button2.BackgroundColor(0xFF1565C0); return Values.empty; }
    static Object lambda24() { Button3.Text("3"); return Values.empty; }
    static Object lambda25() { Button3.FontSize(20); return Values.empty; }
    static Object lambda26() { Button3.TextColor(0xFFFFFFFF); return Values.empty; }
    static Object lambda27() { Button3.BackgroundColor(0xFF1565C0); return Values.empty; }
    static Object lambda28() { Button4.Text("4"); return Values.empty; }
    static Object lambda29() { Button4.FontSize(20); return Values.empty; }
    static Object lambda30() { Button4.TextColor(0xFFFFFFFF); return Values.empty; }
    static Object lambda31() { Button4.BackgroundColor(0xFF1565C0); return Values.empty; }
    static Object lambda32() { BtnDisconnect.Text("Disconnect"); return Values.empty; }
    static Object lambda33() { BtnDisconnect.FontSize(20); return Values.empty; }
    static Object lambda34() { BtnDisconnect.TextColor(0xFFFFFFFF); return Values.empty; }
    static Object lambda35() { BtnDisconnect.BackgroundColor(0xFFC62828); return Values.empty; }
    /**
     * These two return a value instead of setting a property, which a global's thunk needs, since
     * $define stores what it returns.
     */
    static Object lambda36() { return "ON"; }
    static Object lambda37() { return "OFF"; }
}
