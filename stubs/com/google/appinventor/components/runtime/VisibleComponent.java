// Stand-in for App Inventor's AndroidViewComponent, with the text properties that the visible
// components share: a text view at the bottom of the form's column.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public abstract class VisibleComponent implements Component {
    final Form form;
    final TextView view;

    protected VisibleComponent(Form form, TextView view) {
        this.form = form;
        this.view = view;
        form.layout.addView(view);
    }

    @Override
    public Form getDispatchDelegate() {
        return form;
    }

    public String Text() {
        return view.getText().toString();
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void FontSize(float size) {
        view.setTextSize(size);
    }

    public void TextColor(int argb) {
        view.setTextColor(argb);
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }
}
