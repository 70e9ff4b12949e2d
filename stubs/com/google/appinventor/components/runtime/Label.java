// Stand-in for App Inventor's com.google.appinventor.components.runtime.Label.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends VisibleComponent {
    public Label(Form form) {
        super(form, new TextView(form));
    }
}
