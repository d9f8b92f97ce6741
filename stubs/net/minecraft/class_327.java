// Stand-in for the game's text renderer.
package net.minecraft;

/**
 * Unlike the game's font, widths here never vary by glyph.
 */
public class class_327 {
    /** Width in pixels: 6 for every character. */
    public int method_1727(String s) { return s.length() * 6; }
}
