/*
 * Routes calls on procedure objects to the Screen1 form, picking the target by the procedure's
 * integer selector and its argument count. For each call, a matchN method runs first: it checks
 * argument types, stores the arguments in the CallContext, and returns 0 to accept or a negative
 * code to reject. The matching applyN method then makes the call, casting arguments and raising
 * WrongType when a cast fails. Instance methods are reached through the shared $main field, while
 * static lambdas need no instance. Any selector not listed falls through to the ModuleBody base
 * implementation.
 */
package valvadex.ai_aldrinvelasco8.aihum;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Selectors split by argument count: 18 through 63 take no arguments; 1, 2, 3, 5, 7, 12, 13 and 14
 * take one; 4, 5, 8, 9, 11 and 17 take two; 10, 15 and 16 take four. Selector 5 appears with both
 * one and two arguments, so its meaning depends on how many are passed.
 */
public class Screen1$frame extends ModuleBody {
    /**
     * Form instance that receives every instance-method call below; it must be set before any such
     * selector runs, or the call fails with a NullPointerException, while selectors that call
     * static Screen1 lambdas do not read it.
     */
    Screen1 $main;

    /**
     * Runs the zero-argument procedure named by the selector and returns its result as an Object.
     */
    @Override
    public Object apply0(ModuleMethod $proc) throws Throwable {
        switch ($proc.selector) {
            case 18: return Screen1.lambda2();
            // The $define result is not passed back; the caller receives Values.empty, the empty
            // multiple-value result, instead.
            case 19: this.$main.$define();
                    return Values.empty;
            case 20: return Screen1.lambda3();
            case 21: return Screen1.lambda4();
            case 22: return Screen1.lambda5();
            case 23: return Screen1.lambda6();
            case 24: return Screen1.lambda7();
            // Selectors that name a component and event (Initialize, BeforePicking, AfterPicking,
            // Changed, the four button clicks and BtnDisconnect's click) call instance methods on
            // $main; the neighbouring selectors call static lambdas.
            case 25: return this.$main.Screen1$Initialize();
            case 26: return Screen1.lambda8();
            case 27: return Screen1.lambda9();
            case 28: return Screen1.lambda10();
            case 29: return Screen1.lambda11();
            case 30: return Screen1.lambda12();
            case 31: return Screen1.lambda13();
            case 32: return this.$main.ListPicker1$BeforePicking();
            case 33: return this.$main.ListPicker1$AfterPicking();
            case 34: return Screen1.lambda14();
            case 35: return Screen1.lambda15();
            case 36: return this.$main.Switch1$Changed();
            case 37: return Screen1.lambda16();
            case 38: return Screen1.lambda17();
            case 39: return Screen1.lambda18();
            case 40: return Screen1.lambda19();
            case 41: return this.$main.Button1$Click();
            case 42: return Screen1.lambda20();
            case 43: return Screen1.lambda21();
            case 44: return this.$main.Button2$Click();
            case 45: return Screen1.lambda22();
            case 46: return Screen1.lambda23();
            case 47: return this.$main.Button3$Click();
            case 48: return Screen1.lambda24();
            case 49: return Screen1.lambda25();
            case 50: return this.$main.Button4$Click();
            case 51: return Screen1.lambda26();
            case 52: return Screen1.lambda27();
            case 53: return Screen1.lambda28();
            case 54: return Screen1.lambda29();
            case 55: return Screen1.lambda30();
            case 56: return Screen1.lambda31();
            case 57: return Screen1.lambda32();
            case 58: return Screen1.lambda33();
            case 59: return Screen1.lambda34();
            case 60: return Screen1.lambda35();
            case 61: return this.$main.BtnDisconnect$Click();
            case 62: return Screen1.lambda36();
            case 63: return Screen1.lambda37();
            // Selectors not handled here, such as 0 or 64, are left to the base class.
            default: return super.apply0($proc);
        }
    }

    /**
     * Zero-argument matching has nothing to type-check, so each listed selector accepts at once,
     * with pc set to 0 for "no stored values".
     */
    @Override
    public int match0(ModuleMethod $proc, CallContext ctx) {
        switch ($proc.selector) {
            case 18: ctx.proc = $proc;
                    ctx.pc = 0;
                    return 0;
            case 19: ctx.proc = $proc;
                    ctx.pc = 0;
                    return 0;
            // Selectors 20 to 63 share the same acceptance steps as 18 and 19, so they are listed
            // together.
            case 20: case 21: case 22: case 23: case 24: case 25:
            case 26: case 27: case 28: case 29: case 30: case 31:
            case 32: case 33: case 34: case 35: case 36: case 37:
            case 38: case 39: case 40: case 41: case 42: case 43:
            case 44: case 45: case 46: case 47: case 48: case 49:
            case 50: case 51: case 52: case 53: case 54: case 55:
            case 56: case 57: case 58: case 59: case 60: case 61:
            case 62: case 63: ctx.proc = $proc;
                    ctx.pc = 0;
                    return 0;
            default: return super.match0($proc, ctx);
        }
    }

