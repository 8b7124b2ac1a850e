package com.synezo.evc.model.lookAndFeel;

/**
 * Defines a gradient, represented by two colors (first color and second color), direction (where first color is and
 * where is second color) and whether it is just a single gradient or a double gradient. <br />
 *
 */
public class Gradient {

    /** Gradients that the user has modified in the custom gradients panel */
    public static final String PROPERTY_CUSTOM_GRADIENT = "Gradient.customGradient";
    /**
     * Size of the custom gradients
     */
    public static final int CUSTOM_GRADIENTS_SIZE = 10;
    /** Color of the gradient's beginning */
    EVCColor firstColor = new EVCColor(255, 255, 255);
    /** Color of the gradient's end */
    EVCColor secondColor = new EVCColor(255, 255, 255);
    /** Which way the gradient goes: 0 for vertical, 1 for horizontal. */
    int direction = 0;
    /**
     * Flag that indicates whether the gradient should only go from the first color to the second one
     */
    boolean doubleGradient = false;

    /**
     * Gets the object that represents the first color for this gradient
     *
     * @return The EVCColor that represents first color for this gradient
     */
    public EVCColor getFirstColor() {
        return firstColor;
    }

    /**
     * Sets the first color for this gradient
     *
     * @param firstColor The EVCColor to be established as first color
     */
    public void setFirstColor(EVCColor firstColor) {
        // Stores the given reference, so later changes to the argument show through this gradient.
        this.firstColor = firstColor;
    }

    /**
     * Gets the second color for this gradient
     *
     * @return The EVCColor that represents second color for this gradient
     */
    public EVCColor getSecondColor() {
        return secondColor;
    }

    /**
     * Sets the second color for this gradient
     *
     * @param secondColor The EVCColor to be established as second color
     */
    public void setSecondColor(EVCColor secondColor) {
        this.secondColor = secondColor;
    }

    /**
     * Gets the string representation for the first color of the gradient This representation consists in three integers
     * (RGB representation of the color) plus alpha integer.
     *
     * @return The representation for first color of the gradient
     */
    public String getFirstColorString() {
        return firstColor.toString();
    }

    /**
     * Gets the hexadecimal representation for the first color of gradients
     * @return the hexadecimal representation for the color
     */
    public String getFirstColorHex() {
        return firstColor.getColorHex();
    }

    /**
     * Sets the first color for this gradient, given its string representation
     *
     * @param firstColor The value of this property, in a string representation
     */
    public void setFirstColorString(String firstColor) {
        // Updates the existing color object in place, so anyone holding the EVCColor from
        // getFirstColor sees the change.
        this.firstColor.fromString(firstColor);
    }

    /**
     * Gets the string representation for the second color of the gradient This representation consists in three integers
     * (RGB representation) plus alpha integer.
     *
     * @return The representation for second color of the gradient
     */
    public String getSecondColorString() {
        return secondColor.toString();
    }

    /**
     * Gets the color hex for second color
     * @return the hex as a string
     */
    public String getSecondColorHex() {
        return secondColor.getColorHex();
    }

    /**
     * Sets the second color for this gradient, given its string representation
     *
     * @param secondColor The value of this property, in a string representation
     */
    public void setSecondColorString(String secondColor) {
        this.secondColor.fromString(secondColor);
    }

    /**
     * Gets the direction of this gradient, like vertical, which goes from top to bottom, and horizontal, which goes
     * from left to right
     *
     * @return The direction of this gradient, represented by an integer (1 for horizontal, 0 for vertical)
     */
    public int getDirection() {
        return direction;
    }

    /**
     * Sets the direction of this gradient, like vertical, which goes from top to bottom, and horizontal, which goes
     * from left to right
     *
     * @param direction The value of this property (1 for horizontal, 0 for vertical)
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Gets the direction of this gradient, like vertical, which goes from top to bottom, and horizontal, which goes
     * from left to right
     *
     * @return The direction of this gradient, represented by an integer, converted to a string
     */
    public String getDirectionString() {
        // Any value other than 1, including invalid ones, reads as "vertical".
        if (this.direction == 1)
            return "horizontal";
        else
            return "vertical";
    }

    /**
     * Sets the direction of this gradient, like vertical, which goes from top to bottom, and horizontal, which goes
     * from left to right
     *
     * @param direction The value of this property, in a string representation
     */
    public void setDirectionString(String direction) {
        // Only the exact, case-sensitive "horizontal" gives 1; any other text gives vertical. A
        // null argument throws NullPointerException.
        if (direction.equals("horizontal"))
            this.direction = 1;
        else
            this.direction = 0;
    }

    /**
     * Checks if this gradient should only go from the first color to the second one, or it has a inversion in its
     * colors flow
     *
     * @return false for single gradient (only goes from first to second color), true for double gradient
     */
    public boolean isDoubleGradient() {
        return doubleGradient;
    }

