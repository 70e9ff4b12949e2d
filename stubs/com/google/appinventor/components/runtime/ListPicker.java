// Stand-in for App Inventor's com.google.appinventor.components.runtime.ListPicker: a button whose
// tap raises BeforePicking, then lists its Elements; choosing one sets Selection and raises
// AfterPicking.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import java.util.List;

public class ListPicker extends Button {
    private List<String> elements = List.of();
    private String selection = "";

    public ListPicker(Form form) {
        super(form);
    }

    public void Elements(List<String> elements) {
        this.elements = elements;
    }

    public String Selection() {
        return selection;
    }

    @Override
    void click() {
        EventDispatcher.dispatchEvent(this, "BeforePicking");
        String[] items = elements.toArray(new String[0]);
        new AlertDialog.Builder(form).setItems(items, (dialog, which) -> {
            selection = items[which];
            EventDispatcher.dispatchEvent(this, "AfterPicking");
        }).show();
    }
}
