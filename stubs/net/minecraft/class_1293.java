// Stand-in for the game's active status effect: type, zero-based amplifier, remaining ticks, infinite.
package net.minecraft;

/**
 * Infinity is a separate flag; the game derives it from duration -1.
 */
public record class_1293(class_6880<class_1291> method_5579, int method_5578, int method_5584, boolean method_48559) { }
