/** Stand-in for Minecraft 1.21.1's IntegratedServer (plain: only what this mod calls). */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {}
