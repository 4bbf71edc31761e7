/** Stand-in for Minecraft 1.21.1's ClientBrandRetriever (plain: the client's brand, as Fabric reports it). */
package net.minecraft.client;

public class ClientBrandRetriever {
    public static final String VANILLA = "vanilla";

    public static String getClientModName() { return "fabric"; }
}
