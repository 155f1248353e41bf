// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.item;

/** A tab of the creative inventory, with a label and an icon. */
public abstract class ItemGroup {
    private final String tabLabel;

    public ItemGroup(String label) {
        // The tab joins no list here, unlike Minecraft, whose constructor adds it to the tabs.
        this.tabLabel = label;
    }

    public abstract ItemStack func_78016_d(); // createIcon
}
