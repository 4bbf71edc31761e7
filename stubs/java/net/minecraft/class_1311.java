/** Stand-in for Minecraft 1.21.1's SpawnGroup (plain: only what this mod calls). */
package net.minecraft;

public enum class_1311 {
	field_6302("monster", 70, false, false, 128),
	field_6294("creature", 10, true, true, 128),
	field_6303("ambient", 15, true, false, 128),
	field_34447("axolotls", 5, true, false, 128),
	field_30092("underground_water_creature", 5, true, false, 128),
	field_6300("water_creature", 5, true, false, 128),
	field_24460("water_ambient", 20, true, false, 64),
	field_17715("misc", -1, true, true, 128);

	private final String name;
	private final int capacity;
	private final boolean peaceful, rare;
	private final int immediateDespawnRange;

	class_1311(String name, int capacity, boolean peaceful, boolean rare, int immediateDespawnRange) {
		this.name = name;
		this.capacity = capacity;
		this.peaceful = peaceful;
		this.rare = rare;
		this.immediateDespawnRange = immediateDespawnRange;
	}

	public String method_6133() { return name; }
	public int method_6134() { return capacity; }
	public boolean method_6135() { return peaceful; }
	public boolean method_6136() { return rare; }
	public int method_27919() { return immediateDespawnRange; }
	public int method_27920() { return 32; }
}
