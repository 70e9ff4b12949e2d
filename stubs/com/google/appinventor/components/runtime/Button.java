// Stand-in for App Inventor's com.google.appinventor.components.runtime.Button: a tap raises Click.
package com.google.appinventor.components.runtime;

public class Button extends VisibleComponent {
    public Button(Form form) {
        super(form, new android.widget.Button(form));
        view.setOnClickListener(v -> click());
    }

    void click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }
}
