// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a module, known to its frame by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
    public final ModuleBody module;
    public final int selector;
    public final String name;

    public ModuleMethod(ModuleBody module, int selector, String name) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    /** Matches the arguments in the frame, then applies them; a rejection's low bits name the bad one. */
    public Object apply(Object... args) throws Throwable {
        CallContext ctx = new CallContext();
        int code = args.length == 0 ? module.match0(this, ctx)
                : args.length == 1 ? module.match1(this, args[0], ctx)
                : args.length == 2 ? module.match2(this, args[0], args[1], ctx)
                : args.length == 4 ? module.match4(this, args[0], args[1], args[2], args[3], ctx)
                : module.matchN(this, args, ctx);
        int position = code & 0xffff;
        if (code != 0)
            throw new WrongType(null, name, position, position > 0 && position <= args.length ? args[position - 1] : null);
        switch (ctx.pc) {
            case 0: return module.apply0(this);
            case 1: return module.apply1(this, ctx.value1);
            case 2: return module.apply2(this, ctx.value1, ctx.value2);
            case 4: return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
            default: return module.applyN(this, args);
        }
    }
}
