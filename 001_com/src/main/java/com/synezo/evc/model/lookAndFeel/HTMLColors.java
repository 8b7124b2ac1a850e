package com.synezo.evc.model.lookAndFeel;

/**
 * HTML default colors.
 * They have a standard color name, and RGB color values. This values are public for each color
 *
 */
public enum HTMLColors {

    /**
     * Aqua : R: 0, G: 255, B: 255
     */
    AQUA("Aqua", "#00FFFF"),
    /**
     * Black : R: 0, G: 0, B: 0
     */
    BLACK("Black", "#000000"),
    /**
     * Blue : R: 0, G: 0, B: 255
     */
    BLUE("Blue", "#0000FF"),
    /**
     * Fuchsia : R: 255, G: 0, B: 255
     */
    FUCHSIA("Fuchsia", "#FF00FF"),
    /**
     * Gray : R: 128, G: 128, B: 128
     */
    GRAY("Gray", "#808080"),
    /**
     * Grey : R: 128, G: 128, B: 128
     */
    GREY("Grey", "#808080"),
    /**
     * Green : R: 0, G: 128, B: 0
     */
    GREEN("Green", "#008000"),
    /**
     * Lime : R: 0, G: 255, B: 0
     */
    LIME("Lime", "#00FF00"),
    /**
     * Maroon : R: 128, G: 0, B: 0
     */
    MAROON("Maroon", "#800000"),
    /**
     * Navy : R: 0, G: 0, B: 128
     */
    NAVY("Navy", "#000080"),
    /**
     * Olive : R: 128, G: 128, B: 0
     */
    OLIVE("Olive", "#808000"),
    /**
     * Purple : R: 128, G: 0, B: 128
     */
    PURPLE("Purple", "#800080"),
    /**
     * Red : R: 255, G: 0, B: 0
     */
    RED("Red", "#FF0000"),
    /**
     * Silver : R: 192, G: 192, B: 192
     */
    SILVER("Silver", "#C0C0C0"),
    /**
     * Teal : R: 0, G: 128, B: 128
     */
    TEAL("Teal", "#008080"),
    /**
     * White : R: 255, G: 255, B: 255
     */
    WHITE("White", "#FFFFFF"),
    /**
     * Yellow : R: 255, G: 255, B: 0
     */
    YELLOW("Yellow", "#FFFF00");

    /**
     * Name and hex are fixed at construction and have no setters.
     */
    private String name = null;
    private String hex = null;

    /**
     * Gray and Grey share #808080, so a lookup by hex can match either one; iterating values()
     * reaches GRAY first.
     */
    private HTMLColors(String name, String hex) {
        this.name = name;
        this.hex = hex;
    }

    /**
     * Gets this html color name
     * @return the name of this color
     */
    public String getName() {
        return name;
    }

    /**
     * Gets this html color hex representation
     * @return the hex code for this color
     */
    public String getHex() {
        return hex;
    }

}
