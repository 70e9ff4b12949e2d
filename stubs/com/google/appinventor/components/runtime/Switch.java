// Stand-in for App Inventor's com.google.appinventor.components.runtime.Switch: a toggle that
// raises Changed.
package com.google.appinventor.components.runtime;

import android.widget.CompoundButton;

public class Switch extends VisibleComponent {
    public Switch(Form form) {
        super(form, new android.widget.Switch(form));
        ((CompoundButton) view).setOnCheckedChangeListener((button, on) -> EventDispatcher.dispatchEvent(this, "Changed"));
    }

    public boolean On() {
        return ((CompoundButton) view).isChecked();
    }
}
