// Stand-in for App Inventor's com.google.appinventor.components.runtime.Component: anything on a
// form that can raise events.
package com.google.appinventor.components.runtime;

public interface Component {
    /** The form whose handlers receive this component's events. */
    Form getDispatchDelegate();
}
