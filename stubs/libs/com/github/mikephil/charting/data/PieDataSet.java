// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.data;

import java.util.List;

/** The slices of a pie; slice i is drawn in colors[i % size]. */
public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace = 0f;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** The gap between slices in dp, at most 20. */
    public void setSliceSpace(float space) {
        // Kept in dp here; MPAndroidChart stores pixels, as it also does for the selection shift.
        sliceSpace = Math.max(0f, Math.min(20f, space));
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }
}
