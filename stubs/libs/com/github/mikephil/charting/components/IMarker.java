// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** What a chart shows at a highlighted value. */
public interface IMarker {
    /** Called with the highlighted entry before the marker is shown. */
    void refreshContent(Entry e, Highlight highlight);
}
