// Stand-in for the game's text component.
package net.minecraft;

public record class_2561(String getString) { }
