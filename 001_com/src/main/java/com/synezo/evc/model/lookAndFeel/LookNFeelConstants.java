/*
 * Integer codes for alignment, 1 to 4, and for orientation, where vertical is 0 and horizontal 1.
 */
package com.synezo.evc.model.lookAndFeel;

public class LookNFeelConstants {

    public static final int ALIGN_BEGINNING = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_END = 3;
    public static final int ALIGN_FILL = 4;

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

}