    /**
     * Sets whether this gradient should only go from the first color to the second one, or it has a inversion in its
     * colors flow
     *
     * @param doubleGradient The value of this property, false for single gradient (only goes from first to second
     *                       color), true for double gradient
     */
    public void setDoubleGradient(boolean doubleGradient) {
        this.doubleGradient = doubleGradient;
    }

    /**
     * Checks if this gradient should only go from the first color to the second one, or it has a inversion in its
     * colors flow
     *
     * @return false for single gradient (only goes from first to second color), true for double gradient, converted to
     *         a string
     */
    public String isDoubleGradientString() {
        return Boolean.toString(doubleGradient);
    }

    /**
     * Sets whether this gradient should only go from the first color to the second one, or it has a inversion in its
     * colors flow
     *
     * @param doubleGradient The value of this property, in a string representation, false for single gradient
     *                       (only goes from first to second color), true for double gradient
     */
    public void setDoubleGradientString(String doubleGradient) {
        // Boolean.valueOf is true only for "true", ignoring case. Anything else, null included,
        // gives false.
        this.doubleGradient = Boolean.valueOf(doubleGradient);
    }

    /**
     * Copies the second's gradient properties into this one, simply the direction, double gradient and colors are
     * copied
     *
     * @param source Gradient which values are going to be copied into this gradient
     */
    public void copyValuesFrom(Gradient source) {
        this.direction = source.direction;
        this.doubleGradient = source.doubleGradient;
        // Colors are copied into this gradient's own EVCColor instances, so both colors must be
        // non-null here.
        this.firstColor.copyValuesFrom(source.getFirstColor());
        this.secondColor.copyValuesFrom(source.getSecondColor());
    }

    /**
     * Checks whether another gradient is equal to original one, in every component
     *
     * @param gradient Gradient which is going to be compared with original one
     * @return true if both gradients are eqal, and false otherwise
     */
    public boolean equals(Gradient gradient) {
        // This overloads rather than overrides Object.equals, so hash-based collections and
        // List.contains still compare by identity.
        if (gradient.direction == this.direction && gradient.doubleGradient == this.doubleGradient
                && gradient.firstColor.equals(this.firstColor) && gradient.secondColor.equals(this.secondColor))
            return true;
        else
            return false;
    }

    /**
     * Resets this gradient establishes every color as null
     */
    public void resetGradient() {
        // Until new colors are set, toString, the color string and hex getters and copyValuesFrom
        // throw NullPointerException.
        this.firstColor = null;
        this.secondColor = null;
    }

    /**
     * Loads a gradient from a string. The string consists on the representation of the first color (R, G, B and alpha
     * integers), the second color (same format as the first one), direction (horizontal|vertical) and whether gradient
     * should be double (true|false). Example: 34r23g65b45a 23r3g35b78a horizontal true
     *
     * @param gradientString The string that contains the information about the gradient
     * @return A Gradient with the information included in given string, or null if the string is empty
     */
    public static Gradient fromString(String gradientString) {

        // An empty string gives null and a null string throws NullPointerException. Input needs
        // four fields separated by single spaces; with fewer, indexOf returns -1 and substring
        // throws StringIndexOutOfBoundsException.
        if (gradientString.equals("")) {
            return null;
        }
        Gradient newGradient = new Gradient();

        // Each step cuts the text before the first space, then drops that token and its space. For
        // example, "34r23g65b45a 23r3g35b78a horizontal true" leaves "23r3g35b78a horizontal
        // true".
        int firstColorIndex = gradientString.indexOf(" ");
        String firstColorString = gradientString.substring(0, firstColorIndex);
        newGradient.setFirstColorString(firstColorString);
        gradientString = gradientString.substring(firstColorString.length() + 1, gradientString.length());

        int secondColorIndex = gradientString.indexOf(" ");
        String secondColorString = gradientString.substring(0, secondColorIndex);
        newGradient.setSecondColorString(secondColorString);
        gradientString = gradientString.substring(secondColorString.length() + 1, gradientString.length());

        int directionIndex = gradientString.indexOf(" ");
        String directionString = gradientString.substring(0, directionIndex);
        newGradient.setDirectionString(directionString);
        // Everything after the direction becomes the flag, so trailing text such as "true x" gives
        // false.
        String doubleGradientString = gradientString.substring(directionString.length() + 1, gradientString.length());
        newGradient.setDoubleGradientString(doubleGradientString);

        return newGradient;
    }

    /**
     * Gets this gradient only representsentation as a string. It consists in three integers for each color (RGB
     * representation), plus alpha value (integer), direction (horizontal/vertical), and a boolean that indicates if
     * flow is not single but it has an inversion in its colors fade
     *
     * @return String with the information of this Gradient bean
     */
    @Override
    public String toString() {
        // Fields are joined by single spaces in the order fromString reads them back.
        return firstColor.toString() + " " + secondColor.toString() + " " + getDirectionString() + " " + this.isDoubleGradientString();
    }
}
