/** Stand-in for Fabric API's ResourceCondition (plain: only what this mod calls). */
package net.fabricmc.fabric.api.resource.conditions.v1;

import net.minecraft.class_7225;
import org.jetbrains.annotations.Nullable;

public interface ResourceCondition {
	ResourceConditionType<?> getType();
	boolean test(@Nullable class_7225.class_7874 registryLookup);
}
