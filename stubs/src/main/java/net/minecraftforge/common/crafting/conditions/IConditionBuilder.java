// Stand-in for Forge 1.20.1 (not Forge): mix-in for recipe providers that build load conditions; the mod uses none of its helpers.
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}
