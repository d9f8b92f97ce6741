// Stand-in for the game's render pipeline type.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline { }
