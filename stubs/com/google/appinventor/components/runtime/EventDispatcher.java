// Stand-in for App Inventor's com.google.appinventor.components.runtime.EventDispatcher: hands a
// component's event to the handlers that its form registered for it.
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class EventDispatcher {
    /** Per form: event name to the names of the components that have a handler for it. */
    private static final Map<Form, Map<String, Set<String>>> REGISTRY = new WeakHashMap<>();

    public static void registerEventForDelegation(Form form, String componentName, String eventName) {
        REGISTRY.computeIfAbsent(form, key -> new HashMap<>())
                .computeIfAbsent(eventName, key -> new LinkedHashSet<>()).add(componentName);
    }

    public static void dispatchEvent(Component component, String eventName, Object... args) {
        Form form = component.getDispatchDelegate();
        boolean handled = false;
        for (String componentName : REGISTRY.getOrDefault(form, Map.of()).getOrDefault(eventName, Set.of()))
            handled |= form.dispatchEvent(component, componentName, eventName, args);
        form.dispatchGenericEvent(component, eventName, !handled, args);
    }
}
