package com.calromex.s3dsoft.adapters;

/**
 * One specification row of Vehicle_Spec_Adapter: a top line and a bottom line of text.
 */
public class SpecificationPOJO {
    private String Top;
    private String Bottom;

    /**
     * Both values are stored as given, without checks. Either may be null.
     */
    public SpecificationPOJO(String top, String bottom) {
        Top = top;
        Bottom = bottom;
    }

    public String getTop() {
        return Top;
    }

    public String getBottom() {
        return Bottom;
    }
}
