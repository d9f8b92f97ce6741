// Stand-in for the game's status effect type: name and RGB colour.
package net.minecraft;

public record class_1291(class_2561 method_5560, int method_5556) { }
