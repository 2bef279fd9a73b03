// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.components;

/** The legend of a chart: one label per data set (per slice for a pie). */
public class Legend extends ComponentBase {
    private boolean wordWrapEnabled = false;

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }
}