    /**
     * Runs a one-argument procedure; where a specific type is needed, the argument is cast and a
     * failed cast becomes a WrongType naming the procedure and argument position 1.
     */
    @Override
    public Object apply1(ModuleMethod $proc, Object $arg) throws Throwable {
        switch ($proc.selector) {
            case 1: return this.$main.getSimpleName($arg);
            // Casting null to Bundle succeeds in Java, so a null reaching apply1 directly is
            // passed through to onCreate; only match1 rejects null, because instanceof is false
            // for null.
            case 2: {
                    Bundle bundle;
                    try {
                        bundle = (Bundle) $arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "onCreate", 1, $arg);
                    }
                    this.$main.onCreate(bundle);
                    return Values.empty;
                }
            case 3: this.$main.androidLogForm($arg);
                    return Values.empty;
            case 5: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) $arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, $arg);
                    }
                    return this.$main.lookupInFormEnvironment(symbol);
                }
            case 7: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) $arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, $arg);
                    }
                    // The Java boolean is boxed to the shared Boolean.TRUE or Boolean.FALSE
                    // objects so callers can compare by identity.
                    return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                }
            case 12: this.$main.addToFormDoAfterCreation($arg);
                    return Values.empty;
            case 13: this.$main.sendError($arg);
                    return Values.empty;
            // match1 requires a Throwable here, but apply1 passes the argument on uncast as an
            // Object.
            case 14: return this.$main.processException($arg);
            default: return super.apply1($proc, $arg);
        }
    }

    /**
     * Checks and stores a single argument, putting it in value1 and setting pc to 1 so the stored
     * count matches the arity; returning without storing leaves the context for the caller to
     * reject.
     */
    @Override
    public int match1(ModuleMethod $proc, Object $arg, CallContext ctx) {
        switch ($proc.selector) {
            case 1: ctx.value1 = $arg;
                    ctx.proc = $proc;
                    ctx.pc = 1;
                    return 0;
            // Only a Bundle matches this selector. Anything else is rejected as a bad first
            // argument.
            case 2: if (!($arg instanceof Bundle))
                        return -786431;
                    ctx.value1 = $arg;
                    ctx.proc = $proc;
                    ctx.pc = 1;
                    return 0;
            case 3: ctx.value1 = $arg;
                    ctx.proc = $proc;
                    ctx.pc = 1;
                    return 0;
            // Selectors 5 and 7 accept only a Symbol, matching the casts apply1 performs for them.
            case 5: if (!($arg instanceof Symbol))
                        return -786431;
                    ctx.value1 = $arg;
                    ctx.proc = $proc;
                    ctx.pc = 1;
                    return 0;
            case 7: if (!($arg instanceof Symbol))
                        return -786431;
                    ctx.value1 = $arg;
                    ctx.proc = $proc;
                    ctx.pc = 1;
                    return 0;
            case 12: ctx.value1 = $arg;
                    ctx.proc = $proc;
                    ctx.pc = 1;
                    return 0;
            case 13: ctx.value1 = $arg;
                    ctx.proc = $proc;
                    ctx.pc = 1;
                    return 0;
            // Selector 14 accepts only a Throwable; a plain string or null gives the rejection
            // code for argument 1.
            case 14: if (!($arg instanceof Throwable))
                        return -786431;
                    ctx.value1 = $arg;
                    ctx.proc = $proc;
                    ctx.pc = 1;
                    return 0;
            // One-argument selectors outside this list, such as 4 or 15, are handled by the base
            // class.
            default: return super.match1($proc, $arg, ctx);
        }
    }

    /**
     * Runs a two-argument procedure; only the first argument of selectors 4, 5 and 8 is cast, to
     * Symbol, while the second is passed on as an Object.
     */
    @Override
    public Object apply2(ModuleMethod $proc, Object $arg, Object $arg2) throws Throwable {
        switch ($proc.selector) {
            case 4: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) $arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, $arg);
                    }
                    this.$main.addToFormEnvironment(symbol, $arg2);
                    return Values.empty;
                }
            // This is the two-argument form of the lookup that selector 5 also offers in apply1.
            case 5: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) $arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, $arg);
                    }
                    return this.$main.lookupInFormEnvironment(symbol, $arg2);
                }
            case 8: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) $arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, $arg);
                    }
                    this.$main.addToGlobalVarEnvironment(symbol, $arg2);
                    return Values.empty;
                }
            // Selectors 9, 11 and 17 cast neither argument, so any pair of values, including
            // nulls, is forwarded as is.
            case 9: this.$main.addToEvents($arg, $arg2);
                    return Values.empty;
            case 11: this.$main.addToGlobalVars($arg, $arg2);
                    return Values.empty;
            case 17: return this.$main.lookupHandler($arg, $arg2);
            default: return super.apply2($proc, $arg, $arg2);
        }
    }

    /**
     * Two-argument matching stores value1 and value2 and sets pc to 2; only the Symbol-typed first
     * argument of selectors 4, 5 and 8 can cause a rejection.
     */
    @Override
    public int match2(ModuleMethod $proc, Object $arg, Object $arg2, CallContext ctx) {
        switch ($proc.selector) {
            case 4: if (!($arg instanceof Symbol))
                        return -786431;
                    ctx.value1 = $arg;
                    ctx.value2 = $arg2;
                    ctx.proc = $proc;
                    ctx.pc = 2;
                    return 0;
            case 5: if (!($arg instanceof Symbol))
                        return -786431;
                    ctx.value1 = $arg;
                    ctx.value2 = $arg2;
                    ctx.proc = $proc;
                    ctx.pc = 2;
                    return 0;
            case 8: if (!($arg instanceof Symbol))
                        return -786431;
                    ctx.value1 = $arg;
                    ctx.value2 = $arg2;
                    ctx.proc = $proc;
                    ctx.pc = 2;
                    return 0;
            case 9: ctx.value1 = $arg;
                    ctx.value2 = $arg2;
                    ctx.proc = $proc;
                    ctx.pc = 2;
                    return 0;
            case 11: ctx.value1 = $arg;
                    ctx.value2 = $arg2;
                    ctx.proc = $proc;
                    ctx.pc = 2;
                    return 0;
            case 17: ctx.value1 = $arg;
                    ctx.value2 = $arg2;
                    ctx.proc = $proc;
                    ctx.pc = 2;
                    return 0;
            default: return super.match2($proc, $arg, $arg2, ctx);
        }
    }

    /**
     * Runs a four-argument procedure; selector 10 forwards all four values uncast, while 15 and 16
     * cast them to the types their targets declare.
     */
    @Override
    public Object apply4(ModuleMethod $proc, Object $arg, Object $arg2, Object $arg3, Object $arg4) throws Throwable {
        switch ($proc.selector) {
            case 10: this.$main.addToComponents($arg, $arg2, $arg3, $arg4);
                    return Values.empty;
            // Casts run in argument order, so the first bad argument is the one reported; for
            // example, a Component followed by an Integer fails at position 2 before the later
            // arguments are examined.
            case 15: {
                    Component component;
                    try {
                        component = (Component) $arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, $arg);
                    }
                    String componentName;
                    try {
                        componentName = (String) $arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, $arg2);
                    }
                    String eventName;
                    try {
                        eventName = (String) $arg3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, $arg3);
                    }
                    Object[] args;
                    try {
                        args = (Object[]) $arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, $arg4);
                    }
                    return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                }
            // Only arguments 1, 2 and 4 are cast here; the third is turned into a boolean when the
            // call is made.
            case 16: {
                    Component component;
                    try {
                        component = (Component) $arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, $arg);
                    }
                    String eventName;
                    try {
                        eventName = (String) $arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, $arg2);
                    }
                    Object[] args;
                    try {
                        args = (Object[]) $arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, $arg4);
                    }
                    // Only the Boolean.FALSE object gives false; any other value, such as null,
                    // Boolean.TRUE or a string, gives true.
                    this.$main.dispatchGenericEvent(component, eventName, $arg3 != Boolean.FALSE, args);
                    return Values.empty;
                }
            default: return super.apply4($proc, $arg, $arg2, $arg3, $arg4);
        }
    }

    /**
     * Four-argument matching checks each argument in turn and stores it before checking the next
     * one; pc 4 is set only after all four pass.
     */
    @Override
    public int match4(ModuleMethod $proc, Object $arg, Object $arg2, Object $arg3, Object $arg4, CallContext ctx) {
        switch ($proc.selector) {
            case 10: ctx.value1 = $arg;
                    ctx.value2 = $arg2;
                    ctx.value3 = $arg3;
                    ctx.value4 = $arg4;
                    ctx.proc = $proc;
                    ctx.pc = 4;
                    return 0;
            // The rejection codes step up by one per position, from -786431 for argument 1 to
            // -786428 for argument 4. Earlier slots may already hold values when a later check
            // fails; for example, a Component with a non-String second argument leaves value1 set
            // and returns -786430.
            case 15: if (!($arg instanceof Component))
                        return -786431;
                    ctx.value1 = $arg;
                    if (!($arg2 instanceof String))
                        return -786430;
                    ctx.value2 = $arg2;
                    if (!($arg3 instanceof String))
                        return -786429;
                    ctx.value3 = $arg3;
                    if (!($arg4 instanceof Object[]))
                        return -786428;
                    ctx.value4 = $arg4;
                    ctx.proc = $proc;
                    ctx.pc = 4;
                    return 0;
            case 16: if (!($arg instanceof Component))
                        return -786431;
                    ctx.value1 = $arg;
                    if (!($arg2 instanceof String))
                        return -786430;
                    ctx.value2 = $arg2;
                    // The third argument, a flag, is stored without a check.
                    ctx.value3 = $arg3;
                    if (!($arg4 instanceof Object[]))
                        return -786428;
                    ctx.value4 = $arg4;
                    ctx.proc = $proc;
                    ctx.pc = 4;
                    return 0;
            // Four-argument selectors other than 10, 15 and 16 are passed to the base class
            // unchanged.
            default: return super.match4($proc, $arg, $arg2, $arg3, $arg4, ctx);
        }
    }
}
