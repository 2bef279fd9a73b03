// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.components;

/** The description text in a chart's corner. */
public class Description extends ComponentBase {
}
